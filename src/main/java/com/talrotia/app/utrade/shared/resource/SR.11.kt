package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

// The nested object `strings` holds handles to string resources for settings,
// login, two-factor authentication, charts, price alerts, version checks,
// return codes and pull-to-refresh labels.
object SR {
    /**
     * Each property wraps an Android string id from R.string. R is not imported, so it must
     * resolve to the R class generated in this same package. Moving the file or changing the
     * resource namespace breaks every line at compile time. Kotlin builds this object on first
     * access, so every property below is created at that moment. Each one only holds an Int id, so
     * that setup stays cheap.
     */
    object strings: ResourceContainer<StringResource> {
        /**
         * Every property name matches its resource name exactly. A new entry needs a string
         * resource with the same name, or R.string will not compile. Renaming a property without
         * renaming the resource leaves callers and resources out of step.
         */
        val setting_notification_dividend_exdate = StringResource(R.string.setting_notification_dividend_exdate)
        val setting_notification_dividend_payable = StringResource(R.string.setting_notification_dividend_payable)
        val setting_notification_dividend_exdate_register_success = StringResource(R.string.setting_notification_dividend_exdate_register_success)
        val setting_notification_dividend_exdate_register_false = StringResource(R.string.setting_notification_dividend_exdate_register_false)
        val setting_notification_dividend_exdate_cancel_success = StringResource(R.string.setting_notification_dividend_exdate_cancel_success)
        val setting_notification_dividend_exdate_cancel_false = StringResource(R.string.setting_notification_dividend_exdate_cancel_false)
        val setting_notification_dividend_payable_register_success = StringResource(R.string.setting_notification_dividend_payable_register_success)
        val setting_notification_dividend_payable_register_false = StringResource(R.string.setting_notification_dividend_payable_register_false)
        val setting_notification_dividend_payable_cancel_success = StringResource(R.string.setting_notification_dividend_payable_cancel_success)
        val setting_notification_dividend_payable_cancel_false = StringResource(R.string.setting_notification_dividend_payable_cancel_false)
        val setting_notification_message_enable_failed = StringResource(R.string.setting_notification_message_enable_failed)
        val setting_data = StringResource(R.string.setting_data)
        val setting_data_usage = StringResource(R.string.setting_data_usage)
        val setting_clear_cache = StringResource(R.string.setting_clear_cache)
        val setting_clear_cache_button_restart = StringResource(R.string.setting_clear_cache_button_restart)
        val setting_clear_cache_button_cancel = StringResource(R.string.setting_clear_cache_button_cancel)
        val setting_clear_cache_message = StringResource(R.string.setting_clear_cache_message)
        val setting_about_app = StringResource(R.string.setting_about_app)
        val setting_disclaimer_text = StringResource(R.string.setting_disclaimer_text)
        val setting_disclaimer_title = StringResource(R.string.setting_disclaimer_title)

        // --- HTML Assets ---
        val html_assets_contact_us_content = StringResource(R.string.html_assets_contact_us_content)
        /**
         * These html_assets entries are plain string resources like the rest. They are reached
         * through R.string, not through an asset path.
         */
        val html_assets_edda_receive_time = StringResource(R.string.html_assets_edda_receive_time)
        val html_assets_edda_register_agreement = StringResource(R.string.html_assets_edda_register_agreement)
        val html_assets_news_content = StringResource(R.string.html_assets_news_content)
        val html_assets_eipo_disclaimer = StringResource(R.string.html_assets_eipo_disclaimer)

        // Login
        val login_input_hint_username = StringResource(R.string.login_input_hint_username)
        val login_input_hint_password = StringResource(R.string.login_input_hint_password)
        val login_button_forget_password = StringResource(R.string.login_button_forget_password)
        val login_checkbox_remember_username = StringResource(R.string.login_checkbox_remember_username)
        val login_checkbox_login_from_mainland_china = StringResource(R.string.login_checkbox_login_from_mainland_china)
        val login_button_login = StringResource(R.string.login_button_login)
        val login_remarks_1 = StringResource(R.string.login_remarks_1)
        /**
         * The _key and _url entries share the login_remarks_1 prefix but are separate resources.
         * Each one must exist under its exact name.
         */
        val login_remarks_1_key = StringResource(R.string.login_remarks_1_key)
        val login_remarks_1_url = StringResource(R.string.login_remarks_1_url)
        /**
         * The remark is split across two resources, _2_1 and _2_2, so editing one part does not
         * change the other.
         */
        val login_remarks_2_1 = StringResource(R.string.login_remarks_2_1)
        val login_remarks_2_2 = StringResource(R.string.login_remarks_2_2)
        val login_button_sign_up = StringResource(R.string.login_button_sign_up)
        val login_open_account_close = StringResource(R.string.login_open_account_close)
        val login_disclaimer = StringResource(R.string.login_disclaimer)
        val login_version = StringResource(R.string.login_version)
        val login_help_username = StringResource(R.string.login_help_username)
        val login_help_password = StringResource(R.string.login_help_password)
        val login_help_cn_login = StringResource(R.string.login_help_cn_login)
        val login_help_change_password = StringResource(R.string.login_help_change_password)
        /**
         * This resource is distinct from setting_disclaimer_text. The two can hold different text
         * even though they share the disclaimer name.
         */
        val login_disclaimer_text = StringResource(R.string.login_disclaimer_text)

