package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * SR holds nothing itself. Every string sits in the nested strings object, so callers go through
 * SR.strings.
 */
object SR {
  /**
   * Implementing ResourceContainer<StringResource> lets moko-resources code accept this object as
   * a typed source of string resources. Each entry wraps an Android R.string id. That id must
   * exist in the app's string resource files, or this file does not compile.
   */
  object strings : ResourceContainer<StringResource> {

    /**
     * Each val is built once, when SR.strings is first accessed, and is shared after that. Every
     * getter returns that same instance, so two calls to one getter give references that compare
     * equal.
     */
    private val Stock_screener_message_success_edit =
      StringResource(R.string.Stock_screener_message_success_edit)

    /**
     * The property name, the getter name and the R.string id all use the same spelling as the key
     * in the string resource files. Changing the key alone removes this member from R.string, so
     * all three have to change together. The same holds for every other entry here, whatever its
     * spelling.
     */
    private val Stock_screener_message_suceess_delete =
      StringResource(R.string.Stock_screener_message_suceess_delete)

    private val Stock_screener_message_suceess_add_watchlist =
      StringResource(R.string.Stock_screener_message_suceess_add_watchlist)

    private val Stock_screener_message_aleady_added_watchlist =
      StringResource(R.string.Stock_screener_message_aleady_added_watchlist)

    private val Stock_screener_message_add_hk_watchlist =
      StringResource(R.string.Stock_screener_message_add_hk_watchlist)

    private val Stock_screener_message_add_hk_portfolio =
      StringResource(R.string.Stock_screener_message_add_hk_portfolio)

    private val Stock_screener_message_added_hk_watchlist =
      StringResource(R.string.Stock_screener_message_added_hk_watchlist)

    private val Stock_screener_message_added_hk_portfolio =
      StringResource(R.string.Stock_screener_message_added_hk_portfolio)

    private val Stock_screener_watchlist_added_successfully =
      StringResource(R.string.Stock_screener_watchlist_added_successfully)

    private val Stock_screener_portfolio_added_successfully =
      StringResource(R.string.Stock_screener_portfolio_added_successfully)

    private val Stock_screener_watchlist_already_has =
      StringResource(R.string.Stock_screener_watchlist_already_has)

    private val Stock_screener_portfolio_already_has =
      StringResource(R.string.Stock_screener_portfolio_already_has)

    private val Stock_screener_watchlist_max =
      StringResource(R.string.Stock_screener_watchlist_max)

    private val Stock_screener_portfolio_max =
      StringResource(R.string.Stock_screener_portfolio_max)

    private val important_notice_title =
      StringResource(R.string.important_notice_title)

    private val menu =
      StringResource(R.string.menu)

    private val menu_portfolio =
      StringResource(R.string.menu_portfolio)

    private val menu_account_services =
      StringResource(R.string.menu_account_services)

    private val menu_fund_transfer =
      StringResource(R.string.menu_fund_transfer)

    private val menu_fund_transfer_deposit =
      StringResource(R.string.menu_fund_transfer_deposit)

    private val menu_fund_transfer_withdrawal =
      StringResource(R.string.menu_fund_transfer_withdrawal)

    private val menu_fund_transfer_transaction_history =
      StringResource(R.string.menu_fund_transfer_transaction_history)

    private val menu_foreign_exchange =
      StringResource(R.string.menu_foreign_exchange)

    private val menu_eipo =
      StringResource(R.string.menu_eipo)

    private val menu_eipo_subscription =
      StringResource(R.string.menu_eipo_subscription)

    private val menu_eipo_ipo_details =
      StringResource(R.string.menu_eipo_ipo_details)

    private val menu_seminar =
      StringResource(R.string.menu_seminar)

    private val menu_promotion =
      StringResource(R.string.menu_promotion)

    private val menu_help_center =
      StringResource(R.string.menu_help_center)

    private val menu_contact_us =
      StringResource(R.string.menu_contact_us)

    private val menu_settings =
      StringResource(R.string.menu_settings)

    private val menu_logout =
      StringResource(R.string.menu_logout)

    private val menu_hkidr =
      StringResource(R.string.menu_hkidr)

