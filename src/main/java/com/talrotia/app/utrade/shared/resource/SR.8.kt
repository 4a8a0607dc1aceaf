package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

// String resource handles for the warrant filter, capital flow, southbound
// holding, quote indicator, event reminder and trade place-order screens.
@Suppress("ConstPropertyName", "ktlint:standard:property-naming", "ktlint:standard:multiline-expression-wrapping")
object SR {
    /**
     * Property names keep the exact spelling and casing of their R.string keys, such as lastTrDay,
     * XXL and VWAP. The naming lint checks are suppressed for that reason rather than the names
     * being changed. A renamed property would no longer line up with its key.
     */
    @Suppress("ConstPropertyName", "MatchingDeclarationName")
    object strings : ResourceContainer<StringResource> {
        /**
         * R is neither imported nor qualified, so it resolves to the R class of this package.
         * Every key named here must exist in that class's string resources, or this file stops
         * compiling. The handles are built together, once, when the object is first accessed,
         * because Kotlin runs all of an object's property initialisers at that point.
         */
        private val warrantcbbc_filter_lastTrDay_two = StringResource(R.string.warrantcbbc_filter_lastTrDay_two)
        private val warrantcbbc_filter_lastTrDay_three = StringResource(R.string.warrantcbbc_filter_lastTrDay_three)
        private val warrantcbbc_filter_lastTrDay_four = StringResource(R.string.warrantcbbc_filter_lastTrDay_four)
        private val warrantcbbc_filter_lastTrDay_five = StringResource(R.string.warrantcbbc_filter_lastTrDay_five)
        /**
         * Each "more" filter group is a title key followed by its option keys: moneyness In and
         * Out, gRatio One to Three, perOutQty One to Four. The suffixes are part of the key names,
         * so a new option needs a new string resource as well as a new entry here.
         */
        private val warrantcbbc_filter_more_moneyness_title = StringResource(R.string.warrantcbbc_filter_more_moneyness_title)
        private val warrantcbbc_filter_more_moneynessIn = StringResource(R.string.warrantcbbc_filter_more_moneynessIn)
        private val warrantcbbc_filter_more_moneynessOut = StringResource(R.string.warrantcbbc_filter_more_moneynessOut)
        private val warrantcbbc_filter_more_gRatio_title = StringResource(R.string.warrantcbbc_filter_more_gRatio_title)
        private val warrantcbbc_filter_more_gRatioOne = StringResource(R.string.warrantcbbc_filter_more_gRatioOne)
        private val warrantcbbc_filter_more_gRatioTwo = StringResource(R.string.warrantcbbc_filter_more_gRatioTwo)
        private val warrantcbbc_filter_more_gRatioThree = StringResource(R.string.warrantcbbc_filter_more_gRatioThree)
        private val warrantcbbc_filter_more_perOutQty_title = StringResource(R.string.warrantcbbc_filter_more_perOutQty_title)
        private val warrantcbbc_filter_more_perOutQtyOne = StringResource(R.string.warrantcbbc_filter_more_perOutQtyOne)
        private val warrantcbbc_filter_more_perOutQtyTwo = StringResource(R.string.warrantcbbc_filter_more_perOutQtyTwo)
        private val warrantcbbc_filter_more_perOutQtyThree = StringResource(R.string.warrantcbbc_filter_more_perOutQtyThree)
        private val warrantcbbc_filter_more_perOutQtyFour = StringResource(R.string.warrantcbbc_filter_more_perOutQtyFour)
        private val warrantcbbc_filter_more_exprice = StringResource(R.string.warrantcbbc_filter_more_exprice)
        private val warrantcbbc_filter_more_iv = StringResource(R.string.warrantcbbc_filter_more_iv)
        private val warrantcbbc_filter_more_prem = StringResource(R.string.warrantcbbc_filter_more_prem)
        private val warrantcbbc_filter_more_entitleR = StringResource(R.string.warrantcbbc_filter_more_entitleR)
        /**
         * rangeTitle, toStrikeTitle, upperStrikeTitle and lowerStrikeTitle are separate keys.
         * Renaming one title does not touch the others or their option keys.
         */
        private val warrantcbbc_filter_more_rangeTitle = StringResource(R.string.warrantcbbc_filter_more_rangeTitle)
        private val warrantcbbc_filter_more_rangeIn = StringResource(R.string.warrantcbbc_filter_more_rangeIn)
        private val warrantcbbc_filter_more_rangeOut = StringResource(R.string.warrantcbbc_filter_more_rangeOut)
        private val warrantcbbc_filter_more_toStrikeTitle = StringResource(R.string.warrantcbbc_filter_more_toStrikeTitle)
        private val warrantcbbc_filter_more_toStrikeOne = StringResource(R.string.warrantcbbc_filter_more_toStrikeOne)
        private val warrantcbbc_filter_more_toStrikeTwo = StringResource(R.string.warrantcbbc_filter_more_toStrikeTwo)
        private val warrantcbbc_filter_more_toStrikeThree = StringResource(R.string.warrantcbbc_filter_more_toStrikeThree)
        private val warrantcbbc_filter_more_toStrikeFour = StringResource(R.string.warrantcbbc_filter_more_toStrikeFour)
        private val warrantcbbc_filter_more_upperStrikeTitle = StringResource(R.string.warrantcbbc_filter_more_upperStrikeTitle)
        private val warrantcbbc_filter_more_lowerStrikeTitle = StringResource(R.string.warrantcbbc_filter_more_lowerStrikeTitle)
        private val warrantcbbc_filter_more_callPriceTitle = StringResource(R.string.warrantcbbc_filter_more_callPriceTitle)
        private val warrantcbbc_filter_more_error = StringResource(R.string.warrantcbbc_filter_more_error)
        private val warrantcbbc_filter_reset_btn = StringResource(R.string.warrantcbbc_filter_reset_btn)
        private val warrantcbbc_filter_confirm_btn = StringResource(R.string.warrantcbbc_filter_confirm_btn)
        private val capital_flow_section_title = StringResource(R.string.capital_flow_section_title)
        private val capital_flow_overall = StringResource(R.string.capital_flow_overall)
        /**
         * capital_flow_XXL through capital_flow_S are five independent keys. Each size label has
         * to be added or removed one by one, both here and in the string resources.
         */
        private val capital_flow_XXL = StringResource(R.string.capital_flow_XXL)
        private val capital_flow_XL = StringResource(R.string.capital_flow_XL)
        private val capital_flow_L = StringResource(R.string.capital_flow_L)
        private val capital_flow_M = StringResource(R.string.capital_flow_M)
        private val capital_flow_S = StringResource(R.string.capital_flow_S)
        private val capital_flow_allBuy_Sell = StringResource(R.string.capital_flow_allBuy_Sell)
        private val capital_flow_VWAP = StringResource(R.string.capital_flow_VWAP)
        private val capital_flow_vsPrvDay = StringResource(R.string.capital_flow_vsPrvDay)
        private val capital_flow_fiveDayAvg = StringResource(R.string.capital_flow_fiveDayAvg)
        private val capital_flow_favourable = StringResource(R.string.capital_flow_favourable)
        private val capital_flow_unfavourable = StringResource(R.string.capital_flow_unfavourable)
        private val capital_flow_net_buy = StringResource(R.string.capital_flow_net_buy)
        private val capital_flow_net_sell = StringResource(R.string.capital_flow_net_sell)
        private val capital_flow_netBuySell = StringResource(R.string.capital_flow_netBuySell)
        private val capital_flow_nominal = StringResource(R.string.capital_flow_nominal)
        private val capital_flow_turnover = StringResource(R.string.capital_flow_turnover)
        private val capital_flow_date = StringResource(R.string.capital_flow_date)
        private val capital_flow_ams = StringResource(R.string.capital_flow_ams)
        private val capital_flow_nonams = StringResource(R.string.capital_flow_nonams)
        private val capital_flow_mostact = StringResource(R.string.capital_flow_mostact)
        private val capital_flow_cur_nominal = StringResource(R.string.capital_flow_cur_nominal)
        /**
         * Under trans, each of buy, sell and other turnover has a label key and a matching _remark
         * key. A new turnover category needs both halves.
         */
        private val capital_flow_trans_turnoverTitle = StringResource(R.string.capital_flow_trans_turnoverTitle)
        private val capital_flow_trans_turnoverRemark = StringResource(R.string.capital_flow_trans_turnoverRemark)
        private val capital_flow_trans_buyturnover = StringResource(R.string.capital_flow_trans_buyturnover)
        private val capital_flow_trans_sellturnover = StringResource(R.string.capital_flow_trans_sellturnover)
        private val capital_flow_trans_otherturnover = StringResource(R.string.capital_flow_trans_otherturnover)
        private val capital_flow_trans_buyturnover_remark = StringResource(R.string.capital_flow_trans_buyturnover_remark)
        private val capital_flow_trans_sellturnover_remark = StringResource(R.string.capital_flow_trans_sellturnover_remark)
        private val capital_flow_trans_otherturnover_remark = StringResource(R.string.capital_flow_trans_otherturnover_remark)
        private val capital_flow_trend_title = StringResource(R.string.capital_flow_trend_title)
        private val capital_flow_trend_fiveMins = StringResource(R.string.capital_flow_trend_fiveMins)
        private val capital_flow_trend_remark = StringResource(R.string.capital_flow_trend_remark)
        private val capital_flow_trend_rt = StringResource(R.string.capital_flow_trend_rt)
        private val capital_flow_trend_daily = StringResource(R.string.capital_flow_trend_daily)
        private val capital_flow_trend_rt_userguide = StringResource(R.string.capital_flow_trend_rt_userguide)
        private val southbound_holding_title = StringResource(R.string.southbound_holding_title)
        private val southbound_holding_holdings = StringResource(R.string.southbound_holding_holdings)
        private val southbound_holding_holdingsPercent = StringResource(R.string.southbound_holding_holdingsPercent)
        private val southbound_holding_netShr = StringResource(R.string.southbound_holding_netShr)
        private val southbound_holding_userguide_title = StringResource(R.string.southbound_holding_userguide_title)
        private val southbound_holding_chartRemark_title = StringResource(R.string.southbound_holding_chartRemark_title)
        private val southbound_holding_noRelatedData = StringResource(R.string.southbound_holding_noRelatedData)
        /**
         * Several indicators come as a full key plus a separate _short key, for example 1mh, 1ml,
         * vcm, pos and cornerstone. cas has only its _short key in this object, so no long form of
         * it can be obtained from here.
         */
        private val quote_indicator_suspend = StringResource(R.string.quote_indicator_suspend)
        private val quote_indicator_nhigh = StringResource(R.string.quote_indicator_nhigh)
        private val quote_indicator_nlow = StringResource(R.string.quote_indicator_nlow)
        private val quote_indicator_1mh_short = StringResource(R.string.quote_indicator_1mh_short)
        private val quote_indicator_1mh = StringResource(R.string.quote_indicator_1mh)
        private val quote_indicator_1ml_short = StringResource(R.string.quote_indicator_1ml_short)
        private val quote_indicator_1ml = StringResource(R.string.quote_indicator_1ml)
        private val quote_indicator_52wh = StringResource(R.string.quote_indicator_52wh)
        private val quote_indicator_52wl = StringResource(R.string.quote_indicator_52wl)
        private val quote_indicator_vcm = StringResource(R.string.quote_indicator_vcm)
        private val quote_indicator_vcm_short = StringResource(R.string.quote_indicator_vcm_short)
        private val quote_indicator_pos = StringResource(R.string.quote_indicator_pos)
        private val quote_indicator_pos_short = StringResource(R.string.quote_indicator_pos_short)
        private val quote_indicator_cas_short = StringResource(R.string.quote_indicator_cas_short)
        /**
         * cornerstone has four keys: full, _short, _next and _today. Each is its own resource, and
         * changing one wording leaves the others as they are.
         */
        private val quote_indicator_cornerstone = StringResource(R.string.quote_indicator_cornerstone)
        private val quote_indicator_cornerstone_short = StringResource(R.string.quote_indicator_cornerstone_short)
        private val quote_indicator_cornerstone_next = StringResource(R.string.quote_indicator_cornerstone_next)
        private val quote_indicator_cornerstone_today = StringResource(R.string.quote_indicator_cornerstone_today)
        /**
         * Event reminder keys are grouped by the prefixes hk_, a_ and us_. The hk_ entries pair a
         * _short key with _next, _today or _latest variants. payable has no _next key, and
         * dividend_announcement has only _latest.
         */
        private val event_reminder_hk_day_unit = StringResource(R.string.event_reminder_hk_day_unit)
        private val event_reminder_hk_ex_date_short = StringResource(R.string.event_reminder_hk_ex_date_short)
        private val event_reminder_hk_ex_date_next = StringResource(R.string.event_reminder_hk_ex_date_next)
        private val event_reminder_hk_ex_date_today = StringResource(R.string.event_reminder_hk_ex_date_today)
        private val event_reminder_hk_payable_short = StringResource(R.string.event_reminder_hk_payable_short)
        private val event_reminder_hk_payable_today = StringResource(R.string.event_reminder_hk_payable_today)
        private val event_reminder_hk_dividend_announcement_short = StringResource(R.string.event_reminder_hk_dividend_announcement_short)
        private val event_reminder_hk_dividend_announcement_latest = StringResource(R.string.event_reminder_hk_dividend_announcement_latest)
        private val event_reminder_hk_result_announcement_short = StringResource(R.string.event_reminder_hk_result_announcement_short)
        private val event_reminder_hk_result_announcement_next = StringResource(R.string.event_reminder_hk_result_announcement_next)
        private val event_reminder_hk_result_announcement_today = StringResource(R.string.event_reminder_hk_result_announcement_today)
        private val event_reminder_hk_result_announcement_latest = StringResource(R.string.event_reminder_hk_result_announcement_latest)
        /**
         * Each a_ reminder is a _short key followed by its full key. ex_date is split into the
         * numbered keys ex_date1 to ex_date3, each with both forms.
         */
        private val event_reminder_a_new_listing_short = StringResource(R.string.event_reminder_a_new_listing_short)
        private val event_reminder_a_new_listing = StringResource(R.string.event_reminder_a_new_listing)
        private val event_reminder_a_ex_date1_short = StringResource(R.string.event_reminder_a_ex_date1_short)
        private val event_reminder_a_ex_date1 = StringResource(R.string.event_reminder_a_ex_date1)
        private val event_reminder_a_ex_date2_short = StringResource(R.string.event_reminder_a_ex_date2_short)
        private val event_reminder_a_ex_date2 = StringResource(R.string.event_reminder_a_ex_date2)
        private val event_reminder_a_ex_date3_short = StringResource(R.string.event_reminder_a_ex_date3_short)
        private val event_reminder_a_ex_date3 = StringResource(R.string.event_reminder_a_ex_date3)
        private val event_reminder_a_transfer_short = StringResource(R.string.event_reminder_a_transfer_short)
        private val event_reminder_a_transfer = StringResource(R.string.event_reminder_a_transfer)
        private val event_reminder_a_risk_short = StringResource(R.string.event_reminder_a_risk_short)
        private val event_reminder_a_risk = StringResource(R.string.event_reminder_a_risk)
        private val event_reminder_a_reforming_short = StringResource(R.string.event_reminder_a_reforming_short)
        private val event_reminder_a_reforming = StringResource(R.string.event_reminder_a_reforming)
        private val event_reminder_a_new_risk_short = StringResource(R.string.event_reminder_a_new_risk_short)
        private val event_reminder_a_new_risk = StringResource(R.string.event_reminder_a_new_risk)
        private val event_reminder_a_delist_short = StringResource(R.string.event_reminder_a_delist_short)
        private val event_reminder_a_delist = StringResource(R.string.event_reminder_a_delist)
        /**
         * For us_financial_status the full key comes before its _short key, the reverse of the a_
         * entries. Order here has no effect on lookup, since each handle is found by its own key.
         */
        private val event_reminder_us_financial_status = StringResource(R.string.event_reminder_us_financial_status)
        private val event_reminder_us_financial_status_short = StringResource(R.string.event_reminder_us_financial_status_short)
        private val quote_rtss_quotecount_message = StringResource(R.string.quote_rtss_quotecount_message)
        /**
         * The five trade section keys above the place_order group are plain labels. Each points to
         * one string resource.
         */
        private val trade_place_order = StringResource(R.string.trade_place_order)
        private val trade_order_book = StringResource(R.string.trade_order_book)
        private val trade_portfolio = StringResource(R.string.trade_portfolio)
        private val trade_cash_overview = StringResource(R.string.trade_cash_overview)
        private val trade_trade_history = StringResource(R.string.trade_trade_history)
        private val trade_place_order_market = StringResource(R.string.trade_place_order_market)
        private val trade_place_order_market_hk = StringResource(R.string.trade_place_order_market_hk)
        private val trade_place_order_market_ashare = StringResource(R.string.trade_place_order_market_ashare)
        private val trade_place_order_market_us = StringResource(R.string.trade_place_order_market_us)
        /**
         * trade_place_order_a_market_sha and _sza sit apart from the three
         * trade_place_order_market_* keys. A new market entry for one set does not add one to the
         * other.
         */
        private val trade_place_order_a_market_sha = StringResource(R.string.trade_place_order_a_market_sha)
        private val trade_place_order_a_market_sza = StringResource(R.string.trade_place_order_a_market_sza)
        private val trade_place_order_stock_code = StringResource(R.string.trade_place_order_stock_code)
        private val trade_place_order_order_qty = StringResource(R.string.trade_place_order_order_qty)
        private val trade_place_order_lot_size = StringResource(R.string.trade_place_order_lot_size)
        private val trade_place_order_order_price = StringResource(R.string.trade_place_order_order_price)
        private val trade_place_order_order_type = StringResource(R.string.trade_place_order_order_type)
        private val trade_place_order_condition = StringResource(R.string.trade_place_order_condition)
        private val trade_place_order_trigger_price = StringResource(R.string.trade_place_order_trigger_price)
        private val trade_place_order_stop_price = StringResource(R.string.trade_place_order_stop_price)
        private val trade_place_order_valid_til = StringResource(R.string.trade_place_order_valid_til)
        private val trade_place_order_nominal = StringResource(R.string.trade_place_order_nominal)
        /**
         * trade_place_order_buy and _sell are separate keys from
         * trade_place_order_confirmation_buy and _sell. The order form and the confirmation screen
         * can therefore word buy and sell differently, and editing one pair does not change the
         * other.
         */
        private val trade_place_order_buy = StringResource(R.string.trade_place_order_buy)
        private val trade_place_order_sell = StringResource(R.string.trade_place_order_sell)
        private val trade_place_order_confirmation_account = StringResource(R.string.trade_place_order_confirmation_account)
        private val trade_place_order_confirmation_exchange = StringResource(R.string.trade_place_order_confirmation_exchange)
        private val trade_place_order_confirmation_order_type = StringResource(R.string.trade_place_order_confirmation_order_type)
        private val trade_place_order_confirmation_buy_sell = StringResource(R.string.trade_place_order_confirmation_buy_sell)
        private val trade_place_order_confirmation_buy = StringResource(R.string.trade_place_order_confirmation_buy)
        private val trade_place_order_confirmation_sell = StringResource(R.string.trade_place_order_confirmation_sell)
        private val trade_place_order_confirmation_stock_code = StringResource(R.string.trade_place_order_confirmation_stock_code)
        private val trade_place_order_confirmation_stock_name = StringResource(R.string.trade_place_order_confirmation_stock_name)
        private val trade_place_order_confirmation_order_price = StringResource(R.string.trade_place_order_confirmation_order_price)
        private val trade_place_order_confirmation_order_quantity = StringResource(R.string.trade_place_order_confirmation_order_quantity)
        private val trade_place_order_confirmation_valid_until = StringResource(R.string.trade_place_order_confirmation_valid_until)
        private val trade_place_order_confirmation_condition = StringResource(R.string.trade_place_order_confirmation_condition)
        private val trade_place_order_confirmation_trigger_price = StringResource(R.string.trade_place_order_confirmation_trigger_price)
        private val trade_place_order_confirmation_stop_price = StringResource(R.string.trade_place_order_confirmation_stop_price)
        private val trade_place_order_confirmation_total_amount = StringResource(R.string.trade_place_order_confirmation_total_amount)
        /**
         * The confirmation remarks come as _title and _message pairs for ptp and gtd. A new remark
         * of that kind needs both keys.
         */
        private val trade_place_order_confirmation_remark_ptp_title = StringResource(R.string.trade_place_order_confirmation_remark_ptp_title)
        private val trade_place_order_confirmation_remark_ptp_message = StringResource(R.string.trade_place_order_confirmation_remark_ptp_message)
        private val trade_place_order_confirmation_remark_gtd_title = StringResource(R.string.trade_place_order_confirmation_remark_gtd_title)
        private val trade_place_order_confirmation_remark_gtd_message = StringResource(R.string.trade_place_order_confirmation_remark_gtd_message)
        private val trade_place_order_confirmation_remark_order_confirm = StringResource(R.string.trade_place_order_confirmation_remark_order_confirm)
        private val trade_place_order_confirmation_remark_order_change = StringResource(R.string.trade_place_order_confirmation_remark_order_change)
        private val trade_place_order_confirmation_confirm_question = StringResource(R.string.trade_place_order_confirmation_confirm_question)
        private val trade_modify_order_ref_number = StringResource(R.string.trade_modify_order_ref_number)
        private val trade_place_order_new_order_message_success = StringResource(R.string.trade_place_order_new_order_message_success)
        private val trade_place_order_new_order_message_fail = StringResource(R.string.trade_place_order_new_order_message_fail)
        /**
         * Each order-entry error has its own key. trigPrice has three: a generic key plus _buy and
         * _sell variants, each a separate resource.
         */
        private val trade_place_order_error_invalid_stock_code = StringResource(R.string.trade_place_order_error_invalid_stock_code)
        private val trade_place_order_error_invalid_price = StringResource(R.string.trade_place_order_error_invalid_price)
        private val trade_place_order_error_invalid_qty = StringResource(R.string.trade_place_order_error_invalid_qty)
        private val trade_place_order_error_invalid_trigPrice = StringResource(R.string.trade_place_order_error_invalid_trigPrice)
        private val trade_place_order_error_invalid_trigPrice_buy = StringResource(R.string.trade_place_order_error_invalid_trigPrice_buy)
        private val trade_place_order_error_invalid_trigPrice_sell = StringResource(R.string.trade_place_order_error_invalid_trigPrice_sell)
        private val trade_place_order_chart_title = StringResource(R.string.trade_place_order_chart_title)
        private val trade_place_order_bid_qty = StringResource(R.string.trade_place_order_bid_qty)
    }
}
