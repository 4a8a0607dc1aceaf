package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * Holds every shared string key used by the trading screens. Nothing here holds text. Each entry
 * only points at an Android string id, and the text for the current locale is looked up when the
 * resource is resolved.
 */
object SR {

    /**
     * The name is lower case so that callers write SR.strings.<key>. Each property name must match
     * its R.string key character for character, so keep the two in step. If a key is renamed or
     * removed in the resource files, the R.string reference here stops compiling until it is
     * changed to match.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * The entries from here up to the status codes are private, so only code inside this
         * object can reach them. Before a screen outside this object can show one of these labels,
         * it must be made public with an explicit StringResource type like the entries below it.
         */
        private val trade_place_order_bid_price = StringResource(R.string.trade_place_order_bid_price)
        private val trade_place_order_ask_qty = StringResource(R.string.trade_place_order_ask_qty)
        private val trade_place_order_ask_price = StringResource(R.string.trade_place_order_ask_price)
        private val trade_place_order_broker_queue = StringResource(R.string.trade_place_order_broker_queue)
        private val trade_place_order_bid_queue = StringResource(R.string.trade_place_order_bid_queue)
        private val trade_place_order_ask_queue = StringResource(R.string.trade_place_order_ask_queue)
        private val trade_condition_now = StringResource(R.string.trade_condition_now)
        private val trade_condition_ut = StringResource(R.string.trade_condition_ut)
        private val trade_condition_dt = StringResource(R.string.trade_condition_dt)
        private val trade_condition_hold = StringResource(R.string.trade_condition_hold)
        private val trade_condition_stop = StringResource(R.string.trade_condition_stop)
        private val trade_condition_oco = StringResource(R.string.trade_condition_oco)
        /**
         * The order type suffixes are kept exactly as written. If code elsewhere picks an entry by
         * its suffix, changing the case or the letters would break that lookup.
         */
        private val trade_order_type_l = StringResource(R.string.trade_order_type_l)
        private val trade_order_type_e = StringResource(R.string.trade_order_type_e)
        private val trade_order_type_s = StringResource(R.string.trade_order_type_s)
        private val trade_order_type_i = StringResource(R.string.trade_order_type_i)
        private val trade_order_type_a = StringResource(R.string.trade_order_type_a)
        private val trade_order_type_pl = StringResource(R.string.trade_order_type_pl)
        private val trade_order_type_m = StringResource(R.string.trade_order_type_m)
        private val trade_order_book_tab_all = StringResource(R.string.trade_order_book_tab_all)
        private val trade_order_book_tab_hk = StringResource(R.string.trade_order_book_tab_hk)
        private val trade_order_book_tab_ashare = StringResource(R.string.trade_order_book_tab_ashare)
        private val trade_order_book_tab_us = StringResource(R.string.trade_order_book_tab_us)
        private val trade_order_book_buy = StringResource(R.string.trade_order_book_buy)
        private val trade_order_book_sell = StringResource(R.string.trade_order_book_sell)
        private val trade_order_book_order_price = StringResource(R.string.trade_order_book_order_price)
        private val trade_order_book_order_type = StringResource(R.string.trade_order_book_order_type)
        private val trade_order_book_condition = StringResource(R.string.trade_order_book_condition)
        private val trade_order_book_ref_no = StringResource(R.string.trade_order_book_ref_no)
        private val trade_order_book_valid_til = StringResource(R.string.trade_order_book_valid_til)
        private val trade_order_book_cancel = StringResource(R.string.trade_order_book_cancel)
        private val trade_order_book_release = StringResource(R.string.trade_order_book_release)
        private val trade_order_book_modify = StringResource(R.string.trade_order_book_modify)
        /**
         * The status suffixes are a mix of single capital letters and three-letter codes. Keep
         * their case unchanged, because the name has to match the resource key exactly.
         */
        private val trade_order_status_P = StringResource(R.string.trade_order_status_P)
        private val trade_order_status_Q = StringResource(R.string.trade_order_status_Q)
        private val trade_order_status_E = StringResource(R.string.trade_order_status_E)
        private val trade_order_status_C = StringResource(R.string.trade_order_status_C)
        private val trade_order_status_X = StringResource(R.string.trade_order_status_X)
        private val trade_order_status_I = StringResource(R.string.trade_order_status_I)
        private val trade_order_status_FEX = StringResource(R.string.trade_order_status_FEX)
        private val trade_order_status_NEW = StringResource(R.string.trade_order_status_NEW)
        private val trade_order_status_PEX = StringResource(R.string.trade_order_status_PEX)
        private val trade_order_status_PRO = StringResource(R.string.trade_order_status_PRO)
        private val trade_order_status_WA = StringResource(R.string.trade_order_status_WA)
        private val trade_order_status_CAN = StringResource(R.string.trade_order_status_CAN)
        private val trade_order_status_REJ = StringResource(R.string.trade_order_status_REJ)
        /**
         * Public entries state their StringResource type explicitly. That way the public signature
         * does not depend on type inference, and changing the initializer cannot silently change
         * the type that callers see.
         */
        public val trade_order_message_reference_number: StringResource = StringResource(R.string.trade_order_message_reference_number)

