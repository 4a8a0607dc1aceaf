package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * R is used without an import, so it has to be the generated R class of this same package. Moving
 * this file to another package, or changing the module's resource namespace, stops every line
 * below from compiling.
 */
object SR {

    /**
     * Callers read these as SR.strings.<name>, so renaming this object or any property breaks
     * every call site, and the lowercase name is part of that path. All properties are created
     * together the first time the object is touched. Each holds only an Android string id, not
     * text, so the wording is looked up when the resource is resolved and follows the current
     * configuration.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * Each property name repeats its R.string key exactly, including case. Renaming or
         * deleting a key in the string resources fails compilation here, not at run time. A new
         * key cannot be reached from shared code until a matching property is added.
         */
        val forex_currency_cad =
            StringResource(R.string.forex_currency_cad)
        val commodities_gold =
            StringResource(R.string.commodities_gold)
        val commodities_silver =
            StringResource(R.string.commodities_silver)

        /**
         * search_tab_ashare uses lower-case ashare, which is a different spelling from
         * quote_comp_into_aShare_dividend.
         */
        val search_text_field_placeholder =
            StringResource(R.string.search_text_field_placeholder)
        val search_tab_hk =
            StringResource(R.string.search_tab_hk)
        val search_tab_ashare =
            StringResource(R.string.search_tab_ashare)
        val search_tab_us =
            StringResource(R.string.search_tab_us)
        val search_search_history =
            StringResource(R.string.search_search_history)
        val search_screener =
            StringResource(R.string.search_screener)
        val search_clear_search_history =
            StringResource(R.string.search_clear_search_history)
        val search_no_search_history =
            StringResource(R.string.search_no_search_history)
        val search_result_nearest_number =
            StringResource(R.string.search_result_nearest_number)
        val search_result_empty =
            StringResource(R.string.search_result_empty)
        val search_hot_stock_hk =
            StringResource(R.string.search_hot_stock_hk)
        val search_hot_stock_us =
            StringResource(R.string.search_hot_stock_us)

        val news_title =
            StringResource(R.string.news_title)
        val news_prev_btn =
            StringResource(R.string.news_prev_btn)
        val news_next_btn =
            StringResource(R.string.news_next_btn)

        /**
         * The quote screen's tab titles start here. This object only maps keys and fixes no tab
         * order.
         */
        val quote_overview =
            StringResource(R.string.quote_overview)
        val quote_broker_queue =
            StringResource(R.string.quote_broker_queue)
        val quote_capital_flow =
            StringResource(R.string.quote_capital_flow)
        val quote_about =
            StringResource(R.string.quote_about)
        val quote_financials =
            StringResource(R.string.quote_financials)
        val quote_news =
            StringResource(R.string.quote_news)
        val quote_comparison =
            StringResource(R.string.quote_comparison)
        val quote_analyst_rating =
            StringResource(R.string.quote_analyst_rating)
        val quote_warrant_cbbc =
            StringResource(R.string.quote_warrant_cbbc)
        val quote_disclosure_interest =
            StringResource(R.string.quote_disclosure_interest)
        val quote_fund_raising =
            StringResource(R.string.quote_fund_raising)
        val quote_share_repurchase =
            StringResource(R.string.quote_share_repurchase)
        val quote_short_sell =
            StringResource(R.string.quote_short_sell)
        val quote_comp_info =
            StringResource(R.string.quote_comp_info)
        val quote_remark_real_time =
            StringResource(R.string.quote_remark_real_time)
        /**
         * No formatting arguments are bound here. Any placeholders in the text are filled in
         * wherever the resource is resolved.
         */
        val quote_remark_information_provided_by_uob =
            StringResource(R.string.quote_remark_information_provided_by_uob)

        /**
         * Several overlay labels repeat tab labels above (about, analyst rating, broker queue,
         * comparison, financials, news) under their own keys. Changing the text of one does not
         * change the other.
         */
        val quote_overlay_about =
            StringResource(R.string.quote_overlay_about)
        val quote_overlay_analyst_rating =
            StringResource(R.string.quote_overlay_analyst_rating)
        val quote_overlay_broker_queue =
            StringResource(R.string.quote_overlay_broker_queue)
        val quote_overlay_company_score =
            StringResource(R.string.quote_overlay_company_score)
        val quote_overlay_comparison =
            StringResource(R.string.quote_overlay_comparison)
        val quote_overlay_financials =
            StringResource(R.string.quote_overlay_financials)
        val quote_overlay_news =
            StringResource(R.string.quote_overlay_news)

