package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * SR holds no state of its own. It only groups the nested strings container, so callers reach an
 * entry as SR.strings().name.
 */
class SR {

    /**
     * Every property here is a getter with no backing field, so a strings instance holds no state.
     * Creating several instances is cheap, and they all hand back the same shared objects. To add
     * an entry, declare a private companion value built from an R.string id, then a public getter
     * of the same name that reads it through Companion.
     */
    class strings : ResourceContainer<StringResource> {
        // Shared resource instances; the properties below return them.
        companion object {
            /**
             * Companion values are built once, when the companion is initialized, and reused for
             * every call afterwards. Two reads of the same getter therefore return the identical
             * StringResource, even from different strings instances, so a reference comparison
             * between them holds. If an R.string name below has no matching string resource, the
             * build fails here rather than at runtime.
             */
            private val trade_deposit_edda_register_reminder_title =
                StringResource(resourceId = R.string.trade_deposit_edda_register_reminder_title)
            /**
             * Each entry wraps exactly one Android string id. Renaming one means changing three
             * things together: the resource key, this private value and the public getter.
             */
            private val trade_deposit_edda_register_reminder_accountNumber =
                StringResource(resourceId = R.string.trade_deposit_edda_register_reminder_accountNumber)
            private val trade_deposit_edda_register_reminder_bankAccount =
                StringResource(resourceId = R.string.trade_deposit_edda_register_reminder_bankAccount)
            private val trade_deposit_edda_register_reminder_identityType =
                StringResource(resourceId = R.string.trade_deposit_edda_register_reminder_identityType)
            private val trade_deposit_edda_register_confirm_title =
                StringResource(resourceId = R.string.trade_deposit_edda_register_confirm_title)
            private val trade_deposit_edda_register_success_title =
                StringResource(resourceId = R.string.trade_deposit_edda_register_success_title)
            private val trade_deposit_edda_register_success_time_title =
                StringResource(resourceId = R.string.trade_deposit_edda_register_success_time_title)
            private val trade_deposit_edda_register_success_time_remark =
                StringResource(resourceId = R.string.trade_deposit_edda_register_success_time_remark)
            private val trade_deposit_edda_register_success_other_title =
                StringResource(resourceId = R.string.trade_deposit_edda_register_success_other_title)
            private val trade_deposit_edda_register_success_other_button =
                StringResource(resourceId = R.string.trade_deposit_edda_register_success_other_button)
            private val trade_deposit_edda_title =
                StringResource(resourceId = R.string.trade_deposit_edda_title)
            private val trade_deposit_edda_field_bankAccount =
                StringResource(resourceId = R.string.trade_deposit_edda_field_bankAccount)
            private val trade_deposit_edda_field_amount =
                StringResource(resourceId = R.string.trade_deposit_edda_field_amount)
            /**
             * Each currency has its own resource entry. Supporting another currency means adding a
             * new companion value and getter pair; the existing entries cannot be reused for it.
             */
            private val trade_deposit_edda_currency_HKD =
                StringResource(resourceId = R.string.trade_deposit_edda_currency_HKD)
            private val trade_deposit_edda_currency_CNY =
                StringResource(resourceId = R.string.trade_deposit_edda_currency_CNY)
            private val trade_deposit_edda_amount_placeholder =
                StringResource(resourceId = R.string.trade_deposit_edda_amount_placeholder)
            private val trade_deposit_edda_field_receiveTime =
                StringResource(resourceId = R.string.trade_deposit_edda_field_receiveTime)
            private val trade_deposit_edda_confirm_title =
                StringResource(resourceId = R.string.trade_deposit_edda_confirm_title)
            private val trade_deposit_edda_success_title =
                StringResource(resourceId = R.string.trade_deposit_edda_success_title)
            private val trade_deposit_edda_success_field_refNumber =
                StringResource(resourceId = R.string.trade_deposit_edda_success_field_refNumber)
            private val trade_deposit_edda_success_field_accountNo =
                StringResource(resourceId = R.string.trade_deposit_edda_success_field_accountNo)
            private val trade_deposit_edda_success_field_method =
                StringResource(resourceId = R.string.trade_deposit_edda_success_field_method)
            private val trade_deposit_edda_success_field_instructionDate =
                StringResource(resourceId = R.string.trade_deposit_edda_success_field_instructionDate)
            /**
             * This entry is an ordinary resource like the rest. Any limit value the message refers
             * to is not held in this container.
             */
            private val trade_deposit_edda_error_maxLimit =
                StringResource(resourceId = R.string.trade_deposit_edda_error_maxLimit)
            private val trade_deposit_edda_receiveTime_title =
                StringResource(resourceId = R.string.trade_deposit_edda_receiveTime_title)
            private val trade_history_drop_down_title =
                StringResource(resourceId = R.string.trade_history_drop_down_title)
            private val trade_history_order_time =
                StringResource(resourceId = R.string.trade_history_order_time)
            private val trade_history_name =
                StringResource(resourceId = R.string.trade_history_name)
            private val trade_history_code =
                StringResource(resourceId = R.string.trade_history_code)
            private val trade_history_execute_price =
                StringResource(resourceId = R.string.trade_history_execute_price)
            private val trade_history_ref_num =
                StringResource(resourceId = R.string.trade_history_ref_num)
            /**
             * This and the next entry differ from plain labels only by resource key. The key names
             * the wording, and any date or order formatting is applied where the string is used,
             * not in this container.
             */
            private val trade_history_execute_time_format =
                StringResource(resourceId = R.string.trade_history_execute_time_format)
            private val trade_history_order_format =
                StringResource(resourceId = R.string.trade_history_order_format)
            /**
             * Buy and sell are two separate resources. A caller picks one per side, so any side
             * other than these two has no label in this container.
             */
            private val trade_history_buy =
                StringResource(resourceId = R.string.trade_history_buy)
            private val trade_history_sell =
                StringResource(resourceId = R.string.trade_history_sell)
            private val trade_transaction_history_title =
                StringResource(resourceId = R.string.trade_transaction_history_title)
            private val trade_transaction_history_edda_title =
                StringResource(resourceId = R.string.trade_transaction_history_edda_title)
            private val trade_transaction_history_deposit_title =
                StringResource(resourceId = R.string.trade_transaction_history_deposit_title)
            /**
             * The wrapped call layout is formatting only. It builds the same kind of single-id
             * StringResource as the one-line entries above.
             */
            private val trade_transaction_history_deposit_field_instructionAmount =
                StringResource(
                    resourceId =
                    R.string.trade_transaction_history_deposit_field_instructionAmount,
                )
            private val trade_transaction_history_deposit_field_method =
                StringResource(
                    resourceId =
                    R.string.trade_transaction_history_deposit_field_method,
                )
        }