        public val trade_order_cancel_title: StringResource = StringResource(R.string.trade_order_cancel_title)

        public val trade_order_cancel_title_success: StringResource = StringResource(R.string.trade_order_cancel_title_success)

        public val trade_order_cancel_title_failed: StringResource = StringResource(R.string.trade_order_cancel_title_failed)

        public val trade_order_release_title: StringResource = StringResource(R.string.trade_order_release_title)

        public val trade_order_release_title_success: StringResource = StringResource(R.string.trade_order_release_title_success)

        public val trade_order_release_title_failed: StringResource = StringResource(R.string.trade_order_release_title_failed)

        public val trade_order_modify_title_success: StringResource = StringResource(R.string.trade_order_modify_title_success)

        public val trade_order_modify_title_failed: StringResource = StringResource(R.string.trade_order_modify_title_failed)

        public val trade_order_detail_title: StringResource = StringResource(R.string.trade_order_detail_title)

        public val trade_order_detail_exeprice_title: StringResource = StringResource(R.string.trade_order_detail_exeprice_title)

        public val trade_order_detail_qty_title: StringResource = StringResource(R.string.trade_order_detail_qty_title)

        public val trade_order_detail_remark_title: StringResource = StringResource(R.string.trade_order_detail_remark_title)

        public val trade_order_detail_exe_price: StringResource = StringResource(R.string.trade_order_detail_exe_price)

        public val trade_order_detail_charge_tradingFee: StringResource = StringResource(R.string.trade_order_detail_charge_tradingFee)

        public val trade_order_detail_charge_levy: StringResource = StringResource(R.string.trade_order_detail_charge_levy)

        public val trade_order_detail_charge_clearingFee: StringResource = StringResource(R.string.trade_order_detail_charge_clearingFee)

        public val trade_order_detail_charge_commission: StringResource = StringResource(R.string.trade_order_detail_charge_commission)

        public val trade_order_detail_charge_stampDuty: StringResource = StringResource(R.string.trade_order_detail_charge_stampDuty)

        public val trade_order_detail_charge_SECFee: StringResource = StringResource(R.string.trade_order_detail_charge_SECFee)

        public val trade_order_detail_charge_handlingFee: StringResource = StringResource(R.string.trade_order_detail_charge_handlingFee)

        public val trade_order_detail_charge_secMgtFee: StringResource = StringResource(R.string.trade_order_detail_charge_secMgtFee)

        public val trade_order_detail_charge_transferFee: StringResource = StringResource(R.string.trade_order_detail_charge_transferFee)

        public val trade_portfolio_cash: StringResource = StringResource(R.string.trade_portfolio_cash)

        public val trade_portfolio_net: StringResource = StringResource(R.string.trade_portfolio_net)

        public val trade_portfolio_used_buying_power: StringResource = StringResource(R.string.trade_portfolio_used_buying_power)