        /**
         * These general quote labels are separate resources from similar entries further down,
         * such as quote_field_buy, quote_field_sell and warrantcbbc_title_turnover. Editing the
         * text of one leaves the others unchanged, so a wording change meant for every screen has
         * to be made in each key.
         */
        val quote_bid =
            StringResource(R.string.quote_bid)
        val quote_ask =
            StringResource(R.string.quote_ask)
        val quote_buy =
            StringResource(R.string.quote_buy)
        val quote_sell =
            StringResource(R.string.quote_sell)
        val quote_open =
            StringResource(R.string.quote_open)
        val quote_high =
            StringResource(R.string.quote_high)
        val quote_low =
            StringResource(R.string.quote_low)
        val quote_close =
            StringResource(R.string.quote_close)
        val quote_prev =
            StringResource(R.string.quote_prev)
        val quote_prev_close =
            StringResource(R.string.quote_prev_close)
        val quote_vwap =
            StringResource(R.string.quote_vwap)
        val quote_volume =
            StringResource(R.string.quote_volume)
        val quote_turnover =
            StringResource(R.string.quote_turnover)
        val quote_lot_size =
            StringResource(R.string.quote_lot_size)
        val quote_market_cap =
            StringResource(R.string.quote_market_cap)
        val quote_exchange =
            StringResource(R.string.quote_exchange)
        val quote_adr_close =
            StringResource(R.string.quote_adr_close)
        val quote_stock_unit =
            StringResource(R.string.quote_stock_unit)
        val quote_percent_fluc =
            StringResource(R.string.quote_percent_fluc)
        val quote_strike_price =
            StringResource(R.string.quote_strike_price)
        val quote_ashare_bid_volume =
            StringResource(R.string.quote_ashare_bid_volume)
        val quote_ashare_ask_volume =
            StringResource(R.string.quote_ashare_ask_volume)
        val quote_ashare_volume =
            StringResource(R.string.quote_ashare_volume)

        /**
         * The digits in keys such as quote_overview_9_rsi and quote_overview_10_sma are part of
         * the identifier, not parameters. Nothing is substituted into them, so the shown text
         * comes only from the resource file.
         */
        val quote_overview_reference_price =
            StringResource(R.string.quote_overview_reference_price)
        val quote_overview_bid_ask_limit =
            StringResource(R.string.quote_overview_bid_ask_limit)
        val quote_overview_price_data =
            StringResource(R.string.quote_overview_price_data)
        val quote_overview_todays_range =
            StringResource(R.string.quote_overview_todays_range)
        val quote_overview_52_week_high_low =
            StringResource(R.string.quote_overview_52_week_high_low)
        val quote_overview_key_statistics =
            StringResource(R.string.quote_overview_key_statistics)
        val quote_overview_pe_ratio_current =
            StringResource(R.string.quote_overview_pe_ratio_current)
        val quote_overview_eps_current =
            StringResource(R.string.quote_overview_eps_current)
        val quote_overview_eps_estimate =
            StringResource(R.string.quote_overview_eps_estimate)
        val quote_overview_pe_ratio_estimate =
            StringResource(R.string.quote_overview_pe_ratio_estimate)
        val quote_overview_dividend_yield_current =
            StringResource(R.string.quote_overview_dividend_yield_current)
        val quote_overview_cash_flow_yield =
            StringResource(R.string.quote_overview_cash_flow_yield)
        val quote_overview_book_value_per_share =
            StringResource(R.string.quote_overview_book_value_per_share)
        val quote_overview_total_revenue =
            StringResource(R.string.quote_overview_total_revenue)
        val quote_overview_op_revenue_per_share =
            StringResource(R.string.quote_overview_op_revenue_per_share)
        val quote_overview_dividend_yield_estimate =
            StringResource(R.string.quote_overview_dividend_yield_estimate)
        val quote_overview_9_rsi =
            StringResource(R.string.quote_overview_9_rsi)
        val quote_overview_14_rsi =
            StringResource(R.string.quote_overview_14_rsi)
        val quote_overview_short_sell_ratio =
            StringResource(R.string.quote_overview_short_sell_ratio)
        val quote_overview_short_sell_turnover =
            StringResource(R.string.quote_overview_short_sell_turnover)
        val quote_overview_10_sma =
            StringResource(R.string.quote_overview_10_sma)
        val quote_overview_20_sma =
            StringResource(R.string.quote_overview_20_sma)
        val quote_overview_50_sma =
            StringResource(R.string.quote_overview_50_sma)
        val quote_overview_dividend_per_share =
            StringResource(R.string.quote_overview_dividend_per_share)
        val quote_overview_dividend_yield =
            StringResource(R.string.quote_overview_dividend_yield)
        val quote_overview_net_asset_value =
            StringResource(R.string.quote_overview_net_asset_value)
        val quote_overview_per_short_sell =
            StringResource(R.string.quote_overview_per_short_sell)
        val quote_overview_outstanding_qty =
            StringResource(R.string.quote_overview_outstanding_qty)
        val quote_overview_per_outstanding_qty =
            StringResource(R.string.quote_overview_per_outstanding_qty)
        val quote_overview_delta =
            StringResource(R.string.quote_overview_delta)
        val quote_overview_per_moneyness =
            StringResource(R.string.quote_overview_per_moneyness)
        val quote_overview_transaction_days =
            StringResource(R.string.quote_overview_transaction_days)
        val quote_overview_last_trade_date =
            StringResource(R.string.quote_overview_last_trade_date)
        val quote_overview_expiry_date =
            StringResource(R.string.quote_overview_expiry_date)
        val quote_overview_days =
            StringResource(R.string.quote_overview_days)
        val quote_overview_implied_volatility =
            StringResource(R.string.quote_overview_implied_volatility)
        val quote_overview_effective_gearing =
            StringResource(R.string.quote_overview_effective_gearing)
        val quote_overview_premium =
            StringResource(R.string.quote_overview_premium)
        val quote_overview_call_price =
            StringResource(R.string.quote_overview_call_price)
        val quote_overview_per_change_to_call =
            StringResource(R.string.quote_overview_per_change_to_call)
        val quote_overview_change_to_call =
            StringResource(R.string.quote_overview_change_to_call)
        val quote_overview_called =
            StringResource(R.string.quote_overview_called)
        val quote_overview_entitle_ratio =
            StringResource(R.string.quote_overview_entitle_ratio)

