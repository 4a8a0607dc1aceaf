package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * Shared holder that turns Android string IDs into moko-resources StringResource values so common
 * code can pass text around without a Context. It holds nothing but fixed IDs, so it needs no
 * setup or teardown.
 */
object SR {

    /**
     * The lowercase name follows the moko-resources convention of a `strings` container, so call
     * sites read SR.strings.name. As a Kotlin object it is built once, on first access, under the
     * JVM's class-initialisation lock, and every property below is fixed from then on.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * Every entry follows one rule: the property name equals the R.string key exactly, and
         * each StringResource holds only the integer ID. If a key is missing from the resources,
         * this file fails to compile rather than failing at runtime. The text is looked up only
         * when a StringResource is resolved against a Context, so it follows the locale in force
         * at that moment. A language change therefore needs no rebuild of these values. To add an
         * entry, first define the key in the default values folder, then add a property here with
         * the same name.
         */
        val trade_transaction_history_deposit_method_edda: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_method_edda)

        val trade_transaction_history_deposit_field_instructionDate: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_field_instructionDate)

        val trade_transaction_history_deposit_field_status: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_field_status)

        /**
         * The suffixes Y, N and REJ are part of the resource key. Renaming one here means renaming
         * it in every strings file too, or R.string will not resolve.
         */
        val trade_transaction_history_deposit_status_Y: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_status_Y)

        val trade_transaction_history_deposit_status_N: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_status_N)

        val trade_transaction_history_deposit_status_REJ: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_status_REJ)

        val trade_transaction_history_deposit_field_fundTime: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_field_fundTime)

        val trade_transaction_history_deposit_remark: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_remark)

        val trade_transaction_history_deposit_no_record: StringResource =
            StringResource(resourceId = R.string.trade_transaction_history_deposit_no_record)

        /**
         * These EDDA button labels are separate keys from the eIPO and settings buttons further
         * down. Editing one label's text leaves the others unchanged.
         */
        val trade_edda_next: StringResource =
            StringResource(resourceId = R.string.trade_edda_next)

        val trade_edda_back: StringResource =
            StringResource(resourceId = R.string.trade_edda_back)

        val trade_edda_confirm: StringResource =
            StringResource(resourceId = R.string.trade_edda_confirm)

        val trade_edda_done: StringResource =
            StringResource(resourceId = R.string.trade_edda_done)

        val trade_edda_callCS: StringResource =
            StringResource(resourceId = R.string.trade_edda_callCS)

        val trade_promote_us_trade_message: StringResource =
            StringResource(resourceId = R.string.trade_promote_us_trade_message)

        val trade_promote_us_trade_btn_contact_us: StringResource =
            StringResource(resourceId = R.string.trade_promote_us_trade_btn_contact_us)

        val trade_promote_us_trade_btn_confirm: StringResource =
            StringResource(resourceId = R.string.trade_promote_us_trade_btn_confirm)

        // ========== Research ==========
        val research_hk_ashare: StringResource =
            StringResource(resourceId = R.string.research_hk_ashare)

        val research_us: StringResource =
            StringResource(resourceId = R.string.research_us)

        val research_video: StringResource =
            StringResource(resourceId = R.string.research_video)

        val research_others: StringResource =
            StringResource(resourceId = R.string.research_others)

        // ========== eIPO ==========
        val eipo_subscription: StringResource =
            StringResource(resourceId = R.string.eipo_subscription)

        val eipo_history: StringResource =
            StringResource(resourceId = R.string.eipo_history)

        val eipo_enquiry_subscription_period: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_subscription_period)

        val eipo_enquiry_margin_end_time: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_margin_end_time)

        val eipo_enquiry_listing_price: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_listing_price)

        val eipo_enquiry_allot_date: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_allot_date)

        val eipo_enquiry_issue_amt: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_issue_amt)

        val eipo_enquiry_listing_date: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_listing_date)

        val eipo_enquiry_handling_fee: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_handling_fee)

        val eipo_enquiry_financing: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_financing)

        /**
         * The yes and no labels for financing are two distinct keys. A screen that shows either
         * one needs both present in every locale, or that locale falls back to the default text.
         */
        val eipo_enquiry_financing_yes: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_financing_yes)

        val eipo_enquiry_financing_no: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_financing_no)

        val eipo_enquiry_interest: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_interest)

        val eipo_enquiry_max_loan_ratio: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_max_loan_ratio)

        val eipo_enquiry_btn_prospectuses: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_btn_prospectuses)

        val eipo_enquiry_btn_apply: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_btn_apply)

        val eipo_enquiry_bcan_error_title: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_bcan_error_title)

        val eipo_enquiry_bcan_error_message: StringResource =
            StringResource(resourceId = R.string.eipo_enquiry_bcan_error_message)

        val eipo_disclaimer_agreement: StringResource =
            StringResource(resourceId = R.string.eipo_disclaimer_agreement)

        val eipo_disclaimer_continue: StringResource =
            StringResource(resourceId = R.string.eipo_disclaimer_continue)

        val eipo_subscription_qty: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_qty)

        val eipo_subscription_stock_code: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_stock_code)

        val eipo_subscription_stock_name: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_stock_name)

        val eipo_subscription_app_amt: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_app_amt)

        val eipo_subscription_marginendtime: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_marginendtime)

        val eipo_subscription_ipo_finance: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_ipo_finance)

        val eipo_subscription_loan_financing: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_financing)

        val eipo_subscription_deposit: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_deposit)

        val eipo_subscription_loan_amt: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_amt)

        val eipo_subscription_max_loan_ratio: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_max_loan_ratio)

        val eipo_subscription_loan_rate: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_rate)

        val eipo_subscription_loan_days: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_days)

        val eipo_subscription_interest: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_interest)

        val eipo_subscription_deposit_amt: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_deposit_amt)

        /**
         * The loan-select entries form one family: select, none, MR, LR, LA, DR, DA. The suffixes
         * are kept exactly as they appear in the resource keys.
         */
        val eipo_subscription_loan_select_select: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_select)

        val eipo_subscription_loan_select_none: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_none)

        val eipo_subscription_loan_select_MR: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_MR)

        val eipo_subscription_loan_select_LR: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_LR)

        val eipo_subscription_loan_select_LA: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_LA)

        val eipo_subscription_loan_select_DR: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_DR)

        val eipo_subscription_loan_select_DA: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_loan_select_DA)

        val eipo_subscription_button_submit: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_button_submit)

        val eipo_subscription_button_reset: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_button_reset)

        val eipo_subscription_table_title: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_table_title)

        val eipo_subscription_alert_title_caution: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_title_caution)

        val eipo_subscription_alert_title_success: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_title_success)

        val eipo_subscription_alert_title_failed: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_title_failed)

        val eipo_subscription_alert_content_success: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_content_success)

        val eipo_subscription_alert_content_subscribed: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_content_subscribed)

        val eipo_subscription_alert_content_failed: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_content_failed)

        val eipo_subscription_alert_content_invalid: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_content_invalid)

        val eipo_subscription_alert_content_confirm: StringResource =
            StringResource(resourceId = R.string.eipo_subscription_alert_content_confirm)

        val eipo_history_input_time: StringResource =
            StringResource(resourceId = R.string.eipo_history_input_time)

        val eipo_history_apply_quantity: StringResource =
            StringResource(resourceId = R.string.eipo_history_apply_quantity)

        val eipo_history_apply_amount: StringResource =
            StringResource(resourceId = R.string.eipo_history_apply_amount)

        val eipo_history_interest: StringResource =
            StringResource(resourceId = R.string.eipo_history_interest)

        val eipo_history_deposit_amount: StringResource =
            StringResource(resourceId = R.string.eipo_history_deposit_amount)

        val eipo_history_loan_amount: StringResource =
            StringResource(resourceId = R.string.eipo_history_loan_amount)

        // ========== IPO ==========
        val ipo_info: StringResource =
            StringResource(resourceId = R.string.ipo_info)

        val ipo_header_listing: StringResource =
            StringResource(resourceId = R.string.ipo_header_listing)

        val ipo_header_listed: StringResource =
            StringResource(resourceId = R.string.ipo_header_listed)

        val ipo_header_upcoming: StringResource =
            StringResource(resourceId = R.string.ipo_header_upcoming)

        val ipo_industry: StringResource =
            StringResource(resourceId = R.string.ipo_industry)

        val upcomingIPO_companyName: StringResource =
            StringResource(resourceId = R.string.upcomingIPO_companyName)

        val upcomingIPO_applicationDate: StringResource =
            StringResource(resourceId = R.string.upcomingIPO_applicationDate)

        val upcomingIPO_lastUpdate: StringResource =
            StringResource(resourceId = R.string.upcomingIPO_lastUpdate)

        val upcomingIPO_board: StringResource =
            StringResource(resourceId = R.string.upcomingIPO_board)

        val upcomingIPO_status: StringResource =
            StringResource(resourceId = R.string.upcomingIPO_status)

        val ipo_nominal: StringResource =
            StringResource(resourceId = R.string.ipo_nominal)

        val ipo_accchange: StringResource =
            StringResource(resourceId = R.string.ipo_accchange)

        val ipo_listing_price: StringResource =
            StringResource(resourceId = R.string.ipo_listing_price)

        val ipo_listing_date: StringResource =
            StringResource(resourceId = R.string.ipo_listing_date)

        val ipo_list_date_open: StringResource =
            StringResource(resourceId = R.string.ipo_list_date_open)

        val ipo_subrate: StringResource =
            StringResource(resourceId = R.string.ipo_subrate)

        val ipo_lsr: StringResource =
            StringResource(resourceId = R.string.ipo_lsr)

        val ipo_apply: StringResource =
            StringResource(resourceId = R.string.ipo_apply)

        val ipo_subStart: StringResource =
            StringResource(resourceId = R.string.ipo_subStart)

        val ipo_subEnd: StringResource =
            StringResource(resourceId = R.string.ipo_subEnd)

        val ipo_result_ann: StringResource =
            StringResource(resourceId = R.string.ipo_result_ann)

        val ipo_listing: StringResource =
            StringResource(resourceId = R.string.ipo_listing)

        val ipo_uob_remark: StringResource =
            StringResource(resourceId = R.string.ipo_uob_remark)

        val ipo_offer_price: StringResource =
            StringResource(resourceId = R.string.ipo_offer_price)

        val ipo_admission_fee: StringResource =
            StringResource(resourceId = R.string.ipo_admission_fee)

        // ========== Stock Screener ==========
        val Stock_screener: StringResource =
            StringResource(resourceId = R.string.Stock_screener)

        val Stock_screener_hk_portfolio: StringResource =
            StringResource(resourceId = R.string.Stock_screener_hk_portfolio)

        val Stock_screener_message_success_add: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_success_add)

        /**
         * The number at the end of this name is part of the key only. Nothing in this file
         * enforces a limit.
         */
        val Stock_screener_message_watchlist_max50: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_watchlist_max50)

        val Stock_screener_message_already_added: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_already_added)

        val Stock_screener_message_portfolio_max50: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_portfolio_max50)

        val Stock_screener_message_save: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_save)

        val Stock_screener_message_input: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_input)

        val Stock_screener_message_max_char: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_max_char)

        val Stock_screener_message_successSave: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_successSave)

        val Stock_screener_message_already_exist: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_already_exist)

        val Stock_screener_message_success_edit: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_success_edit)

        /**
         * This property name matches its resource key character for character. Any respelling has
         * to change both sides at once.
         */
        val Stock_screener_message_suceess_delete: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_suceess_delete)

        val Stock_screener_message_suceess_add_watchlist: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_suceess_add_watchlist)

        /**
         * Same rule as above: the property name and the resource key are spelled identically and
         * must stay in step.
         */
        val Stock_screener_message_aleady_added_watchlist: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_aleady_added_watchlist)

        val Stock_screener_message_add_hk_watchlist: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_add_hk_watchlist)

        val Stock_screener_message_add_hk_portfolio: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_add_hk_portfolio)

        val Stock_screener_message_added_hk_watchlist: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_added_hk_watchlist)

        val Stock_screener_message_added_hk_portfolio: StringResource =
            StringResource(resourceId = R.string.Stock_screener_message_added_hk_portfolio)

        val Stock_screener_watchlist_added_successfully: StringResource =
            StringResource(resourceId = R.string.Stock_screener_watchlist_added_successfully)

        val Stock_screener_portfolio_added_successfully: StringResource =
            StringResource(resourceId = R.string.Stock_screener_portfolio_added_successfully)

        val Stock_screener_watchlist_already_has: StringResource =
            StringResource(resourceId = R.string.Stock_screener_watchlist_already_has)

        val Stock_screener_portfolio_already_has: StringResource =
            StringResource(resourceId = R.string.Stock_screener_portfolio_already_has)

        val Stock_screener_watchlist_max: StringResource =
            StringResource(resourceId = R.string.Stock_screener_watchlist_max)

        val Stock_screener_portfolio_max: StringResource =
            StringResource(resourceId = R.string.Stock_screener_portfolio_max)

        /**
         * This entry sits in the stock-screener block but carries no screener prefix. Grouping in
         * this file has no effect on lookup, which uses only the key.
         */
        val important_notice_title: StringResource =
            StringResource(resourceId = R.string.important_notice_title)

        // ========== Menu ==========
        val menu: StringResource =
            StringResource(resourceId = R.string.menu)

        val menu_portfolio: StringResource =
            StringResource(resourceId = R.string.menu_portfolio)

        val menu_account_services: StringResource =
            StringResource(resourceId = R.string.menu_account_services)

        val menu_fund_transfer: StringResource =
            StringResource(resourceId = R.string.menu_fund_transfer)

        val menu_fund_transfer_deposit: StringResource =
            StringResource(resourceId = R.string.menu_fund_transfer_deposit)

        val menu_fund_transfer_withdrawal: StringResource =
            StringResource(resourceId = R.string.menu_fund_transfer_withdrawal)

        val menu_fund_transfer_transaction_history: StringResource =
            StringResource(resourceId = R.string.menu_fund_transfer_transaction_history)

        val menu_foreign_exchange: StringResource =
            StringResource(resourceId = R.string.menu_foreign_exchange)

        val menu_eipo: StringResource =
            StringResource(resourceId = R.string.menu_eipo)

        val menu_eipo_subscription: StringResource =
            StringResource(resourceId = R.string.menu_eipo_subscription)

        val menu_eipo_ipo_details: StringResource =
            StringResource(resourceId = R.string.menu_eipo_ipo_details)

        val menu_seminar: StringResource =
            StringResource(resourceId = R.string.menu_seminar)

        val menu_promotion: StringResource =
            StringResource(resourceId = R.string.menu_promotion)

        val menu_help_center: StringResource =
            StringResource(resourceId = R.string.menu_help_center)

        val menu_contact_us: StringResource =
            StringResource(resourceId = R.string.menu_contact_us)

        val menu_settings: StringResource =
            StringResource(resourceId = R.string.menu_settings)

        val menu_logout: StringResource =
            StringResource(resourceId = R.string.menu_logout)

        val menu_hkidr: StringResource =
            StringResource(resourceId = R.string.menu_hkidr)

        val menu_price_alert: StringResource =
            StringResource(resourceId = R.string.menu_price_alert)

        // ========== Settings ==========
        val setting_account_management: StringResource =
            StringResource(resourceId = R.string.setting_account_management)

        val setting_access_right: StringResource =
            StringResource(resourceId = R.string.setting_access_right)

        // Change Username
        val setting_change_username: StringResource =
            StringResource(resourceId = R.string.setting_change_username)

        /**
         * The username-change keys share one prefix so they sort together in the strings files.
         * The prefix has no runtime meaning.
         */
        val setting_change_username_client_account_code: StringResource =
            StringResource(resourceId = R.string.setting_change_username_client_account_code)

        val setting_change_username_client_account_name: StringResource =
            StringResource(resourceId = R.string.setting_change_username_client_account_name)

        val setting_change_username_login_username: StringResource =
            StringResource(resourceId = R.string.setting_change_username_login_username)

        val setting_change_username_empty_new_username: StringResource =
            StringResource(resourceId = R.string.setting_change_username_empty_new_username)

        val setting_change_username_changing_username: StringResource =
            StringResource(resourceId = R.string.setting_change_username_changing_username)

        val setting_change_username_success: StringResource =
            StringResource(resourceId = R.string.setting_change_username_success)

        // Change Password
        val setting_change_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password)

        val setting_change_password_current_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_current_password)

        val setting_change_password_new_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_new_password)

        val setting_change_password_confirm_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_confirm_password)

        val setting_change_password_rule: StringResource =
            StringResource(resourceId = R.string.setting_change_password_rule)

        val setting_change_password_rule_content: StringResource =
            StringResource(resourceId = R.string.setting_change_password_rule_content)

        val setting_change_password_note: StringResource =
            StringResource(resourceId = R.string.setting_change_password_note)

        val setting_change_password_note_content: StringResource =
            StringResource(resourceId = R.string.setting_change_password_note_content)

        val setting_change_password_button: StringResource =
            StringResource(resourceId = R.string.setting_change_password_button)

        /**
         * Each empty-field message is a separate key, one each for the old, new and confirm
         * password fields. A new field needs its own key rather than reusing one of these.
         */
        val setting_change_password_empty_old_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_empty_old_password)

        val setting_change_password_empty_new_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_empty_new_password)

        val setting_change_password_empty_confirm_new_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_empty_confirm_new_password)

        /**
         * This key is kept apart from the three empty-field messages above, so it can be shown in
         * addition to them.
         */
        val setting_change_password_new_password_mismatch: StringResource =
            StringResource(resourceId = R.string.setting_change_password_new_password_mismatch)

        val setting_change_password_changing_password: StringResource =
            StringResource(resourceId = R.string.setting_change_password_changing_password)

        val setting_change_password_success: StringResource =
            StringResource(resourceId = R.string.setting_change_password_success)

        // Change Email Notification
        val setting_change_email_notification: StringResource =
            StringResource(resourceId = R.string.setting_change_email_notification)

        val setting_change_email_notification_yes: StringResource =
            StringResource(resourceId = R.string.setting_change_email_notification_yes)

        val setting_change_email_notification_no: StringResource =
            StringResource(resourceId = R.string.setting_change_email_notification_no)

        val setting_change_email_notification_confirmation: StringResource =
            StringResource(resourceId = R.string.setting_change_email_notification_confirmation)

        // Language & Color
        val setting_language_color: StringResource =
            StringResource(resourceId = R.string.setting_language_color)

        val setting_language: StringResource =
            StringResource(resourceId = R.string.setting_language)

        val setting_up_down_color: StringResource =
            StringResource(resourceId = R.string.setting_up_down_color)

        /**
         * The up and down colours come as two pairs: red up with green down, and green up with red
         * down. Each half of a pair is its own key.
         */
        val setting_up_down_color_red_up: StringResource =
            StringResource(resourceId = R.string.setting_up_down_color_red_up)

        val setting_up_down_color_green_down: StringResource =
            StringResource(resourceId = R.string.setting_up_down_color_green_down)

        val setting_up_down_color_green_up: StringResource =
            StringResource(resourceId = R.string.setting_up_down_color_green_up)

        val setting_up_down_color_red_down: StringResource =
            StringResource(resourceId = R.string.setting_up_down_color_red_down)

        // Access Right
        val setting_access_right_hk_title: StringResource =
            StringResource(resourceId = R.string.setting_access_right_hk_title)

        val setting_access_right_a_title: StringResource =
            StringResource(resourceId = R.string.setting_access_right_a_title)

        val setting_access_right_us_title: StringResource =
            StringResource(resourceId = R.string.setting_access_right_us_title)

        val setting_access_right_hk_dlss: StringResource =
            StringResource(resourceId = R.string.setting_access_right_hk_dlss)

        val setting_access_right_hk_rtss: StringResource =
            StringResource(resourceId = R.string.setting_access_right_hk_rtss)

        val setting_access_right_hk_levy: StringResource =
            StringResource(resourceId = R.string.setting_access_right_hk_levy)

        val setting_access_right_hk_ss: StringResource =
            StringResource(resourceId = R.string.setting_access_right_hk_ss)

        val setting_access_right_a_default: StringResource =
            StringResource(resourceId = R.string.setting_access_right_a_default)

        val setting_access_right_a_web_ss: StringResource =
            StringResource(resourceId = R.string.setting_access_right_a_web_ss)

        val setting_access_right_us_dlss: StringResource =
            StringResource(resourceId = R.string.setting_access_right_us_dlss)

        val setting_access_right_us_ss: StringResource =
            StringResource(resourceId = R.string.setting_access_right_us_ss)

        /**
         * This key is kept separate from the HK, A and US access-right labels above it. It is not
         * tied to any one of them.
         */
        val setting_access_right_unknown: StringResource =
            StringResource(resourceId = R.string.setting_access_right_unknown)

        // Notifications
        val setting_screen_notification: StringResource =
            StringResource(resourceId = R.string.setting_screen_notification)

        val setting_notification: StringResource =
            StringResource(resourceId = R.string.setting_notification)

        /**
         * This key lives under the Notifications heading but is not a notification type. Only the
         * key name matters for lookup.
         */
        val setting_switch_lan_us_stock_name: StringResource =
            StringResource(resourceId = R.string.setting_switch_lan_us_stock_name)

        /**
         * The notification type keys share the prefix setting_notification_type_news_. The
         * dividend alert key below does not use that prefix.
         */
        val setting_notification_type_news_mkt: StringResource =
            StringResource(resourceId = R.string.setting_notification_type_news_mkt)

        val setting_notification_type_news_ipo: StringResource =
            StringResource(resourceId = R.string.setting_notification_type_news_ipo)

        val setting_notification_type_news_short_sell: StringResource =
            StringResource(resourceId = R.string.setting_notification_type_news_short_sell)

        val setting_notification_type_news_highlight: StringResource =
            StringResource(resourceId = R.string.setting_notification_type_news_highlight)

        val setting_notification_type_news_latest_news: StringResource =
            StringResource(resourceId = R.string.setting_notification_type_news_latest_news)

        val setting_notification_dividend_alert: StringResource =
            StringResource(resourceId = R.string.setting_notification_dividend_alert)

    }

}