        // Login failure messages
        val login_failed_invalid_user_info = StringResource(R.string.login_failed_invalid_user_info)
        val login_failed_first_login = StringResource(R.string.login_failed_first_login)

        // --- Reset Password ---
        val reset_password_title = StringResource(R.string.reset_password_title)
        val reset_password_success = StringResource(R.string.reset_password_success)
        val reset_password_mismatch = StringResource(R.string.reset_password_mismatch)
        val reset_password_tfa_connect_token = StringResource(R.string.reset_password_tfa_connect_token)

        // Verify
        val reset_password_verify_header = StringResource(R.string.reset_password_verify_header)
        /**
         * The name is kept as written, because it must match its resource exactly.
         */
        val reset_password_verify_into = StringResource(R.string.reset_password_verify_into)
        val reset_password_verify_field_username = StringResource(R.string.reset_password_verify_field_username)
        val reset_password_verify_field_identifier_1 = StringResource(R.string.reset_password_verify_field_identifier_1)
        val reset_password_verify_field_identifier_2 = StringResource(R.string.reset_password_verify_field_identifier_2)
        /**
         * The _bold entry is its own resource beside identifier_2. Both have to exist.
         */
        val reset_password_verify_field_identifier_2_bold = StringResource(R.string.reset_password_verify_field_identifier_2_bold)
        val reset_password_verify_field_email = StringResource(R.string.reset_password_verify_field_email)
        val reset_password_verify_identifier_example = StringResource(R.string.reset_password_verify_identifier_example)
        val reset_password_verify_enquiry = StringResource(R.string.reset_password_verify_enquiry)

        // Reset
        val reset_password_reset_field_password = StringResource(R.string.reset_password_reset_field_password)
        /**
         * This odd spelling is the actual resource name. Correcting it here alone breaks the
         * build.
         */
        val reset_password_reset_field_reenet = StringResource(R.string.reset_password_reset_field_reenet)
        val reset_password_reset_rule_title = StringResource(R.string.reset_password_reset_rule_title)
        val reset_password_reset_rule_content = StringResource(R.string.reset_password_reset_rule_content)
        val reset_password_reset_note_title = StringResource(R.string.reset_password_reset_note_title)
        val reset_password_reset_note_content = StringResource(R.string.reset_password_reset_note_content)

        // --- Two-Factor Authentication ---
        val login_tfa_title = StringResource(R.string.login_tfa_title)
        val login_tfa_info_sms = StringResource(R.string.login_tfa_info_sms)
        val login_tfa_info_mobile = StringResource(R.string.login_tfa_info_mobile)
        val login_tfa_info_token = StringResource(R.string.login_tfa_info_token)
        val login_tfa_info_email = StringResource(R.string.login_tfa_info_email)
        val login_tfa_placeholder_sms = StringResource(R.string.login_tfa_placeholder_sms)
        val login_tfa_placeholder_mobile = StringResource(R.string.login_tfa_placeholder_mobile)
        val login_tfa_placeholder_token = StringResource(R.string.login_tfa_placeholder_token)
        val login_tfa_placeholder_email = StringResource(R.string.login_tfa_placeholder_email)
        val login_tfa_download_dialog_title_reminder = StringResource(R.string.login_tfa_download_dialog_title_reminder)
        val login_tfa_download_dialog_title_error = StringResource(R.string.login_tfa_download_dialog_title_error)