        val quote_overview_company_score_title =
            StringResource(R.string.quote_overview_company_score_title)
        val quote_overview_company_score_content =
            StringResource(R.string.quote_overview_company_score_content)
        val quote_overview_overall_score =
            StringResource(R.string.quote_overview_overall_score)
        val quote_overview_earnings =
            StringResource(R.string.quote_overview_earnings)
        val quote_overview_fundamentals =
            StringResource(R.string.quote_overview_fundamentals)
        val quote_overview_relative_valuation =
            StringResource(R.string.quote_overview_relative_valuation)
        val quote_overview_risk =
            StringResource(R.string.quote_overview_risk)
        val quote_overview_price_momentum =
            StringResource(R.string.quote_overview_price_momentum)
        /**
         * This is a different resource from quote_analyst_rating and quote_overlay_analyst_rating.
         * The three are looked up independently.
         */
        val quote_overview_analyst_rating =
            StringResource(R.string.quote_overview_analyst_rating)

        /**
         * quote_broker_queue_cas below is a separate key from quote_field_cas_short, and each is
         * edited on its own.
         */
        val quote_broker_queue_time =
            StringResource(R.string.quote_broker_queue_time)
        val quote_broker_queue_cas =
            StringResource(R.string.quote_broker_queue_cas)
        val quote_broker_queue_quantity =
            StringResource(R.string.quote_broker_queue_quantity)
        val quote_broker_queue_price =
            StringResource(R.string.quote_broker_queue_price)

        val quote_financials_summary =
            StringResource(R.string.quote_financials_summary)
        val quote_financials_statement =
            StringResource(R.string.quote_financials_statement)
        val quote_financials_ratio =
            StringResource(R.string.quote_financials_ratio)
        val quote_financials_dividend =
            StringResource(R.string.quote_financials_dividend)