    private val menu_price_alert =
      StringResource(R.string.menu_price_alert)

    private val setting_account_management =
      StringResource(R.string.setting_account_management)

    private val setting_access_right =
      StringResource(R.string.setting_access_right)

    private val setting_change_username =
      StringResource(R.string.setting_change_username)

    private val setting_change_username_client_account_code =
      StringResource(R.string.setting_change_username_client_account_code)

    private val setting_change_username_client_account_name =
      StringResource(R.string.setting_change_username_client_account_name)

    private val setting_change_username_login_username =
      StringResource(R.string.setting_change_username_login_username)

    private val setting_change_username_empty_new_username =
      StringResource(R.string.setting_change_username_empty_new_username)

    private val setting_change_username_changing_username =
      StringResource(R.string.setting_change_username_changing_username)

    private val setting_change_username_success =
      StringResource(R.string.setting_change_username_success)

    private val setting_change_password =
      StringResource(R.string.setting_change_password)

    private val setting_change_password_current_password =
      StringResource(R.string.setting_change_password_current_password)

    private val setting_change_password_new_password =
      StringResource(R.string.setting_change_password_new_password)

    private val setting_language =
      StringResource(R.string.setting_language)

    /**
     * Each getter exposes one private val and does no lookup of its own. The displayed text is
     * read only when a caller resolves the returned StringResource. Getter names are the property
     * name with its first letter capitalised and underscores kept, e.g. important_notice_title ->
     * getImportant_notice_title. Callers reach resources only through these names, so renaming a
     * getter breaks every caller, even when the property stays the same.
     */
    fun getStock_screener_message_success_edit() = Stock_screener_message_success_edit
    fun getStock_screener_message_suceess_delete() = Stock_screener_message_suceess_delete
    fun getStock_screener_message_suceess_add_watchlist() = Stock_screener_message_suceess_add_watchlist
    fun getStock_screener_message_aleady_added_watchlist() = Stock_screener_message_aleady_added_watchlist
    fun getStock_screener_message_add_hk_watchlist() = Stock_screener_message_add_hk_watchlist
    fun getStock_screener_message_add_hk_portfolio() = Stock_screener_message_add_hk_portfolio
    fun getStock_screener_message_added_hk_watchlist() = Stock_screener_message_added_hk_watchlist
    fun getStock_screener_message_added_hk_portfolio() = Stock_screener_message_added_hk_portfolio
    fun getStock_screener_watchlist_added_successfully() = Stock_screener_watchlist_added_successfully
    fun getStock_screener_portfolio_added_successfully() = Stock_screener_portfolio_added_successfully
    fun getStock_screener_watchlist_already_has() = Stock_screener_watchlist_already_has
    fun getStock_screener_portfolio_already_has() = Stock_screener_portfolio_already_has
    fun getStock_screener_watchlist_max() = Stock_screener_watchlist_max
    fun getStock_screener_portfolio_max() = Stock_screener_portfolio_max
    fun getImportant_notice_title() = important_notice_title
    fun getMenu() = menu
    fun getMenu_portfolio() = menu_portfolio
    fun getMenu_account_services() = menu_account_services
    fun getMenu_fund_transfer() = menu_fund_transfer
    fun getMenu_fund_transfer_deposit() = menu_fund_transfer_deposit
    fun getMenu_fund_transfer_withdrawal() = menu_fund_transfer_withdrawal
    fun getMenu_fund_transfer_transaction_history() = menu_fund_transfer_transaction_history
    fun getMenu_foreign_exchange() = menu_foreign_exchange
    fun getMenu_eipo() = menu_eipo
    fun getMenu_eipo_subscription() = menu_eipo_subscription
    fun getMenu_eipo_ipo_details() = menu_eipo_ipo_details
    fun getMenu_seminar() = menu_seminar
    fun getMenu_promotion() = menu_promotion
    fun getMenu_help_center() = menu_help_center
    fun getMenu_contact_us() = menu_contact_us
    fun getMenu_settings() = menu_settings
    fun getMenu_logout() = menu_logout
    fun getMenu_hkidr() = menu_hkidr
    fun getMenu_price_alert() = menu_price_alert
    fun getSetting_account_management() = setting_account_management
    fun getSetting_access_right() = setting_access_right
    fun getSetting_change_username() = setting_change_username
    fun getSetting_change_username_client_account_code() = setting_change_username_client_account_code
    fun getSetting_change_username_client_account_name() = setting_change_username_client_account_name
    fun getSetting_change_username_login_username() = setting_change_username_login_username
    fun getSetting_change_username_empty_new_username() = setting_change_username_empty_new_username
    fun getSetting_change_username_changing_username() = setting_change_username_changing_username
    fun getSetting_change_username_success() = setting_change_username_success
    fun getSetting_change_password() = setting_change_password
    fun getSetting_change_password_current_password() = setting_change_password_current_password
    fun getSetting_change_password_new_password() = setting_change_password_new_password
    fun getSetting_language() = setting_language