        val login_tfa_token_retrieve = StringResource(R.string.login_tfa_token_retrieve)
        val login_tfa_token_download = StringResource(R.string.login_tfa_token_download)
        /**
         * The _bold and _href entries are separate resources from login_tfa_token_download. Each
         * one has to exist under its exact name.
         */
        val login_tfa_token_download_bold = StringResource(R.string.login_tfa_token_download_bold)
        val login_tfa_token_download_href = StringResource(R.string.login_tfa_token_download_href)
        val login_tfa_token_or = StringResource(R.string.login_tfa_token_or)
        val login_tfa_token_no_token_software = StringResource(R.string.login_tfa_token_no_token_software)
        /**
         * Before- and after-expiry texts are separate resources, so each one can be changed on its
         * own.
         */
        val login_tfa_token_beforeexpiry = StringResource(R.string.login_tfa_token_beforeexpiry)
        val login_tfa_token_afterexpiry = StringResource(R.string.login_tfa_token_afterexpiry)
        /**
         * The camelCase OTP suffix is part of the resource name.
         */
        val login_tfa_token_invalidOTP = StringResource(R.string.login_tfa_token_invalidOTP)
        /**
         * This property and the numbered entries below are separate resources. Editing one text
         * does not change the others.
         */
        val login_tfa_token_error_default = StringResource(R.string.login_tfa_token_error_default)
        /**
         * Only codes 10000 and 10001 have their own entries here. Any other code needs a new
         * property and resource with the same name.
         */
        val login_tfa_token_error_10000 = StringResource(R.string.login_tfa_token_error_10000)
        val login_tfa_token_error_10001 = StringResource(R.string.login_tfa_token_error_10001)

        // --- Chart Core ---
        val chart_interval_minute_1 = StringResource(R.string.chart_interval_minute_1)
        val chart_interval_minute_3 = StringResource(R.string.chart_interval_minute_3)
        val chart_interval_minute_5 = StringResource(R.string.chart_interval_minute_5)
        val chart_interval_minute_15 = StringResource(R.string.chart_interval_minute_15)
        val chart_interval_minute_30 = StringResource(R.string.chart_interval_minute_30)
        val chart_interval_minute_60 = StringResource(R.string.chart_interval_minute_60)
        val chart_interval_day = StringResource(R.string.chart_interval_day)
        val chart_interval_week = StringResource(R.string.chart_interval_week)
        val chart_interval_month = StringResource(R.string.chart_interval_month)
        val chart_setting_shape = StringResource(R.string.chart_setting_shape)
        val chart_setting_technical_indicators = StringResource(R.string.chart_setting_technical_indicators)
        val chart_setting_technical_indicators_main_title = StringResource(R.string.chart_setting_technical_indicators_main_title)
        val chart_setting_technical_indicators_sub_title = StringResource(R.string.chart_setting_technical_indicators_sub_title)
        val chart_setting_setup = StringResource(R.string.chart_setting_setup)
        val chart_setting_setup_reset = StringResource(R.string.chart_setting_setup_reset)

        // Chart OHLC
        val chart_OHLC_open = StringResource(R.string.chart_OHLC_open)
        val chart_OHLC_high = StringResource(R.string.chart_OHLC_high)
        val chart_OHLC_low = StringResource(R.string.chart_OHLC_low)
        val chart_OHLC_close = StringResource(R.string.chart_OHLC_close)

        // Chart Alert
        val chart_alert_maxTI_selected = StringResource(R.string.chart_alert_maxTI_selected)

        // Chart Quote
        val chart_quote_change = StringResource(R.string.chart_quote_change)
        val chart_quote_perchange = StringResource(R.string.chart_quote_perchange)
        val chart_quote_open = StringResource(R.string.chart_quote_open)
        val chart_quote_high = StringResource(R.string.chart_quote_high)
        val chart_quote_low = StringResource(R.string.chart_quote_low)
        val chart_quote_preclose = StringResource(R.string.chart_quote_preclose)
        val chart_quote_qty = StringResource(R.string.chart_quote_qty)
        val chart_quote_turnover = StringResource(R.string.chart_quote_turnover)
        val chart_quote_transno = StringResource(R.string.chart_quote_transno)
        val chart_quote_volume = StringResource(R.string.chart_quote_volume)
        /**
         * mthHigh, mthLow, 52wkHigh and 52wkLow are the literal resource names. Names starting
         * with a digit after the underscore are still valid Kotlin identifiers here.
         */
        val chart_quote_mthHigh = StringResource(R.string.chart_quote_mthHigh)
        val chart_quote_mthLow = StringResource(R.string.chart_quote_mthLow)
        val chart_quote_52wkHigh = StringResource(R.string.chart_quote_52wkHigh)
        val chart_quote_52wkLow = StringResource(R.string.chart_quote_52wkLow)
        val chart_quote_button = StringResource(R.string.chart_quote_button)