        /**
         * The explain_*category keys and the explain_*turnover keys are two independent sets, one
         * property per key. Nothing here pairs a category entry with its turnover entry.
         */
        val quote_capital_flow_title_capital_flow =
            StringResource(R.string.quote_capital_flow_title_capital_flow)
        val quote_capital_flow_title_capital_flow_explainer =
            StringResource(R.string.quote_capital_flow_title_capital_flow_explainer)
        val quote_capital_flow_title_chart =
            StringResource(R.string.quote_capital_flow_title_chart)
        val quote_capital_flow_title_turnover =
            StringResource(R.string.quote_capital_flow_title_turnover)
        val quote_capital_flow_today =
            StringResource(R.string.quote_capital_flow_today)
        val quote_capital_flow_5_day_avg =
            StringResource(R.string.quote_capital_flow_5_day_avg)
        val quote_capital_flow_explain_description =
            StringResource(R.string.quote_capital_flow_explain_description)
        val quote_capital_flow_explain_category =
            StringResource(R.string.quote_capital_flow_explain_category)
        val quote_capital_flow_explain_turnover =
            StringResource(R.string.quote_capital_flow_explain_turnover)
        val quote_capital_flow_explain_xxlcategory =
            StringResource(R.string.quote_capital_flow_explain_xxlcategory)
        val quote_capital_flow_explain_xlcategory =
            StringResource(R.string.quote_capital_flow_explain_xlcategory)
        val quote_capital_flow_explain_lcategory =
            StringResource(R.string.quote_capital_flow_explain_lcategory)
        val quote_capital_flow_explain_mcategory =
            StringResource(R.string.quote_capital_flow_explain_mcategory)
        val quote_capital_flow_explain_scategory =
            StringResource(R.string.quote_capital_flow_explain_scategory)
        val quote_capital_flow_explain_xxlturnover =
            StringResource(R.string.quote_capital_flow_explain_xxlturnover)
        val quote_capital_flow_explain_xlturnover =
            StringResource(R.string.quote_capital_flow_explain_xlturnover)
        val quote_capital_flow_explain_lturnover =
            StringResource(R.string.quote_capital_flow_explain_lturnover)
        val quote_capital_flow_explain_mturnover =
            StringResource(R.string.quote_capital_flow_explain_mturnover)
        val quote_capital_flow_explain_sturnover =
            StringResource(R.string.quote_capital_flow_explain_sturnover)

        val quote_field_vcm =
            StringResource(R.string.quote_field_vcm)
        /**
         * Each _short entry is its own resource and is not derived from the longer entry above it,
         * so a text or translation change has to be applied to both.
         */
        val quote_field_vcm_short =
            StringResource(R.string.quote_field_vcm_short)
        val quote_field_pos =
            StringResource(R.string.quote_field_pos)
        val quote_field_pos_short =
            StringResource(R.string.quote_field_pos_short)
        val quote_field_cas_short =
            StringResource(R.string.quote_field_cas_short)
        val quote_field_ref_price =
            StringResource(R.string.quote_field_ref_price)
        val quote_field_limit_price =
            StringResource(R.string.quote_field_limit_price)
        val quote_field_cas_limit_price =
            StringResource(R.string.quote_field_cas_limit_price)
        val quote_field_buy =
            StringResource(R.string.quote_field_buy)
        val quote_field_sell =
            StringResource(R.string.quote_field_sell)
        val quote_field_imbal_n =
            StringResource(R.string.quote_field_imbal_n)
        val quote_field_imbal_b =
            StringResource(R.string.quote_field_imbal_b)
        val quote_field_imbal_s =
            StringResource(R.string.quote_field_imbal_s)

        /**
         * The comp_into prefix appears in every key of this group and must match the resource file
         * as written.
         */
        val quote_comp_into_overview =
            StringResource(R.string.quote_comp_into_overview)
        val quote_comp_into_dividend_record =
            StringResource(R.string.quote_comp_into_dividend_record)
        val quote_comp_into_profit_loss =
            StringResource(R.string.quote_comp_into_profit_loss)
        val quote_comp_into_balance_sheet =
            StringResource(R.string.quote_comp_into_balance_sheet)
        val quote_comp_into_cash_flow_statement =
            StringResource(R.string.quote_comp_into_cash_flow_statement)
        val quote_comp_into_financial_ratio =
            StringResource(R.string.quote_comp_into_financial_ratio)
        val quote_comp_into_company_profile =
            StringResource(R.string.quote_comp_into_company_profile)
        val quote_comp_into_business_review =
            StringResource(R.string.quote_comp_into_business_review)
        val quote_comp_into_financial_position =
            StringResource(R.string.quote_comp_into_financial_position)
        val quote_comp_into_short_sell =
            StringResource(R.string.quote_comp_into_short_sell)
        val quote_comp_into_profit_estimation =
            StringResource(R.string.quote_comp_into_profit_estimation)
        val quote_comp_into_hk_dividend =
            StringResource(R.string.quote_comp_into_hk_dividend)
        /**
         * The capital S in aShare is part of this key. Other keys use ashare in lower case, and
         * the two spellings are not interchangeable.
         */
        val quote_comp_into_aShare_dividend =
            StringResource(R.string.quote_comp_into_aShare_dividend)

        val quote_news_related_news =
            StringResource(R.string.quote_news_related_news)