        /**
         * The spelling of this name is the resource key's spelling. If it is corrected here and
         * not in the string resources as well, the build fails.
         */
        public val trade_portfolio_oustanding_buy: StringResource = StringResource(R.string.trade_portfolio_oustanding_buy)

        public val trade_portfolio_allowance: StringResource = StringResource(R.string.trade_portfolio_allowance)

        /**
         * The mixed case and spelling in this name come from the resource key. Rename both sides
         * together or neither.
         */
        public val trade_portfolio_buying_Bower_allowance: StringResource = StringResource(R.string.trade_portfolio_buying_Bower_allowance)

        public val trade_portfolio_field_name: StringResource = StringResource(R.string.trade_portfolio_field_name)

        public val trade_portfolio_field_code: StringResource = StringResource(R.string.trade_portfolio_field_code)

        public val trade_portfolio_field_market_value: StringResource = StringResource(R.string.trade_portfolio_field_market_value)

        public val trade_portfolio_field_quantity: StringResource = StringResource(R.string.trade_portfolio_field_quantity)

        public val trade_portfolio_field_nominal_price: StringResource = StringResource(R.string.trade_portfolio_field_nominal_price)

        public val trade_portfolio_field_previous_close: StringResource = StringResource(R.string.trade_portfolio_field_previous_close)

        public val trade_portfolio_field_previous_market_value: StringResource = StringResource(R.string.trade_portfolio_field_previous_market_value)

        public val trade_portfolio_field_reference_cost: StringResource = StringResource(R.string.trade_portfolio_field_reference_cost)

        public val trade_portfolio_field_unrealized_pl: StringResource = StringResource(R.string.trade_portfolio_field_unrealized_pl)

        public val trade_portfolio_sell_all: StringResource = StringResource(R.string.trade_portfolio_sell_all)

        public val trade_portfolio_delay: StringResource = StringResource(R.string.trade_portfolio_delay)

        public val trade_cash_overview_field_currency: StringResource = StringResource(R.string.trade_cash_overview_field_currency)

        public val trade_cash_overview_field_amount: StringResource = StringResource(R.string.trade_cash_overview_field_amount)

        public val trade_history_field_order_time: StringResource = StringResource(R.string.trade_history_field_order_time)

        public val trade_history_field_code: StringResource = StringResource(R.string.trade_history_field_code)

        public val trade_history_field_name: StringResource = StringResource(R.string.trade_history_field_name)

        public val trade_history_field_exe_price: StringResource = StringResource(R.string.trade_history_field_exe_price)

        public val trade_history_field_ref_no: StringResource = StringResource(R.string.trade_history_field_ref_no)

        public val trade_history_field_order_info: StringResource = StringResource(R.string.trade_history_field_order_info)

        public val trade_history_field_exe_time: StringResource = StringResource(R.string.trade_history_field_exe_time)

        public val trade_deposit_method_title: StringResource = StringResource(R.string.trade_deposit_method_title)

        public val trade_deposit_method_info_title: StringResource = StringResource(R.string.trade_deposit_method_info_title)

        public val trade_deposit_method_info_content: StringResource = StringResource(R.string.trade_deposit_method_info_content)

        public val trade_deposit_method_edda: StringResource = StringResource(R.string.trade_deposit_method_edda)

        public val trade_deposit_method_status_recommend: StringResource = StringResource(R.string.trade_deposit_method_status_recommend)

        public val trade_deposit_method_status_processing: StringResource = StringResource(R.string.trade_deposit_method_status_processing)

        public val trade_deposit_method_status_rejected: StringResource = StringResource(R.string.trade_deposit_method_status_rejected)

        public val trade_deposit_method_status_authorised: StringResource = StringResource(R.string.trade_deposit_method_status_authorised)

        public val trade_deposit_method_reminder_title: StringResource = StringResource(R.string.trade_deposit_method_reminder_title)

        public val trade_deposit_method_reminder_processing: StringResource = StringResource(R.string.trade_deposit_method_reminder_processing)