        // --- Price Alert ---
        val price_alert_header = StringResource(R.string.price_alert_header)
        val price_alert_type = StringResource(R.string.price_alert_type)
        val price_alert_nominal = StringResource(R.string.price_alert_nominal)
        val price_alert_change = StringResource(R.string.price_alert_change)
        val price_alert_per_change = StringResource(R.string.price_alert_per_change)
        val price_alert_bid = StringResource(R.string.price_alert_bid)
        val price_alert_ask = StringResource(R.string.price_alert_ask)
        val price_alert_volume = StringResource(R.string.price_alert_volume)
        val price_alert_per_to_call = StringResource(R.string.price_alert_per_to_call)
        val price_alert_criteria = StringResource(R.string.price_alert_criteria)

        /**
         * The three alert types use different comparison sets. Nominal has equal, above and below.
         * Change and percentage change have a combined above-or-below plus above and below. The
         * sets are not interchangeable when mapping an alert type to its labels.
         */
        val price_alert_nominal_equal = StringResource(R.string.price_alert_nominal_equal)
        val price_alert_nominal_above = StringResource(R.string.price_alert_nominal_above)
        val price_alert_nominal_below = StringResource(R.string.price_alert_nominal_below)

        /**
         * Change and percentage change have parallel entries. Adding an option to one set means
         * adding a matching property and resource to the other.
         */
        val price_alert_change_above_below = StringResource(R.string.price_alert_change_above_below)
        val price_alert_change_above = StringResource(R.string.price_alert_change_above)
        val price_alert_change_below = StringResource(R.string.price_alert_change_below)

        val price_alert_per_change_above_below = StringResource(R.string.price_alert_per_change_above_below)
        val price_alert_per_change_above = StringResource(R.string.price_alert_per_change_above)
        val price_alert_per_change_below = StringResource(R.string.price_alert_per_change_below)

        val price_alert_value = StringResource(R.string.price_alert_value)
        val price_alert_enter_value = StringResource(R.string.price_alert_enter_value)
        val price_alert_add_new_alert = StringResource(R.string.price_alert_add_new_alert)
        val price_alert_monitoring = StringResource(R.string.price_alert_monitoring)
        val price_alert_alerted = StringResource(R.string.price_alert_alerted)
        val price_alert_time = StringResource(R.string.price_alert_time)
        val price_alert_date = StringResource(R.string.price_alert_date)
        val price_alert_time_date = StringResource(R.string.price_alert_time_date)
        val price_alert_name = StringResource(R.string.price_alert_name)
        val price_alert_code = StringResource(R.string.price_alert_code)
        val price_alert_name_code = StringResource(R.string.price_alert_name_code)
        val price_alert_setup_value = StringResource(R.string.price_alert_setup_value)
        val price_alert_save = StringResource(R.string.price_alert_save)
        val price_alert_error_invalid = StringResource(R.string.price_alert_error_invalid)
        val price_alert_error_max_alert = StringResource(R.string.price_alert_error_max_alert)
        val price_alert_added = StringResource(R.string.price_alert_added)
        val price_alert_remove_confirm = StringResource(R.string.price_alert_remove_confirm)
        val price_alert_updated = StringResource(R.string.price_alert_updated)

        // --- Check Client Version ---
        val check_client_version_title = StringResource(R.string.check_client_version_title)
        val check_client_version_close = StringResource(R.string.check_client_version_close)
        /**
         * The single-letter suffixes N and D are part of the resource names and are kept exactly
         * as written.
         */
        val check_client_version_code_N = StringResource(R.string.check_client_version_code_N)
        val check_client_version_code_D = StringResource(R.string.check_client_version_code_D)
        val check_client_version_app_termination = StringResource(R.string.check_client_version_app_termination)
        val check_client_version_os_unsupported = StringResource(R.string.check_client_version_os_unsupported)

        // Android Specific
        val check_client_version_android_filter_market = StringResource(R.string.check_client_version_android_filter_market)
        val check_client_version_android_market_not_found = StringResource(R.string.check_client_version_android_market_not_found)
        val check_client_version_android_launch_market_failed = StringResource(R.string.check_client_version_android_launch_market_failed)