        val warrantcbbc_title_name =
            StringResource(R.string.warrantcbbc_title_name)
        val warrantcbbc_title_code =
            StringResource(R.string.warrantcbbc_title_code)
        val warrantcbbc_title_callprice =
            StringResource(R.string.warrantcbbc_title_callprice)
        val warrantcbbc_title_change =
            StringResource(R.string.warrantcbbc_title_change)
        val warrantcbbc_title_chgtocp =
            StringResource(R.string.warrantcbbc_title_chgtocp)
        val warrantcbbc_title_daystoexp =
            StringResource(R.string.warrantcbbc_title_daystoexp)
        val warrantcbbc_title_delta =
            StringResource(R.string.warrantcbbc_title_delta)
        /**
         * Resource keys are case-sensitive, so the mixed case in this and similar warrantcbbc
         * names must match the resource file character for character. Lower-casing the name on
         * only one side breaks the reference.
         */
        val warrantcbbc_title_distancetoStrike =
            StringResource(R.string.warrantcbbc_title_distancetoStrike)
        val warrantcbbc_title_egratio =
            StringResource(R.string.warrantcbbc_title_egratio)
        val warrantcbbc_title_etratio =
            StringResource(R.string.warrantcbbc_title_etratio)
        val warrantcbbc_title_exprice =
            StringResource(R.string.warrantcbbc_title_exprice)
        val warrantcbbc_title_geratio =
            StringResource(R.string.warrantcbbc_title_geratio)
        val warrantcbbc_title_InOutofRange =
            StringResource(R.string.warrantcbbc_title_InOutofRange)
        val warrantcbbc_title_iv =
            StringResource(R.string.warrantcbbc_title_iv)
        val warrantcbbc_title_lastTrDay =
            StringResource(R.string.warrantcbbc_title_lastTrDay)
        val warrantcbbc_title_lowerStrike =
            StringResource(R.string.warrantcbbc_title_lowerStrike)
        val warrantcbbc_title_moneyness =
            StringResource(R.string.warrantcbbc_title_moneyness)
        val warrantcbbc_title_nominal =
            StringResource(R.string.warrantcbbc_title_nominal)
        val warrantcbbc_title_outstanding =
            StringResource(R.string.warrantcbbc_title_outstanding)
        val warrantcbbc_title_perchange =
            StringResource(R.string.warrantcbbc_title_perchange)
        val warrantcbbc_title_perchgtocp =
            StringResource(R.string.warrantcbbc_title_perchgtocp)
        val warrantcbbc_title_peroutstanding =
            StringResource(R.string.warrantcbbc_title_peroutstanding)
        val warrantcbbc_title_potentialReturn =
            StringResource(R.string.warrantcbbc_title_potentialReturn)
        val warrantcbbc_title_prem =
            StringResource(R.string.warrantcbbc_title_prem)
        val warrantcbbc_title_turnover =
            StringResource(R.string.warrantcbbc_title_turnover)
        val warrantcbbc_title_upperStrike =
            StringResource(R.string.warrantcbbc_title_upperStrike)
        val warrantcbbc_title_vol =
            StringResource(R.string.warrantcbbc_title_vol)

        val warrantcbbc_filter_type =
            StringResource(R.string.warrantcbbc_filter_type)
        val warrantcbbc_filter_issuer =
            StringResource(R.string.warrantcbbc_filter_issuer)
        val warrantcbbc_filter_lastTrDay =
            StringResource(R.string.warrantcbbc_filter_lastTrDay)
        val warrantcbbc_filter_more =
            StringResource(R.string.warrantcbbc_filter_more)

        /**
         * These type choices are plain labels with no grouping between them. Any split between the
         * allWarr/call/put/inline entries and the allCbbc/bull/bear entries is made by the caller.
         */
        val warrantcbbc_filter_type_allWarr =
            StringResource(R.string.warrantcbbc_filter_type_allWarr)
        val warrantcbbc_filter_type_call =
            StringResource(R.string.warrantcbbc_filter_type_call)
        val warrantcbbc_filter_type_put =
            StringResource(R.string.warrantcbbc_filter_type_put)
        val warrantcbbc_filter_type_inline =
            StringResource(R.string.warrantcbbc_filter_type_inline)
        val warrantcbbc_filter_type_allCbbc =
            StringResource(R.string.warrantcbbc_filter_type_allCbbc)
        val warrantcbbc_filter_type_bull =
            StringResource(R.string.warrantcbbc_filter_type_bull)
        val warrantcbbc_filter_type_bear =
            StringResource(R.string.warrantcbbc_filter_type_bear)
        val warrantcbbc_filter_all =
            StringResource(R.string.warrantcbbc_filter_all)
        val warrantcbbc_filter_lastTrDay_one =
            StringResource(R.string.warrantcbbc_filter_lastTrDay_one)
    }
}