    fun getSetting_change_password_confirm_password() = setting_change_password_confirm_password
    fun getSetting_change_password_rule()= setting_change_password_rule
    fun getSetting_change_password_rule_content()= setting_change_password_rule_content
    fun getSetting_change_password_note()= setting_change_password_note
    fun getSetting_change_password_note_content()= setting_change_password_note_content
    fun getSetting_change_password_button()= setting_change_password_button
    fun getSetting_change_password_empty_old_password() = setting_change_password_empty_old_password
    fun getSetting_change_password_empty_new_password() = setting_change_password_empty_new_password
    fun getSetting_change_password_empty_confirm_new_password() = setting_change_password_empty_confirm_new_password
    fun getSetting_change_password_new_password_mismatch() = setting_change_password_new_password_mismatch
    fun getSetting_change_password_changing_password() = setting_change_password_changing_password
    fun getSetting_change_password_success() = setting_change_password_success
    fun getSetting_change_email_notification() = setting_change_email_notification

    fun getSetting_change_email_notification_yes() = setting_change_email_notification_yes
    fun getSetting_change_email_notification_no() = setting_change_email_notification_no
    fun getSetting_change_email_notification_confirmation() = setting_change_email_notification_confirmation

    fun getSetting_language_color() = setting_language_color

    fun getSetting_up_down_color() = setting_up_down_color
    fun getSetting_up_down_color_red_up() = setting_up_down_color_red_up
    fun getSetting_up_down_color_green_down() = setting_up_down_color_green_down
    fun getSetting_up_down_color_green_up() = setting_up_down_color_green_up
    fun getSetting_up_down_color_red_down() = setting_up_down_color_red_down

    fun getSetting_access_right_hk_title() = setting_access_right_hk_title
    fun getSetting_access_right_a_title() = setting_access_right_a_title

    fun getSetting_access_right_us_title() = setting_access_right_us_title

    fun getSetting_access_right_hk_dlss() = setting_access_right_hk_dlss
    fun getSetting_access_right_hk_rtss() = setting_access_right_hk_rtss
    fun getSetting_access_right_hk_levy() = setting_access_right_hk_levy
    fun getSetting_access_right_hk_ss() = setting_access_right_hk_ss
    fun getSetting_access_right_a_default() = setting_access_right_a_default
    fun getSetting_access_right_a_web_ss() = setting_access_right_a_web_ss
    fun getSetting_access_right_us_dlss() = setting_access_right_us_dlss
    fun getSetting_access_right_us_ss() = setting_access_right_us_ss
    fun getSetting_access_right_unknown() = setting_access_right_unknown