        public val trade_deposit_method_reminder_rejected: StringResource = StringResource(R.string.trade_deposit_method_reminder_rejected)

        public val trade_deposit_method_network_unstable: StringResource = StringResource(R.string.trade_deposit_method_network_unstable)

        public val trade_deposit_re_register: StringResource = StringResource(R.string.trade_deposit_re_register)

        public val trade_deposit_edda_register_notice_title: StringResource = StringResource(R.string.trade_deposit_edda_register_notice_title)

        public val trade_deposit_edda_register_notice_content: StringResource = StringResource(R.string.trade_deposit_edda_register_notice_content)

        public val trade_deposit_edda_register_notice_confirm: StringResource = StringResource(R.string.trade_deposit_edda_register_notice_confirm)

        public val trade_deposit_edda_register_title: StringResource = StringResource(R.string.trade_deposit_edda_register_title)

        public val trade_deposit_edda_register_field_name: StringResource = StringResource(R.string.trade_deposit_edda_register_field_name)

        public val trade_deposit_edda_register_field_accountNumber: StringResource = StringResource(R.string.trade_deposit_edda_register_field_accountNumber)

        public val trade_deposit_edda_register_field_bankAccount: StringResource = StringResource(R.string.trade_deposit_edda_register_field_bankAccount)

        public val trade_deposit_edda_register_field_identityType: StringResource = StringResource(R.string.trade_deposit_edda_register_field_identityType)