        // --- Return Codes ---
        val RTN00000 = StringResource(R.string.RTN00000)
        val RTN00001 = StringResource(R.string.RTN00001)
        val RTN00002 = StringResource(R.string.RTN00002)
        val RTN00003 = StringResource(R.string.RTN00003)
        val RTN00004 = StringResource(R.string.RTN00004)
        val RTN00005 = StringResource(R.string.RTN00005)
        val RTN00006 = StringResource(R.string.RTN00006)
        val RTN00100 = StringResource(R.string.RTN00100)
        val RTN00102 = StringResource(R.string.RTN00102)
        val RTN00103 = StringResource(R.string.RTN00103)
        val RTN00108 = StringResource(R.string.RTN00108)
        val RTN00201 = StringResource(R.string.RTN00201)
        val RTN00202 = StringResource(R.string.RTN00202)
        val RTN00203 = StringResource(R.string.RTN00203)
        val RTN00204 = StringResource(R.string.RTN00204)
        val RTN00205 = StringResource(R.string.RTN00205)
        val RTN00206 = StringResource(R.string.RTN00206)
        val RTN00207 = StringResource(R.string.RTN00207)
        /**
         * This is a separate resource that sits beside RTN00207. Adding or removing one does not
         * affect the other.
         */
        val RTN00207_us = StringResource(R.string.RTN00207_us)
        val RTN00208 = StringResource(R.string.RTN00208)
        val RTN00209 = StringResource(R.string.RTN00209)
        val RTN00210 = StringResource(R.string.RTN00210)
        val RTN00211 = StringResource(R.string.RTN00211)
        val RTN00212 = StringResource(R.string.RTN00212)
        val RTN00213 = StringResource(R.string.RTN00213)
        val RTN00214 = StringResource(R.string.RTN00214)
        val RTN00215 = StringResource(R.string.RTN00215)
        val RTN00216 = StringResource(R.string.RTN00216)
        val RTN00217 = StringResource(R.string.RTN00217)
        val RTN00218 = StringResource(R.string.RTN00218)
        val RTN00219 = StringResource(R.string.RTN00219)
        val RTN00220 = StringResource(R.string.RTN00220)
        val RTN00222 = StringResource(R.string.RTN00222)

        // --- Return Codes (unknown, connection, timeout) ---
        val RTN_UNKNOWN = StringResource(R.string.RTN_UNKNOWN)
        val RTN_CONNECTION = StringResource(R.string.RTN_CONNECTION)
        val RTN_TIMEOUT = StringResource(R.string.RTN_TIMEOUT)

        // --- Pull To Refresh ---
        val refresh_header_idle = StringResource(R.string.refresh_header_idle)
        val refresh_header_pulling = StringResource(R.string.refresh_header_pulling)
        val refresh_header_last_time = StringResource(R.string.refresh_header_last_time)
        val refresh_header_date_today = StringResource(R.string.refresh_header_date_today)
        val refresh_header_none_last_date = StringResource(R.string.refresh_header_none_last_date)
        val refresh_refreshing = StringResource(R.string.refresh_refreshing)
        val refresh_auto_footer_idle = StringResource(R.string.refresh_auto_footer_idle)
        val refresh_auto_footer_refreshing = StringResource(R.string.refresh_auto_footer_refreshing)
        val refresh_auto_footer_no_more_data = StringResource(R.string.refresh_auto_footer_no_more_data)
        /**
         * This name uses camelCase while its neighbours use underscores. The property still has to
         * match the resource name exactly, so changing the spelling means renaming the resource
         * too.
         */
        val refresh_back_footerIdle = StringResource(R.string.refresh_back_footerIdle)
        val refresh_back_footer_pulling = StringResource(R.string.refresh_back_footer_pulling)
        val refresh_back_footer_refreshing = StringResource(R.string.refresh_back_footer_refreshing)
        val refresh_back_footer_no_more_data = StringResource(R.string.refresh_back_footer_no_more_data)

        // Chart line styles and indicators
        val chart_setting_line_style_line = StringResource(R.string.chart_setting_line_style_line)
        val chart_setting_line_style_candle = StringResource(R.string.chart_setting_line_style_candle)
        /**
         * The capital B is part of the resource name. Lowercasing the property alone breaks the
         * R.string reference.
         */
        val chart_setting_line_style_Bar = StringResource(R.string.chart_setting_line_style_Bar)
        val chart_setting_ti_sma = StringResource(R.string.chart_setting_ti_sma)
        val chart_setting_ti_ema = StringResource(R.string.chart_setting_ti_ema)
    }

}