    fun getSetting_screen_notification() = setting_screen_notification
    fun getSetting_notification() = setting_notification
    fun getSetting_switch_lan_us_stock_name() = setting_switch_lan_us_stock_name
    fun getSetting_notification_type_news_mkt() = setting_notification_type_news_mkt
    fun getSetting_notification_type_news_ipo() = setting_notification_type_news_ipo
    fun getSetting_notification_type_news_short_sell() = setting_notification_type_news_short_sell
    fun getSetting_notification_type_news_highlight() = setting_notification_type_news_highlight
    fun getSetting_notification_type_news_latest_news() = setting_notification_type_news_latest_news
    fun getSetting_notification_dividend_alert() = setting_notification_dividend_alert
    fun getSetting_notification_dividend_exdate() = setting_notification_dividend_exdate
    fun getSetting_notification_dividend_payable() = setting_notification_dividend_payable
    fun getSetting_notification_dividend_exdate_register_success() = setting_notification_dividend_exdate_register_success
    fun getSetting_notification_dividend_exdate_register_false() = setting_notification_dividend_exdate_register_false
    fun getSetting_notification_dividend_exdate_cancel_success() = setting_notification_dividend_exdate_cancel_success
    fun getSetting_notification_dividend_exdate_cancel_false() = setting_notification_dividend_exdate_cancel_false
    fun getSetting_notification_dividend_payable_register_success() = setting_notification_dividend_payable_register_success
    fun getSetting_notification_dividend_payable_register_false() = setting_notification_dividend_payable_register_false
    fun getSetting_notification_dividend_payable_cancel_success() = setting_notification_dividend_payable_cancel_success
    fun getSetting_notification_dividend_payable_cancel_false() = setting_notification_dividend_payable_cancel_false
    fun getSetting_notification_message_enable_failed() = setting_notification_message_enable_failed
    fun getSetting_data() = setting_data
    fun getSetting_data_usage() = setting_data_usage
    fun getSetting_clear_cache() = setting_clear_cache
    fun getSetting_clear_cache_button_restart() = setting_clear_cache_button_restart
    fun getSetting_clear_cache_button_cancel() = setting_clear_cache_button_cancel
    fun getSetting_about_app() = setting_about_app
    fun getSetting_disclaimer_text() = setting_disclaimer_text
    fun getSetting_disclaimer_title() = setting_disclaimer_title
    fun getSetting_clear_cache_message() = setting_clear_cache_message

    /**
     * From here on, the getters declare StringResource as their return type explicitly. The
     * expression-bodied getters above infer their type from the property instead. If a property's
     * declared type changed, those getters would change their public return type silently, while
     * these would stop compiling.
     */
    fun getHtml_assets_contact_us_content(): StringResource {
      return html_assets_contact_us_content
    }

    fun getHtml_assets_edda_receive_time(): StringResource {
      return html_assets_edda_receive_time
    }

    fun getHtml_assets_edda_register_agreement(): StringResource {
      return html_assets_edda_register_agreement
    }

    fun getHtml_assets_news_content(): StringResource {
      return html_assets_news_content
    }

    fun getHtml_assets_eipo_disclaimer(): StringResource {
      return html_assets_eipo_disclaimer
    }

    fun getLogin_input_hint_username(): StringResource {
      return login_input_hint_username
    }

    fun getLogin_input_hint_password(): StringResource {
      return login_input_hint_password
    }

    fun getLogin_button_forget_password(): StringResource {
      return login_button_forget_password
    }

    fun getLogin_checkbox_remember_username(): StringResource {
      return login_checkbox_remember_username
    }

    fun getLogin_checkbox_login_from_mainland_china(): StringResource {
      return login_checkbox_login_from_mainland_china
    }

    fun getLogin_button_login(): StringResource {
      return login_button_login
    }

    fun getLogin_remarks_1(): StringResource {
      return login_remarks_1
    }

    fun getLogin_remarks_1_key(): StringResource {
      return login_remarks_1_key
    }

    fun getLogin_remarks_1_url(): StringResource {
      return login_remarks_1_url
    }

    fun getLogin_remarks_2_1(): StringResource {
      return login_remarks_2_1
    }

    fun getLogin_remarks_2_2(): StringResource {
      return login_remarks_2_2
    }

    fun getLogin_button_sign_up(): StringResource {
      return login_button_sign_up
    }

    fun getLogin_open_account_close(): StringResource {
      return login_open_account_close
    }

    fun getLogin_disclaimer(): StringResource {
      return login_disclaimer
    }

    fun getLogin_version(): StringResource {
      return login_version
    }

    fun getLogin_help_username(): StringResource {
      return login_help_username
    }

    fun getLogin_help_password(): StringResource {
      return login_help_password
    }

    fun getLogin_help_cn_login(): StringResource {
      return login_help_cn_login
    }

    fun getLogin_help_change_password(): StringResource {
      return login_help_change_password
    }