        /**
         * This name ends in a bare underscore, with no code after the prefix. It is a separate key
         * from the coded entries below, and it must keep that exact spelling.
         */
        public val trade_deposit_edda_register_identityType_: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_)

        /**
         * The identity type entries share one prefix and differ only in their suffix. Every suffix
         * added here needs a matching key in each locale's string file. Without it, the R.string
         * reference does not compile.
         */
        public val trade_deposit_edda_register_identityType_IDHK: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_IDHK)

        public val trade_deposit_edda_register_identityType_IDCN: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_IDCN)

        public val trade_deposit_edda_register_identityType_PMCN: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_PMCN)

        public val trade_deposit_edda_register_identityType_PPCN: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_PPCN)

        public val trade_deposit_edda_register_identityType_IDMC: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_IDMC)

        public val trade_deposit_edda_register_identityType_PPOTH: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_PPOTH)

        public val trade_deposit_edda_register_identityType_X: StringResource = StringResource(R.string.trade_deposit_edda_register_identityType_X)

        public val trade_deposit_edda_register_field_identityNumber: StringResource = StringResource(R.string.trade_deposit_edda_register_field_identityNumber)

        /**
         * Only PPOTH and X have a placeholder entry among the identity types. Any other type needs
         * its own key added here before it can show a placeholder.
         */
        public val trade_deposit_edda_register_identityNumber_placeholder_PPOTH: StringResource = StringResource(R.string.trade_deposit_edda_register_identityNumber_placeholder_PPOTH)

        public val trade_deposit_edda_register_identityNumber_placeholder_X: StringResource = StringResource(R.string.trade_deposit_edda_register_identityNumber_placeholder_X)

        public val trade_deposit_edda_register_field_currency: StringResource = StringResource(R.string.trade_deposit_edda_register_field_currency)

        /**
         * The registration form offers labels for HKD and CNY only. A third currency needs new
         * entries here, under bankAccountType_ and under the deposit currency keys, so that all
         * three lists stay aligned.
         */
        public val trade_deposit_edda_register_currency_HKD: StringResource = StringResource(R.string.trade_deposit_edda_register_currency_HKD)

        public val trade_deposit_edda_register_currency_CNY: StringResource = StringResource(R.string.trade_deposit_edda_register_currency_CNY)

        /**
         * This name ends in a bare underscore, the same as the identityType_ entry. It is a
         * distinct key from the HKD and CNY entries that follow.
         */
        public val trade_deposit_edda_register_bankAccountType_: StringResource = StringResource(R.string.trade_deposit_edda_register_bankAccountType_)

        public val trade_deposit_edda_register_bankAccountType_HKD: StringResource = StringResource(R.string.trade_deposit_edda_register_bankAccountType_HKD)

        public val trade_deposit_edda_register_bankAccountType_CNY: StringResource = StringResource(R.string.trade_deposit_edda_register_bankAccountType_CNY)

        public val trade_deposit_edda_register_field_agreement: StringResource = StringResource(R.string.trade_deposit_edda_register_field_agreement)

        /**
         * The agreement text, its key and its link are three separate resources. Each one can be
         * translated or changed per locale on its own, so keep all three present in every locale.
         */
        public val trade_deposit_edda_register_field_agreement_key: StringResource = StringResource(R.string.trade_deposit_edda_register_field_agreement_key)

        /**
         * This link is held as a string resource, so each locale's string file supplies its own
         * value. Changing it in one locale does not change it in the others.
         */
        public val trade_deposit_edda_register_field_agreement_url: StringResource = StringResource(R.string.trade_deposit_edda_register_field_agreement_url)

        public val trade_deposit_edda_register_error_title: StringResource = StringResource(R.string.trade_deposit_edda_register_error_title)

        public val trade_deposit_edda_register_error_name: StringResource = StringResource(R.string.trade_deposit_edda_register_error_name)

        public val trade_deposit_edda_register_error_bankAccount: StringResource = StringResource(R.string.trade_deposit_edda_register_error_bankAccount)

        public val trade_deposit_edda_register_error_identityType: StringResource = StringResource(R.string.trade_deposit_edda_register_error_identityType)

        public val trade_deposit_edda_register_error_identityNumber: StringResource = StringResource(R.string.trade_deposit_edda_register_error_identityNumber)

        public val trade_deposit_edda_register_error_agreement: StringResource = StringResource(R.string.trade_deposit_edda_register_error_agreement)

        public val trade_deposit_edda_register_reminder_title: StringResource = StringResource(R.string.trade_deposit_edda_register_reminder_title)

        public val trade_deposit_edda_register_reminder_accountNumber: StringResource = StringResource(R.string.trade_deposit_edda_register_reminder_accountNumber)

        public val trade_deposit_edda_register_reminder_bankAccount: StringResource = StringResource(R.string.trade_deposit_edda_register_reminder_bankAccount)

        public val trade_deposit_edda_register_reminder_identityType: StringResource = StringResource(R.string.trade_deposit_edda_register_reminder_identityType)

        public val trade_deposit_edda_register_confirm_title: StringResource = StringResource(R.string.trade_deposit_edda_register_confirm_title)

        public val trade_deposit_edda_register_success_title: StringResource = StringResource(R.string.trade_deposit_edda_register_success_title)

        public val trade_deposit_edda_register_success_time_title: StringResource = StringResource(R.string.trade_deposit_edda_register_success_time_title)

        public val trade_deposit_edda_register_success_time_remark: StringResource = StringResource(R.string.trade_deposit_edda_register_success_time_remark)

        public val trade_deposit_edda_register_success_other_title: StringResource = StringResource(R.string.trade_deposit_edda_register_success_other_title)

        public val trade_deposit_edda_register_success_other_button: StringResource = StringResource(R.string.trade_deposit_edda_register_success_other_button)

        public val trade_deposit_edda_title: StringResource = StringResource(R.string.trade_deposit_edda_title)

        public val trade_deposit_edda_field_bankAccount: StringResource = StringResource(R.string.trade_deposit_edda_field_bankAccount)

        public val trade_deposit_edda_field_amount: StringResource = StringResource(R.string.trade_deposit_edda_field_amount)

        /**
         * These deposit currency labels are separate from the registration currency labels above,
         * even though both cover HKD and CNY. Editing one set does not change the other.
         */
        public val trade_deposit_edda_currency_HKD: StringResource = StringResource(R.string.trade_deposit_edda_currency_HKD)

        public val trade_deposit_edda_currency_CNY: StringResource = StringResource(R.string.trade_deposit_edda_currency_CNY)

        public val trade_deposit_edda_amount_placeholder: StringResource = StringResource(R.string.trade_deposit_edda_amount_placeholder)

        public val trade_deposit_edda_field_receiveTime: StringResource = StringResource(R.string.trade_deposit_edda_field_receiveTime)

        public val trade_deposit_edda_confirm_title: StringResource = StringResource(R.string.trade_deposit_edda_confirm_title)

        public val trade_deposit_edda_success_title: StringResource = StringResource(R.string.trade_deposit_edda_success_title)

        public val trade_deposit_edda_success_field_refNumber: StringResource = StringResource(R.string.trade_deposit_edda_success_field_refNumber)

        public val trade_deposit_edda_success_field_accountNo: StringResource = StringResource(R.string.trade_deposit_edda_success_field_accountNo)

        public val trade_deposit_edda_success_field_method: StringResource = StringResource(R.string.trade_deposit_edda_success_field_method)

        public val trade_deposit_edda_success_field_instructionDate: StringResource = StringResource(R.string.trade_deposit_edda_success_field_instructionDate)

        public val trade_deposit_edda_error_maxLimit: StringResource = StringResource(R.string.trade_deposit_edda_error_maxLimit)

        public val trade_deposit_edda_receiveTime_title: StringResource = StringResource(R.string.trade_deposit_edda_receiveTime_title)

        /**
         * The trade_history_* keys below are separate from the trade_history_field_* keys above,
         * even where their names look alike. Changing a label in one group does not change the
         * other.
         */
        public val trade_history_drop_down_title: StringResource = StringResource(R.string.trade_history_drop_down_title)

        public val trade_history_order_time: StringResource = StringResource(R.string.trade_history_order_time)

        public val trade_history_name: StringResource = StringResource(R.string.trade_history_name)

        public val trade_history_code: StringResource = StringResource(R.string.trade_history_code)

        public val trade_history_execute_price: StringResource = StringResource(R.string.trade_history_execute_price)

        public val trade_history_ref_num: StringResource = StringResource(R.string.trade_history_ref_num)

        /**
         * The time format and order format entries are kept as single resources, so every locale
         * supplies its own pattern. Any placeholders in the text must match the arguments that the
         * caller passes.
         */
        public val trade_history_execute_time_format: StringResource = StringResource(R.string.trade_history_execute_time_format)

        public val trade_history_order_format: StringResource = StringResource(R.string.trade_history_order_format)

        public val trade_history_buy: StringResource = StringResource(R.string.trade_history_buy)

        public val trade_history_sell: StringResource = StringResource(R.string.trade_history_sell)

        public val trade_transaction_history_title: StringResource = StringResource(R.string.trade_transaction_history_title)

        public val trade_transaction_history_edda_title: StringResource = StringResource(R.string.trade_transaction_history_edda_title)

        public val trade_transaction_history_deposit_title: StringResource = StringResource(R.string.trade_transaction_history_deposit_title)

        public val trade_transaction_history_deposit_field_instructionAmount: StringResource = StringResource(R.string.trade_transaction_history_deposit_field_instructionAmount)

        public val trade_transaction_history_deposit_field_refNumber: StringResource = StringResource(R.string.trade_transaction_history_deposit_field_refNumber)

        public val trade_transaction_history_deposit_field_bankAccount: StringResource = StringResource(R.string.trade_transaction_history_deposit_field_bankAccount)

        /**
         * This is the bank account label used when the deposit method is eDDA. It is separate from
         * the field label above, so the two can differ.
         */
        public val trade_transaction_history_deposit_bankAccount_edda: StringResource = StringResource(R.string.trade_transaction_history_deposit_bankAccount_edda)

        public val trade_transaction_history_deposit_field_accountNo: StringResource = StringResource(R.string.trade_transaction_history_deposit_field_accountNo)

        public val trade_transaction_history_deposit_field_depositAmount: StringResource = StringResource(R.string.trade_transaction_history_deposit_field_depositAmount)

        public val trade_transaction_history_deposit_field_method: StringResource = StringResource(R.string.trade_transaction_history_deposit_field_method)

    }
}