        /**
         * The Companion qualifier is required. The public getter and the private companion value
         * share one name, and an unqualified name inside this getter resolves to the instance
         * property itself first. The getter would then call itself and overflow the stack instead
         * of returning the shared resource.
         */
        val trade_deposit_edda_register_reminder_title: StringResource
            get() = Companion.trade_deposit_edda_register_reminder_title

        val trade_deposit_edda_register_reminder_accountNumber: StringResource
            get() = Companion.trade_deposit_edda_register_reminder_accountNumber

        val trade_deposit_edda_register_reminder_bankAccount: StringResource
            get() = Companion.trade_deposit_edda_register_reminder_bankAccount

        val trade_deposit_edda_register_reminder_identityType: StringResource
            get() = Companion.trade_deposit_edda_register_reminder_identityType

        val trade_deposit_edda_register_confirm_title: StringResource
            get() = Companion.trade_deposit_edda_register_confirm_title

        val trade_deposit_edda_register_success_title: StringResource
            get() = Companion.trade_deposit_edda_register_success_title

        val trade_deposit_edda_register_success_time_title: StringResource
            get() = Companion.trade_deposit_edda_register_success_time_title

        val trade_deposit_edda_register_success_time_remark: StringResource
            get() = Companion.trade_deposit_edda_register_success_time_remark

        val trade_deposit_edda_register_success_other_title: StringResource
            get() = Companion.trade_deposit_edda_register_success_other_title

        val trade_deposit_edda_register_success_other_button: StringResource
            get() = Companion.trade_deposit_edda_register_success_other_button

        val trade_deposit_edda_title: StringResource
            get() = Companion.trade_deposit_edda_title