    fun getLogin_disclaimer_text(): StringResource {
      return login_disclaimer_text
    }

    fun getLogin_failed_invalid_user_info(): StringResource {
      return login_failed_invalid_user_info
    }

    fun getLogin_failed_first_login(): StringResource {
      return login_failed_first_login
    }

    fun getReset_password_title(): StringResource {
      return reset_password_title
    }

    fun getReset_password_success(): StringResource {
      return reset_password_success
    }

    fun getReset_password_mismatch(): StringResource {
      return reset_password_mismatch
    }

    fun getReset_password_tfa_connect_token(): StringResource {
      return reset_password_tfa_connect_token
    }

    fun getReset_password_verify_header(): StringResource {
      return reset_password_verify_header
    }

    fun getReset_password_verify_into(): StringResource {
      return reset_password_verify_into
    }

    fun getReset_password_verify_field_username(): StringResource {
      return reset_password_verify_field_username
    }

    fun getReset_password_verify_field_identifier_1(): StringResource {
      return reset_password_verify_field_identifier_1
    }

    fun getReset_password_verify_field_identifier_2(): StringResource {
      return reset_password_verify_field_identifier_2
    }

    fun getReset_password_verify_field_identifier_2_bold(): StringResource {
      return reset_password_verify_field_identifier_2_bold
    }

    fun getReset_password_verify_field_email(): StringResource {
      return reset_password_verify_field_email
    }

    fun getReset_password_verify_identifier_example(): StringResource {
      return reset_password_verify_identifier_example
    }

    fun getReset_password_verify_enquiry(): StringResource {
      return reset_password_verify_enquiry
    }

    fun getReset_password_reset_field_password(): StringResource {
      return reset_password_reset_field_password
    }

    /**
     * Same rule as for the other entries: the getter, the property and the R.string key keep one
     * shared spelling and must be renamed together.
     */
    fun getReset_password_reset_field_reenet(): StringResource {
      return reset_password_reset_field_reenet
    }

    fun getReset_password_reset_rule_title(): StringResource {
      return reset_password_reset_rule_title
    }

    fun getReset_password_reset_rule_content(): StringResource {
      return reset_password_reset_rule_content
    }

    fun getReset_password_reset_note_title(): StringResource {
      return reset_password_reset_note_title
    }

    fun getReset_password_reset_note_content(): StringResource {
      return reset_password_reset_note_content
    }

    fun getLogin_tfa_title(): StringResource {
      return login_tfa_title
    }

    fun getLogin_tfa_info_sms(): StringResource {
      return login_tfa_info_sms
    }

    fun getLogin_tfa_info_mobile(): StringResource {
      return login_tfa_info_mobile
    }

    fun getLogin_tfa_info_token(): StringResource {
      return login_tfa_info_token
    }

    fun getLogin_tfa_info_email(): StringResource {
      return login_tfa_info_email
    }

    fun getLogin_tfa_placeholder_sms(): StringResource {
      return login_tfa_placeholder_sms
    }

    fun getLogin_tfa_placeholder_mobile(): StringResource {
      return login_tfa_placeholder_mobile
    }

    fun getLogin_tfa_placeholder_token(): StringResource {
      return login_tfa_placeholder_token
    }

    fun getLogin_tfa_placeholder_email(): StringResource {
      return login_tfa_placeholder_email
    }

    fun getLogin_tfa_download_dialog_title_reminder(): StringResource {
      return login_tfa_download_dialog_title_reminder
    }

    fun getLogin_tfa_download_dialog_title_error(): StringResource {
      return login_tfa_download_dialog_title_error
    }

    fun getLogin_tfa_token_retrieve(): StringResource {
      return login_tfa_token_retrieve
    }

    fun getLogin_tfa_token_download(): StringResource {
      return login_tfa_token_download
    }

    fun getLogin_tfa_token_download_bold(): StringResource {
      return login_tfa_token_download_bold
    }

    fun getLogin_tfa_token_download_href(): StringResource {
      return login_tfa_token_download_href
    }

    fun getLogin_tfa_token_or(): StringResource {
      return login_tfa_token_or
    }
  }
}
