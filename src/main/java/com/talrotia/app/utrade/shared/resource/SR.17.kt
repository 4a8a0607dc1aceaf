package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * Each entry wraps the Android R.string id of the same name, so shared code refers to these texts
 * through moko-resources rather than through R directly.
 */
object SR {
    /**
     * Every property name mirrors its resource key exactly. R.string is generated from the
     * resource files, so a key removed or renamed there stops this file compiling until the
     * matching property is changed too.
     */
    object strings: ResourceContainer<StringResource> {
        val trade_place_order_confirmation_remark_order_change = StringResource(R.string.trade_place_order_confirmation_remark_order_change)
        val trade_place_order_confirmation_confirm_question = StringResource(R.string.trade_place_order_confirmation_confirm_question)
        val trade_modify_order_ref_number = StringResource(R.string.trade_modify_order_ref_number)
        val trade_place_order_new_order_message_success = StringResource(R.string.trade_place_order_new_order_message_success)
        val trade_place_order_new_order_message_fail = StringResource(R.string.trade_place_order_new_order_message_fail)
        val trade_place_order_error_invalid_stock_code = StringResource(R.string.trade_place_order_error_invalid_stock_code)
        val trade_place_order_error_invalid_price = StringResource(R.string.trade_place_order_error_invalid_price)
        val trade_place_order_error_invalid_qty = StringResource(R.string.trade_place_order_error_invalid_qty)
        /**
         * The camel-case trigPrice is kept because the property must match the resource key, not
         * this file's snake_case pattern.
         */
        val trade_place_order_error_invalid_trigPrice = StringResource(R.string.trade_place_order_error_invalid_trigPrice)
        /**
         * The buy and sell variants sit beside the general trigger-price error above; which one is
         * shown is left to the caller.
         */
        val trade_place_order_error_invalid_trigPrice_buy = StringResource(R.string.trade_place_order_error_invalid_trigPrice_buy)
        val trade_place_order_error_invalid_trigPrice_sell = StringResource(R.string.trade_place_order_error_invalid_trigPrice_sell)
        val trade_place_order_chart_title = StringResource(R.string.trade_place_order_chart_title)
        val trade_place_order_bid_qty = StringResource(R.string.trade_place_order_bid_qty)
        val trade_place_order_bid_price = StringResource(R.string.trade_place_order_bid_price)
        val trade_place_order_ask_qty = StringResource(R.string.trade_place_order_ask_qty)
        val trade_place_order_ask_price = StringResource(R.string.trade_place_order_ask_price)
        val trade_place_order_broker_queue = StringResource(R.string.trade_place_order_broker_queue)
        val trade_place_order_bid_queue = StringResource(R.string.trade_place_order_bid_queue)
        val trade_place_order_ask_queue = StringResource(R.string.trade_place_order_ask_queue)
        /**
         * The short suffixes on these condition keys are kept as the resource keys have them; the
         * wording shown for each lives in the string resources.
         */
        val trade_condition_now = StringResource(R.string.trade_condition_now)
        val trade_condition_ut = StringResource(R.string.trade_condition_ut)
        val trade_condition_dt = StringResource(R.string.trade_condition_dt)
        val trade_condition_hold = StringResource(R.string.trade_condition_hold)
        val trade_condition_stop = StringResource(R.string.trade_condition_stop)
        val trade_condition_oco = StringResource(R.string.trade_condition_oco)
        /**
         * The one- and two-letter order-type suffixes follow the resource keys as they stand;
         * their displayed text comes from the resources.
         */
        val trade_order_type_l = StringResource(R.string.trade_order_type_l)
        val trade_order_type_e = StringResource(R.string.trade_order_type_e)
        val trade_order_type_s = StringResource(R.string.trade_order_type_s)
        val trade_order_type_i = StringResource(R.string.trade_order_type_i)
        val trade_order_type_a = StringResource(R.string.trade_order_type_a)
        val trade_order_type_pl = StringResource(R.string.trade_order_type_pl)
        val trade_order_type_m = StringResource(R.string.trade_order_type_m)
        val trade_order_book_tab_all = StringResource(R.string.trade_order_book_tab_all)
        val trade_order_book_tab_hk = StringResource(R.string.trade_order_book_tab_hk)
        val trade_order_book_tab_ashare = StringResource(R.string.trade_order_book_tab_ashare)
        val trade_order_book_tab_us = StringResource(R.string.trade_order_book_tab_us)
        val trade_order_book_buy = StringResource(R.string.trade_order_book_buy)
        val trade_order_book_sell = StringResource(R.string.trade_order_book_sell)
        val trade_order_book_order_price = StringResource(R.string.trade_order_book_order_price)
        val trade_order_book_order_type = StringResource(R.string.trade_order_book_order_type)
        val trade_order_book_condition = StringResource(R.string.trade_order_book_condition)
        val trade_order_book_ref_no = StringResource(R.string.trade_order_book_ref_no)
        val trade_order_book_valid_til = StringResource(R.string.trade_order_book_valid_til)
        val trade_order_book_cancel = StringResource(R.string.trade_order_book_cancel)
        val trade_order_book_release = StringResource(R.string.trade_order_book_release)
    }
}