        val trade_deposit_edda_field_bankAccount: StringResource
            get() = Companion.trade_deposit_edda_field_bankAccount

        val trade_deposit_edda_field_amount: StringResource
            get() = Companion.trade_deposit_edda_field_amount

        /**
         * Like every getter, this returns the same object on each call. Holding onto the result is
         * equivalent to reading the property again.
         */
        val trade_deposit_edda_currency_HKD: StringResource
            get() = Companion.trade_deposit_edda_currency_HKD

        val trade_deposit_edda_currency_CNY: StringResource
            get() = Companion.trade_deposit_edda_currency_CNY

        val trade_deposit_edda_amount_placeholder: StringResource
            get() = Companion.trade_deposit_edda_amount_placeholder

        val trade_deposit_edda_field_receiveTime: StringResource
            get() = Companion.trade_deposit_edda_field_receiveTime

        val trade_deposit_edda_confirm_title: StringResource
            get() = Companion.trade_deposit_edda_confirm_title

        val trade_deposit_edda_success_title: StringResource
            get() = Companion.trade_deposit_edda_success_title

        val trade_deposit_edda_success_field_refNumber: StringResource
            get() = Companion.trade_deposit_edda_success_field_refNumber

        val trade_deposit_edda_success_field_accountNo: StringResource
            get() = Companion.trade_deposit_edda_success_field_accountNo

        val trade_deposit_edda_success_field_method: StringResource
            get() = Companion.trade_deposit_edda_success_field_method

        val trade_deposit_edda_success_field_instructionDate: StringResource
            get() = Companion.trade_deposit_edda_success_field_instructionDate

        val trade_deposit_edda_error_maxLimit: StringResource
            get() = Companion.trade_deposit_edda_error_maxLimit

        val trade_deposit_edda_receiveTime_title: StringResource
            get() = Companion.trade_deposit_edda_receiveTime_title

        val trade_history_drop_down_title: StringResource
            get() = Companion.trade_history_drop_down_title

        val trade_history_order_time: StringResource
            get() = Companion.trade_history_order_time

        val trade_history_name: StringResource
            get() = Companion.trade_history_name

        val trade_history_code: StringResource
            get() = Companion.trade_history_code

        val trade_history_execute_price: StringResource
            get() = Companion.trade_history_execute_price

        val trade_history_ref_num: StringResource
            get() = Companion.trade_history_ref_num

        val trade_history_execute_time_format: StringResource
            get() = Companion.trade_history_execute_time_format

        val trade_history_order_format: StringResource
            get() = Companion.trade_history_order_format

        val trade_history_buy: StringResource
            get() = Companion.trade_history_buy

        val trade_history_sell: StringResource
            get() = Companion.trade_history_sell

        val trade_transaction_history_title: StringResource
            get() = Companion.trade_transaction_history_title

        val trade_transaction_history_edda_title: StringResource
            get() = Companion.trade_transaction_history_edda_title

        val trade_transaction_history_deposit_title: StringResource
            get() = Companion.trade_transaction_history_deposit_title

        val trade_transaction_history_deposit_field_instructionAmount: StringResource
            get() = Companion.trade_transaction_history_deposit_field_instructionAmount

        /**
         * The getter name must match its companion value exactly. The qualified read is bound at
         * compile time, so a mismatch fails the build rather than returning a wrong string.
         */
        val trade_transaction_history_deposit_field_refNumber: StringResource
            get() = Companion.trade_transaction_history_deposit_field_refNumber

        val trade_transaction_history_deposit_field_bankAccount: StringResource
            get() = Companion.trade_transaction_history_deposit_field_bankAccount

        val trade_transaction_history_deposit_bankAccount_edda: StringResource
            get() = Companion.trade_transaction_history_deposit_bankAccount_edda

        val trade_transaction_history_deposit_field_accountNo: StringResource
            get() = Companion.trade_transaction_history_deposit_field_accountNo

        val trade_transaction_history_deposit_field_depositAmount: StringResource
            get() = Companion.trade_transaction_history_deposit_field_depositAmount

        val trade_transaction_history_deposit_field_method: StringResource
            get() = Companion.trade_transaction_history_deposit_field_method

        val trade_transaction_history_deposit_method_edda: StringResource
            get() = Companion.trade_transaction_history_deposit_method_edda

        val trade_transaction_history_deposit_field_instructionDate: StringResource
            get() = Companion.trade_transaction_history_deposit_field_instructionDate

        val trade_transaction_history_deposit_field_status: StringResource
            get() = Companion.trade_transaction_history_deposit_field_status

        /**
         * Only the status codes Y, N and REJ have a label in this container. Any other status
         * value has no matching entry here, so the caller has to handle it separately.
         */
        val trade_transaction_history_deposit_status_Y: StringResource
            get() = Companion.trade_transaction_history_deposit_status_Y

        val trade_transaction_history_deposit_status_N: StringResource
            get() = Companion.trade_transaction_history_deposit_status_N

        val trade_transaction_history_deposit_status_REJ: StringResource
            get() = Companion.trade_transaction_history_deposit_status_REJ

        val trade_transaction_history_deposit_field_fundTime: StringResource
            get() = Companion.trade_transaction_history_deposit_field_fundTime

        val trade_transaction_history_deposit_remark: StringResource
            get() = Companion.trade_transaction_history_deposit_remark

        val trade_transaction_history_deposit_no_record: StringResource
            get() = Companion.trade_transaction_history_deposit_no_record

        /**
         * These button labels are separate resources from the similarly worded entries elsewhere
         * in the file. Changing one does not change the others.
         */
        val trade_edda_next: StringResource
            get() = Companion.trade_edda_next

        val trade_edda_back: StringResource
            get() = Companion.trade_edda_back

        val trade_edda_confirm: StringResource
            get() = Companion.trade_edda_confirm

        val trade_edda_done: StringResource
            get() = Companion.trade_edda_done

        val trade_edda_callCS: StringResource
            get() = Companion.trade_edda_callCS

        val trade_promote_us_trade_message: StringResource
            get() = Companion.trade_promote_us_trade_message

        val trade_promote_us_trade_btn_contact_us: StringResource
            get() = Companion.trade_promote_us_trade_btn_contact_us

        val trade_promote_us_trade_btn_confirm: StringResource
            get() = Companion.trade_promote_us_trade_btn_confirm

        val research_hk_ashare: StringResource
            get() = Companion.research_hk_ashare

        val research_us: StringResource
            get() = Companion.research_us

        val research_video: StringResource
            get() = Companion.research_video

        val research_others: StringResource
            get() = Companion.research_others

        val eipo_subscription: StringResource
            get() = Companion.eipo_subscription

        val eipo_history: StringResource
            get() = Companion.eipo_history

        // EIPO Enquiry strings
        val eipo_enquiry_subscription_period: StringResource
            get() = Companion.eipo_enquiry_subscription_period

        val eipo_enquiry_margin_end_time: StringResource
            get() = Companion.eipo_enquiry_margin_end_time

        val eipo_enquiry_listing_price: StringResource
            get() = Companion.eipo_enquiry_listing_price

        val eipo_enquiry_allot_date: StringResource
            get() = Companion.eipo_enquiry_allot_date

        val eipo_enquiry_issue_amt: StringResource
            get() = Companion.eipo_enquiry_issue_amt

        val eipo_enquiry_listing_date: StringResource
            get() = Companion.eipo_enquiry_listing_date

        val eipo_enquiry_handling_fee: StringResource
            get() = Companion.eipo_enquiry_handling_fee

        val eipo_enquiry_financing: StringResource
            get() = Companion.eipo_enquiry_financing

        val eipo_enquiry_financing_yes: StringResource
            get() = Companion.eipo_enquiry_financing_yes

        val eipo_enquiry_financing_no: StringResource
            get() = Companion.eipo_enquiry_financing_no

        val eipo_enquiry_interest: StringResource
            get() = Companion.eipo_enquiry_interest

        val eipo_enquiry_max_loan_ratio: StringResource
            get() = Companion.eipo_enquiry_max_loan_ratio

        val eipo_enquiry_btn_prospectuses: StringResource
            get() = Companion.eipo_enquiry_btn_prospectuses

        val eipo_enquiry_btn_apply: StringResource
            get() = Companion.eipo_enquiry_btn_apply

        val eipo_enquiry_bcan_error_title: StringResource
            get() = Companion.eipo_enquiry_bcan_error_title

        val eipo_enquiry_bcan_error_message: StringResource
            get() = Companion.eipo_enquiry_bcan_error_message

        val eipo_disclaimer_agreement: StringResource
            get() = Companion.eipo_disclaimer_agreement

        val eipo_disclaimer_continue: StringResource
            get() = Companion.eipo_disclaimer_continue

        // EIPO Subscription strings
        val eipo_subscription_qty: StringResource
            get() = Companion.eipo_subscription_qty

        val eipo_subscription_stock_code: StringResource
            get() = Companion.eipo_subscription_stock_code

        val eipo_subscription_stock_name: StringResource
            get() = Companion.eipo_subscription_stock_name

        val eipo_subscription_app_amt: StringResource
            get() = Companion.eipo_subscription_app_amt

        val eipo_subscription_marginendtime: StringResource
            get() = Companion.eipo_subscription_marginendtime

        val eipo_subscription_ipo_finance: StringResource
            get() = Companion.eipo_subscription_ipo_finance

        val eipo_subscription_loan_financing: StringResource
            get() = Companion.eipo_subscription_loan_financing

        val eipo_subscription_deposit: StringResource
            get() = Companion.eipo_subscription_deposit

        val eipo_subscription_loan_amt: StringResource
            get() = Companion.eipo_subscription_loan_amt

        val eipo_subscription_max_loan_ratio: StringResource
            get() = Companion.eipo_subscription_max_loan_ratio

        val eipo_subscription_loan_rate: StringResource
            get() = Companion.eipo_subscription_loan_rate

        val eipo_subscription_loan_days: StringResource
            get() = Companion.eipo_subscription_loan_days

        val eipo_subscription_interest: StringResource
            get() = Companion.eipo_subscription_interest

        val eipo_subscription_deposit_amt: StringResource
            get() = Companion.eipo_subscription_deposit_amt

        val eipo_subscription_loan_select_select: StringResource
            get() = Companion.eipo_subscription_loan_select_select

        val eipo_subscription_loan_select_none: StringResource
            get() = Companion.eipo_subscription_loan_select_none

        /**
         * Each loan choice has its own entry, selected by the suffix after loan_select. A choice
         * outside these suffixes has no label here.
         */
        val eipo_subscription_loan_select_MR: StringResource
            get() = Companion.eipo_subscription_loan_select_MR

        val eipo_subscription_loan_select_LR: StringResource
            get() = Companion.eipo_subscription_loan_select_LR

        val eipo_subscription_loan_select_LA: StringResource
            get() = Companion.eipo_subscription_loan_select_LA

        val eipo_subscription_loan_select_DR: StringResource
            get() = Companion.eipo_subscription_loan_select_DR

        val eipo_subscription_loan_select_DA: StringResource
            get() = Companion.eipo_subscription_loan_select_DA

        val eipo_subscription_button_submit: StringResource
            get() = Companion.eipo_subscription_button_submit

        val eipo_subscription_button_reset: StringResource
            get() = Companion.eipo_subscription_button_reset

        val eipo_subscription_table_title: StringResource
            get() = Companion.eipo_subscription_table_title

        /**
         * Caution, success and failed titles are three independent resources. A dialog that shows
         * a title and a content string needs one entry from each group.
         */
        val eipo_subscription_alert_title_caution: StringResource
            get() = Companion.eipo_subscription_alert_title_caution

        val eipo_subscription_alert_title_success: StringResource
            get() = Companion.eipo_subscription_alert_title_success

        val eipo_subscription_alert_title_failed: StringResource
            get() = Companion.eipo_subscription_alert_title_failed

        val eipo_subscription_alert_content_success: StringResource
            get() = Companion.eipo_subscription_alert_content_success

        val eipo_subscription_alert_content_subscribed: StringResource
            get() = Companion.eipo_subscription_alert_content_subscribed

        val eipo_subscription_alert_content_failed: StringResource
            get() = Companion.eipo_subscription_alert_content_failed

        val eipo_subscription_alert_content_invalid: StringResource
            get() = Companion.eipo_subscription_alert_content_invalid

        val eipo_subscription_alert_content_confirm: StringResource
            get() = Companion.eipo_subscription_alert_content_confirm

        // EIPO History strings
        val eipo_history_input_time: StringResource
            get() = Companion.eipo_history_input_time

        val eipo_history_apply_quantity: StringResource
            get() = Companion.eipo_history_apply_quantity

        val eipo_history_apply_amount: StringResource
            get() = Companion.eipo_history_apply_amount

        val eipo_history_interest: StringResource
            get() = Companion.eipo_history_interest

        val eipo_history_deposit_amount: StringResource
            get() = Companion.eipo_history_deposit_amount

        val eipo_history_loan_amount: StringResource
            get() = Companion.eipo_history_loan_amount

        // IPO strings
        val ipo_info: StringResource
            get() = Companion.ipo_info

        val ipo_header_listing: StringResource
            get() = Companion.ipo_header_listing

        val ipo_header_listed: StringResource
            get() = Companion.ipo_header_listed

        val ipo_header_upcoming: StringResource
            get() = Companion.ipo_header_upcoming

        val ipo_industry: StringResource
            get() = Companion.ipo_industry

        val upcomingIPO_companyName: StringResource
            get() = Companion.upcomingIPO_companyName

        val upcomingIPO_applicationDate: StringResource
            get() = Companion.upcomingIPO_applicationDate

        val upcomingIPO_lastUpdate: StringResource
            get() = Companion.upcomingIPO_lastUpdate

        val upcomingIPO_board: StringResource
            get() = Companion.upcomingIPO_board

        val upcomingIPO_status: StringResource
            get() = Companion.upcomingIPO_status

        val ipo_nominal: StringResource
            get() = Companion.ipo_nominal

        val ipo_accchange: StringResource
            get() = Companion.ipo_accchange

        val ipo_listing_price: StringResource
            get() = Companion.ipo_listing_price

        val ipo_listing_date: StringResource
            get() = Companion.ipo_listing_date

        val ipo_list_date_open: StringResource
            get() = Companion.ipo_list_date_open

        val ipo_subrate: StringResource
            get() = Companion.ipo_subrate

        val ipo_lsr: StringResource
            get() = Companion.ipo_lsr

        val ipo_apply: StringResource
            get() = Companion.ipo_apply

        val ipo_subStart: StringResource
            get() = Companion.ipo_subStart

        val ipo_subEnd: StringResource
            get() = Companion.ipo_subEnd

        val ipo_result_ann: StringResource
            get() = Companion.ipo_result_ann

        val ipo_listing: StringResource
            get() = Companion.ipo_listing

        val ipo_uob_remark: StringResource
            get() = Companion.ipo_uob_remark

        val ipo_offer_price: StringResource
            get() = Companion.ipo_offer_price

        val ipo_admission_fee: StringResource
            get() = Companion.ipo_admission_fee

        /**
         * These getters start with a capital letter, unlike the rest. The name must still match
         * its companion value and its resource key exactly, or the build fails.
         */
        val Stock_screener: StringResource
            get() = Companion.Stock_screener

        val Stock_screener_hk_portfolio: StringResource
            get() = Companion.Stock_screener_hk_portfolio

        val Stock_screener_message_success_add: StringResource
            get() = Companion.Stock_screener_message_success_add

        /**
         * The number in this name is part of the resource key only. This container does not
         * enforce any watchlist or portfolio size.
         */
        val Stock_screener_message_watchlist_max50: StringResource
            get() = Companion.Stock_screener_message_watchlist_max50

        val Stock_screener_message_already_added: StringResource
            get() = Companion.Stock_screener_message_already_added

        val Stock_screener_message_portfolio_max50: StringResource
            get() = Companion.Stock_screener_message_portfolio_max50

        val Stock_screener_message_save: StringResource
            get() = Companion.Stock_screener_message_save

        val Stock_screener_message_input: StringResource
            get() = Companion.Stock_screener_message_input

        val Stock_screener_message_max_char: StringResource
            get() = Companion.Stock_screener_message_max_char

        val Stock_screener_message_successSave: StringResource
            get() = Companion.Stock_screener_message_successSave

        val Stock_screener_message_already_exist: StringResource
            get() = Companion.Stock_screener_message_already_exist
    }
}
