package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * Groups the shared string resources so common code can refer to them as SR.strings.<key> instead
 * of the per-platform ids. This object holds no state beyond the nested container.
 */
object SR {

    /**
     * Implementing ResourceContainer lets code handle these entries as a whole set through
     * values(), not only by name. Every entry is built once, on first access to this object.
     * Kotlin object initialization also makes sure each property is set before values() can run.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * Each property has the same name as the string key it wraps. Keep the two in step when
         * renaming, because the name is the only link a reader has between a property and its
         * text, and nothing here checks that they match. A new string needs both a property here
         * and an entry in values(); otherwise it can be looked up by name but is missing from the
         * list.
         */
        val quote_remark_hk_watchlist_dl = StringResource(R.string.quote_remark_hk_watchlist_dl)
        /**
         * This is the _ss counterpart of the line above. The _dl and _ss forms are separate keys,
         * and nothing in this object picks between them, so the caller decides which one to show.
         */
        val quote_remark_hk_watchlist_ss = StringResource(R.string.quote_remark_hk_watchlist_ss)
        val quote_remark_us_watchlist_dl = StringResource(R.string.quote_remark_us_watchlist_dl)
        val quote_remark_us_watchlist_ss = StringResource(R.string.quote_remark_us_watchlist_ss)
        /**
         * This key adds an _ms ending after _ss and sits beside the plain _ss form. Treat it as a
         * third, separate key for the same screen, not an alias of quote_remark_us_watchlist_ss.
         */
        val quote_remark_us_watchlist_ss_ms = StringResource(R.string.quote_remark_us_watchlist_ss_ms)
        /**
         * This key has no _dl or _ss variant, so it is the only remark key for this watchlist. A
         * caller that picks a suffix for the other markets must not expect one here.
         */
        val quote_remark_a_watchlist = StringResource(R.string.quote_remark_a_watchlist)
        /**
         * The four market remarks (hk, us, shsz, global) each have a single key with no variant
         * suffix, unlike the watchlist remarks above them.
         */
        val quote_remark_hk_market = StringResource(R.string.quote_remark_hk_market)
        val quote_remark_us_market = StringResource(R.string.quote_remark_us_market)
        val quote_remark_shsz_market = StringResource(R.string.quote_remark_shsz_market)
        val quote_remark_global_market = StringResource(R.string.quote_remark_global_market)
        /**
         * From here the hk keys follow a _dl / _ss pairing, but a few have only _dl (this one and
         * rank). A lookup that builds the _ss name would find no property for them.
         */
        val quote_remark_hk_marketanalysis_dl = StringResource(R.string.quote_remark_hk_marketanalysis_dl)
        val quote_remark_hk_rank_dl = StringResource(R.string.quote_remark_hk_rank_dl)
        /**
         * Index and index-constituent remarks come in _dl / _ss pairs for hk, and constituents
         * also for us. An index remark exists only for hk.
         */
        val quote_remark_hk_index_dl = StringResource(R.string.quote_remark_hk_index_dl)
        val quote_remark_hk_index_ss = StringResource(R.string.quote_remark_hk_index_ss)
        val quote_remark_hk_indexconstituent_dl = StringResource(R.string.quote_remark_hk_indexconstituent_dl)
        val quote_remark_hk_indexconstituent_ss = StringResource(R.string.quote_remark_hk_indexconstituent_ss)
        val quote_remark_us_indexconstituent_dl = StringResource(R.string.quote_remark_us_indexconstituent_dl)
        val quote_remark_us_indexconstituent_ss = StringResource(R.string.quote_remark_us_indexconstituent_ss)
        /**
         * Top20 is the first group with three variants (_dl, _rt, _ss) for hk, while the us top20
         * group has only _dl and _ss. Code that switches on the suffix must handle the _rt case
         * for hk and leave it out for us.
         */
        val quote_remark_hk_top20_dl = StringResource(R.string.quote_remark_hk_top20_dl)
        val quote_remark_hk_top20_rt = StringResource(R.string.quote_remark_hk_top20_rt)
        val quote_remark_hk_top20_ss = StringResource(R.string.quote_remark_hk_top20_ss)
        val quote_remark_us_top20_dl = StringResource(R.string.quote_remark_us_top20_dl)
        val quote_remark_us_top20_ss = StringResource(R.string.quote_remark_us_top20_ss)
        /**
         * Industry remarks pair _dl / _ss for hk and us. The "a" market has a single unsuffixed
         * key, the same pattern as its watchlist remark.
         */
        val quote_remark_hk_industry_dl = StringResource(R.string.quote_remark_hk_industry_dl)
        val quote_remark_hk_industry_ss = StringResource(R.string.quote_remark_hk_industry_ss)
        val quote_remark_us_industry_dl = StringResource(R.string.quote_remark_us_industry_dl)
        val quote_remark_us_industry_ss = StringResource(R.string.quote_remark_us_industry_ss)
        val quote_remark_a_industry = StringResource(R.string.quote_remark_a_industry)
        /**
         * The sector and sector_d keys are separate groups, each with its own _dl / _ss pair, and
         * they are not interchangeable.
         */
        val quote_remark_hk_sector_dl = StringResource(R.string.quote_remark_hk_sector_dl)
        val quote_remark_hk_sector_ss = StringResource(R.string.quote_remark_hk_sector_ss)
        val quote_remark_hk_sector_d_dl = StringResource(R.string.quote_remark_hk_sector_d_dl)
        val quote_remark_hk_sector_d_ss = StringResource(R.string.quote_remark_hk_sector_d_ss)
        /**
         * The us sector has only the plain pair. No sector_d form exists for us.
         */
        val quote_remark_us_sector_dl = StringResource(R.string.quote_remark_us_sector_dl)
        val quote_remark_us_sector_ss = StringResource(R.string.quote_remark_us_sector_ss)
        /**
         * The turnover remarks have no market token in the name and carry all three suffixes (_dl,
         * _rt, _ss), like the hk top20 group.
         */
        val quote_remark_turnover_dl = StringResource(R.string.quote_remark_turnover_dl)
        val quote_remark_turnover_rt = StringResource(R.string.quote_remark_turnover_rt)
        val quote_remark_turnover_ss = StringResource(R.string.quote_remark_turnover_ss)
        /**
         * Warrant/CBBC remarks also come in _dl, _rt and _ss forms. This is the last group with
         * property declarations in this object.
         */
        val quote_remark_warrant_cbbc_dl = StringResource(R.string.quote_remark_warrant_cbbc_dl)
        val quote_remark_warrant_cbbc_rt = StringResource(R.string.quote_remark_warrant_cbbc_rt)
        val quote_remark_warrant_cbbc_ss = StringResource(R.string.quote_remark_warrant_cbbc_ss)

        /**
         * This returns the full set of entries in this container. The order of the list is fixed
         * by the listing below, so any code that relies on index position breaks when an entry is
         * inserted or moved. Add new entries at a point that keeps the existing indices valid, or
         * don't rely on indices.
         */
        override fun values(): List<StringResource> {
            // listOf builds a new list on every call, so callers that call values() repeatedly
            // (for example inside a loop or per frame) allocate a new list each time and should
            // keep their own reference. The returned list is read-only through the List interface.
            // A lookup by key through this list is a linear scan, for example about 1,000
            // comparisons in the worst case for a list of about 1,000 entries. Duplicate entries
            // are not rejected here, so listing one property twice makes it appear twice in the
            // result.
            return listOf(
                quote_remark_hk_watchlist_dl, quote_remark_hk_watchlist_ss,
                quote_remark_us_watchlist_dl, quote_remark_us_watchlist_ss, quote_remark_us_watchlist_ss_ms,
                quote_remark_a_watchlist, quote_remark_hk_market, quote_remark_us_market, quote_remark_shsz_market,
                quote_remark_global_market, quote_remark_hk_marketanalysis_dl, quote_remark_hk_rank_dl,
                quote_remark_hk_index_dl, quote_remark_hk_index_ss, quote_remark_hk_indexconstituent_dl,
                quote_remark_hk_indexconstituent_ss, quote_remark_us_indexconstituent_dl,
                quote_remark_us_indexconstituent_ss, quote_remark_hk_top20_dl, quote_remark_hk_top20_rt,
                quote_remark_hk_top20_ss, quote_remark_us_top20_dl, quote_remark_us_top20_ss,
                quote_remark_hk_industry_dl, quote_remark_hk_industry_ss, quote_remark_us_industry_dl,
                quote_remark_us_industry_ss, quote_remark_a_industry, quote_remark_hk_sector_dl,
                quote_remark_hk_sector_ss, quote_remark_hk_sector_d_dl, quote_remark_hk_sector_d_ss,
                quote_remark_us_sector_dl, quote_remark_us_sector_ss, quote_remark_turnover_dl,
                quote_remark_turnover_rt, quote_remark_turnover_ss, quote_remark_warrant_cbbc_dl,
                quote_remark_warrant_cbbc_rt, quote_remark_warrant_cbbc_ss, quote_remark_hk_dividend,
                quote_remark_hk_ipo_dl, quote_remark_hk_ipo_ss, quote_remark_hk_ipo_upcoming, quote_remark_hk_eipo,
                quote_remark_stockscreener_dl, quote_remark_stockscreener_rt, quote_remark_shhk_connect_dl,
                quote_remark_shhk_connect_ss, quote_remark_szhk_connect_dl, quote_remark_szhk_connect_ss,
                quote_remark_global_forex, quote_remark_global_commodity, quote_remark_hk_quote_overview_dl,
                quote_remark_hk_quote_overview_rt, quote_remark_hk_quote, quote_remark_hk_quote_trans_chart_dl,
                quote_remark_hk_quote_trans_chart_rt, quote_remark_us_quote_overview_dl,
                quote_remark_us_quote_overview_ss, quote_remark_us_quote, quote_remark_a_quote,
                quote_remark_hk_placeorder_dl, quote_remark_hk_placeorder_rt, quote_remark_hk_placeorder_ss,
                quote_remark_us_placeorder_dl, quote_remark_us_placeorder_ss, quote_remark_a_placeorder,
                quote_remark_portfolio_remark, quote_remark_home_portfolio_remark, network_error, topleveldest_home,
                topleveldest_market, topleveldest_trade, topleveldest_login, topleveldest_research,
                topleveldest_menu, action_confirm, action_cancel, action_done, action_back, action_next,
                action_login, action_logout, action_download, action_skip, action_submit, action_amend,
                action_update, action_camera, action_gallery, error_camera_permission, error_retrieve_image,
                logging_in, logout_now, duplicated_login_title, duplicated_login_message, exit_app,
                service_unavailable, no_related_information, stock_code_prefix_sh, stock_code_prefix_sz,
                remark_delayed_at_least_15_minutes, remark_delayed_at_least_30_minutes,
                remark_information_provided_by_talrotia, popup_menu_default_button_cancel,
                popup_menu_default_button_close, popup_menu_default_button_done, quotation_mode_badge_streaming,
                quotation_mode_badge_real_time, quotation_mode_badge_real_time_short,
                quotation_mode_badge_delayed_15min, quotation_mode_badge_delayed_15min_short,
                quotation_mode_badge_real_time_click, us_market_status_n, us_market_status_r, us_market_status_o,
                us_market_status_p, us_market_status_c, us_market_status_unknown, home_before_login_remind,
                home_portfolio_balance_portfolio_value, home_portfolio_balance_unrealized_profit_loss,
                home_portfolio_balance_cash_balance, home_portfolio_balance_one_day,
                home_portfolio_balance_one_month, home_portfolio_balance_one_year,
                home_portfolio_balance_information_title, home_portfolio_balance_information_portfolio_value_title,
                home_portfolio_balance_information_portfolio_value_content,
                home_portfolio_balance_information_unrealized_profit_loss_title,
                home_portfolio_balance_information_unrealized_profit_loss_content,
                home_portfolio_balance_information_cash_balance_title,
                home_portfolio_balance_information_cash_balance_content, home_quick_links,
                home_quick_links_stock_screener, home_quick_links_etf, home_quick_links_dividend,
                home_quick_links_margin_ratio, home_quick_links_interval_ranking, home_quick_links_capital_flow,
                home_quick_links_warrant_cbbc, home_quick_links_adr, home_watchlist_title, home_watchlist_hk,
                home_watchlist_ashare, home_watchlist_us, home_watchlist_add_new_stock, home_watchlist_name,
                home_watchlist_code, home_watchlist_nominal, home_watchlist_low_high, home_watchlist_percent_change,
                home_watchlist_change, home_watchlist_cancel, home_iq_portfolio_hk, home_iq_portfolio_us,
                home_watchlist_edit_hk, home_watchlist_edit_ashare, home_watchlist_edit_us, home_portfolio_title,
                home_portfolio_name, home_portfolio_code, home_portfolio_market_value, home_portfolio_quantity,
                home_portfolio_Nominal, home_portfolio_previous_close, home_portfolio_previous_mv,
                home_portfolio_reference_cost, home_portfolio_unrealized_profit, watchlist_hk, watchlist_a,
                watchlist_us, watchlist_add_success, watchlist_add, watchlist_full, watchlist_duplicate,
                watchlist_portfolio_shares, watchlist_portfolio_hldShr, watchlist_portfolio_avgPrice,
                watchlist_portfolio_handlingFee, watchlist_portfolio_addTo, watchlist_portfolio_Date,
                watchlist_portfolio_button_add, watchlist_portfolio_button_change, watchlist_portfolio_button_save,
                watchlist_portfolio_button_accumulate, watchlist_portfolio_button_overwrite, watchlist_portfolio_PL,
                watchlist_portfolio_MV, market_hk, market_us, market_shszhk, market_global, market_more_button,
                market_hk_markets_today, market_hk_markets_today_index_name, market_hk_markets_today_nominal,
                market_hk_markets_today_low_high, market_hk_markets_today_percent_change,
                market_hk_markets_today_change, market_hk_stock_ranking, market_hk_stock_ranking_name,
                market_hk_stock_ranking_code, market_hk_stock_ranking_nominal, market_hk_stock_ranking_low_high,
                market_hk_stock_ranking_percent_change, market_hk_stock_ranking_change,
                market_stock_ranking_sort_top_gainers_percent, market_stock_ranking_sort_top_losers_percent,
                market_stock_ranking_sort_top_turnover, market_stock_ranking_sort_top_volume,
                market_stock_ranking_sort_top_gainers_percent_new, market_stock_ranking_sort_top_losers_percent_new,
                market_stock_ranking_sort_top_turnover_new, market_stock_ranking_sort_top_volume_new,
                market_stock_ranking_sort_short_sell, market_stock_ranking_sort_52_week_high,
                market_stock_ranking_sort_52_week_low, market_stock_ranking_sort_up_limit,
                market_stock_ranking_sort_down_limit, market_hk_ipo, market_hk_market_analysis,
                market_hk_market_analysis_distribution, market_hk_market_analysis_decliners,
                market_hk_market_analysis_no_change, market_hk_market_analysis_inactive,
                market_hk_market_analysis_advancers, market_hk_market_analysis_52_week_high_low,
                market_hk_market_analysis_52_week_low, market_hk_market_analysis_52_week_high,
                market_hk_market_analysis_bull_bear_ratio, market_hk_market_analysis_bull,
                market_hk_market_analysis_bear, market_hk_market_analysis_short_sell_value,
                market_hk_market_analysis_market_turn_over, market_hk_market_analysis_market_cap_flow,
                market_hk_sector_overview, market_hk_sector_title, market_hk_sector_dropdown_title,
                market_hk_hot_concept, market_hk_etf, market_hk_etf_hot_etf,
                market_hk_etf_leverage_inversed_product, market_hk_etf_name, market_hk_etf_code,
                market_hk_etf_nominal, market_hk_etf_low_high, market_hk_etf_percent_change, market_hk_etf_change,
                market_hk_market_news, market_hk_market_news_show_more, market_hk_index_constituent_name,
                market_hk_index_constituent_code, market_hk_index_constituent_nominal,
                market_hk_index_constituent_low_high, market_hk_index_constituent_percent_change,
                market_hk_index_constituent_change, market_shsz_connect_sh, market_shsz_connect_sz,
                market_shsz_connect_net_buy_turnover, market_shsz_connect_net_capital_flow,
                market_shsz_connect_southbound_net_turnover, market_global_index_open_external,
                market_global_index_open_external_message, market_global_index_url, market_global_forex,
                market_global_forex_field_currency_pair, market_global_forex_field_bid_ask,
                market_global_forex_field_low_high, market_global_forex_field_per_chg,
                market_global_forex_field_chg, market_global_commodities, market_global_commodities_name,
                market_global_commodities_buy, market_global_commodities_sell, market_global_commodities_high,
                market_global_commodities_low, market_top_20_title, market_top_20_tab_stock,
                market_top_20_tab_warrant, market_top_20_tab_cbbc, market_top_20_tab_interval_ranking,
                market_top_20_interval_ranking_minute_5, market_top_20_interval_ranking_minute_15,
                market_top_20_interval_ranking_minute_30, market_top_20_interval_ranking_minute_60,
                market_top_20_interval_ranking_field_name, market_top_20_interval_ranking_field_code,
                market_top_20_interval_ranking_field_nominal, market_top_20_interval_ranking_field_change,
                market_top_20_interval_ranking_field_percent_change,
                market_top_20_interval_ranking_field_market_cap, market_top_20_interval_ranking_field_pe_ratio,
                market_top_20_interval_ranking_field_volume, market_top_20_interval_ranking_field_turnover,
                market_top_20_interval_ranking_field_vwap, market_top_20_interval_ranking_field_fluc,
                market_top_20_interval_ranking_field_volume_ratio, market_top_20_interval_ranking_field_minute_5_gl,
                market_top_20_interval_ranking_field_minute_15_gl,
                market_top_20_interval_ranking_field_minute_30_gl,
                market_top_20_interval_ranking_field_minute_60_gl, market_top_20_us_tab_all,
                market_top_20_us_tab_nasdaq, market_top_20_us_tab_nyse, market_top_20_us_tab_nyse_mkt,
                market_top_20_us_tab_arca, market_index_local_index, market_index_china_index,
                market_index_constituent, market_index_blue_chips, market_index_teh, market_index_hscei,
                market_index_red_chips, market_industry_industry_overview, market_industry_industry_up,
                market_industry_industry_down, market_industry_no_up, market_industry_no_down,
                market_industry_field_industry, market_industry_field_chg_per_up,
                market_industry_field_chg_per_down, market_industry_field_top_gainer_stock,
                market_industry_field_top_loser_stock, market_sector_title, market_sector_tab_dcm,
                market_sector_tab_dtdc, market_sector_tab_adr, market_sector_tab_etf, market_sector_tab_lip,
                market_sector_tab_reit, market_sector_tab_hot, market_hk_sector_dtdc_name,
                market_hk_sector_dtdc_code, market_hk_sector_dtdc_hkd, market_hk_sector_dtdc_cny,
                market_hk_sector_dtdc_percent_change, market_hk_sector_dtdc_premium,
                market_hk_sector_dtdc_exchange_rate, market_hk_sector_adr_name, market_hk_sector_adr_code,
                market_hk_sector_adr_percent_change, market_hk_sector_adr_hk_last, market_hk_sector_adr_us_last,
                market_hk_sector_adr_prem, market_sector_etf_assets_title, market_warrant_cbbc_title,
                market_warrant_cbbc_tab_list, market_warrant_cbbc_tab_cbbc_out, market_warrant_cbbc_tab_guide,
                market_turnover_analysis_title, market_turnover_analysis_tab_capital_flow,
                market_turnover_analysis_tab_turnover, market_turnover_analysis_tab_short_sell,
                market_index_page_title, market_dividend_title, market_dividend_tab_latest,
                market_dividend_tab_stock, market_dividend_latest_hk, market_dividend_latest_ashare,
                market_dividend_latest_us, market_dividend_latest_field_anno_date,
                market_dividend_latest_field_financial_year, market_dividend_latest_field_ex_date,
                market_dividend_latest_field_payable, market_dividend_latest_field_book_closed,
                market_capital_flow_turnover_date, market_capital_flow_turnover_mktTr,
                market_capital_flow_turnover_warrTr, market_capital_flow_turnover_cbbcTr,
                market_capital_flow_turnover_Mt, market_capital_flow_turnover_stock,
                market_capital_flow_turnover_cbbc, market_capital_flow_turnover_warr,
                market_capital_flow_chart_title, market_capital_flow_chart_remark, warrantcbbc_previous_close,
                warrantcbbc_mark, warrantcbbc_select_call_price_spread, warrantcbbc_call_price_spread,
                warrantcbbc_index_title, warrantcbbc_spread_index, forex_currency_usd, forex_currency_hkd,
                forex_currency_cny, forex_currency_jpy, forex_currency_eur, forex_currency_gbp, forex_currency_chf,
                forex_currency_aud, forex_currency_nzd, forex_currency_cad, commodities_gold, commodities_silver,
                search_text_field_placeholder, search_tab_hk, search_tab_ashare, search_tab_us,
                search_search_history, search_screener, search_clear_search_history, search_no_search_history,
                search_result_nearest_number, search_result_empty, search_hot_stock_hk, search_hot_stock_us,
                news_title, news_prev_btn, news_next_btn, quote_overview, quote_broker_queue, quote_capital_flow,
                quote_about, quote_financials, quote_news, quote_comparison, quote_analyst_rating,
                quote_warrant_cbbc, quote_disclosure_interest, quote_fund_raising, quote_share_repurchase,
                quote_short_sell, quote_comp_info, quote_remark_real_time, quote_remark_information_provided_by_uob,
                quote_overlay_about, quote_overlay_analyst_rating, quote_overlay_broker_queue,
                quote_overlay_company_score, quote_overlay_comparison, quote_overlay_financials, quote_overlay_news,
                quote_bid, quote_ask, quote_buy, quote_sell, quote_open, quote_high, quote_low, quote_close,
                quote_prev, quote_prev_close, quote_vwap, quote_volume, quote_turnover, quote_lot_size,
                quote_market_cap, quote_exchange, quote_adr_close, quote_stock_unit, quote_percent_fluc,
                quote_strike_price, quote_ashare_bid_volume, quote_ashare_ask_volume, quote_ashare_volume,
                quote_overview_reference_price, quote_overview_bid_ask_limit, quote_overview_price_data,
                quote_overview_todays_range, quote_overview_52_week_high_low, quote_overview_key_statistics,
                quote_overview_pe_ratio_current, quote_overview_eps_current, quote_overview_eps_estimate,
                quote_overview_pe_ratio_estimate, quote_overview_dividend_yield_current,
                quote_overview_cash_flow_yield, quote_overview_book_value_per_share, quote_overview_total_revenue,
                quote_overview_op_revenue_per_share, quote_overview_dividend_yield_estimate, quote_overview_9_rsi,
                quote_overview_14_rsi, quote_overview_short_sell_ratio, quote_overview_short_sell_turnover,
                quote_overview_10_sma, quote_overview_20_sma, quote_overview_50_sma,
                quote_overview_dividend_per_share, quote_overview_dividend_yield, quote_overview_net_asset_value,
                quote_overview_per_short_sell, quote_overview_outstanding_qty, quote_overview_per_outstanding_qty,
                quote_overview_delta, quote_overview_per_moneyness, quote_overview_transaction_days,
                quote_overview_last_trade_date, quote_overview_expiry_date, quote_overview_days,
                quote_overview_implied_volatility, quote_overview_effective_gearing, quote_overview_premium,
                quote_overview_call_price, quote_overview_per_change_to_call, quote_overview_change_to_call,
                quote_overview_called, quote_overview_entitle_ratio, quote_overview_company_score_title,
                quote_overview_company_score_content, quote_overview_overall_score, quote_overview_earnings,
                quote_overview_fundamentals, quote_overview_relative_valuation, quote_overview_risk,
                quote_overview_price_momentum, quote_overview_analyst_rating, quote_broker_queue_time,
                quote_broker_queue_cas, quote_broker_queue_quantity, quote_broker_queue_price,
                quote_financials_summary, quote_financials_statement, quote_financials_ratio,
                quote_financials_dividend, quote_capital_flow_title_capital_flow,
                quote_capital_flow_title_capital_flow_explainer, quote_capital_flow_title_chart,
                quote_capital_flow_title_turnover, quote_capital_flow_today, quote_capital_flow_5_day_avg,
                quote_capital_flow_explain_description, quote_capital_flow_explain_category,
                quote_capital_flow_explain_turnover, quote_capital_flow_explain_xxlcategory,
                quote_capital_flow_explain_xlcategory, quote_capital_flow_explain_lcategory,
                quote_capital_flow_explain_mcategory, quote_capital_flow_explain_scategory,
                quote_capital_flow_explain_xxlturnover, quote_capital_flow_explain_xlturnover,
                quote_capital_flow_explain_lturnover, quote_capital_flow_explain_mturnover,
                quote_capital_flow_explain_sturnover, quote_field_vcm, quote_field_vcm_short, quote_field_pos,
                quote_field_pos_short, quote_field_cas_short, quote_field_ref_price, quote_field_limit_price,
                quote_field_cas_limit_price, quote_field_buy, quote_field_sell, quote_field_imbal_n,
                quote_field_imbal_b, quote_field_imbal_s, quote_comp_into_overview, quote_comp_into_dividend_record,
                quote_comp_into_profit_loss, quote_comp_into_balance_sheet, quote_comp_into_cash_flow_statement,
                quote_comp_into_financial_ratio, quote_comp_into_company_profile, quote_comp_into_business_review,
                quote_comp_into_financial_position, quote_comp_into_short_sell, quote_comp_into_profit_estimation,
                quote_comp_into_hk_dividend, quote_comp_into_aShare_dividend, quote_news_related_news,
                warrantcbbc_title_name, warrantcbbc_title_code, warrantcbbc_title_callprice,
                warrantcbbc_title_change, warrantcbbc_title_chgtocp, warrantcbbc_title_daystoexp,
                warrantcbbc_title_delta, warrantcbbc_title_distancetoStrike, warrantcbbc_title_egratio,
                warrantcbbc_title_etratio, warrantcbbc_title_exprice, warrantcbbc_title_geratio,
                warrantcbbc_title_InOutofRange, warrantcbbc_title_iv, warrantcbbc_title_lastTrDay,
                warrantcbbc_title_lowerStrike, warrantcbbc_title_moneyness, warrantcbbc_title_nominal,
                warrantcbbc_title_outstanding, warrantcbbc_title_perchange, warrantcbbc_title_perchgtocp,
                warrantcbbc_title_peroutstanding, warrantcbbc_title_potentialReturn, warrantcbbc_title_prem,
                warrantcbbc_title_turnover, warrantcbbc_title_upperStrike, warrantcbbc_title_vol,
                warrantcbbc_filter_type, warrantcbbc_filter_issuer, warrantcbbc_filter_lastTrDay,
                warrantcbbc_filter_more, warrantcbbc_filter_type_allWarr, warrantcbbc_filter_type_call,
                warrantcbbc_filter_type_put, warrantcbbc_filter_type_inline, warrantcbbc_filter_type_allCbbc,
                warrantcbbc_filter_type_bull, warrantcbbc_filter_type_bear, warrantcbbc_filter_all,
                warrantcbbc_filter_lastTrDay_one, warrantcbbc_filter_lastTrDay_two,
                warrantcbbc_filter_lastTrDay_three, warrantcbbc_filter_lastTrDay_four,
                warrantcbbc_filter_lastTrDay_five, warrantcbbc_filter_more_moneyness_title,
                warrantcbbc_filter_more_moneynessIn, warrantcbbc_filter_more_moneynessOut,
                warrantcbbc_filter_more_gRatio_title, warrantcbbc_filter_more_gRatioOne,
                warrantcbbc_filter_more_gRatioTwo, warrantcbbc_filter_more_gRatioThree,
                warrantcbbc_filter_more_perOutQty_title, warrantcbbc_filter_more_perOutQtyOne,
                warrantcbbc_filter_more_perOutQtyTwo, warrantcbbc_filter_more_perOutQtyThree,
                warrantcbbc_filter_more_perOutQtyFour, warrantcbbc_filter_more_exprice, warrantcbbc_filter_more_iv,
                warrantcbbc_filter_more_prem, warrantcbbc_filter_more_entitleR, warrantcbbc_filter_more_rangeTitle,
                warrantcbbc_filter_more_rangeIn, warrantcbbc_filter_more_rangeOut,
                warrantcbbc_filter_more_toStrikeTitle, warrantcbbc_filter_more_toStrikeOne,
                warrantcbbc_filter_more_toStrikeTwo, warrantcbbc_filter_more_toStrikeThree,
                warrantcbbc_filter_more_toStrikeFour, warrantcbbc_filter_more_upperStrikeTitle,
                warrantcbbc_filter_more_lowerStrikeTitle, warrantcbbc_filter_more_callPriceTitle,
                warrantcbbc_filter_more_error, warrantcbbc_filter_reset_btn, warrantcbbc_filter_confirm_btn,
                capital_flow_section_title, capital_flow_overall, capital_flow_XXL, capital_flow_XL, capital_flow_L,
                capital_flow_M, capital_flow_S, capital_flow_allBuy_Sell, capital_flow_VWAP, capital_flow_vsPrvDay,
                capital_flow_fiveDayAvg, capital_flow_favourable, capital_flow_unfavourable, capital_flow_net_buy,
                capital_flow_net_sell, capital_flow_netBuySell, capital_flow_nominal, capital_flow_turnover,
                capital_flow_date, capital_flow_ams, capital_flow_nonams, capital_flow_mostact,
                capital_flow_cur_nominal, capital_flow_trans_turnoverTitle, capital_flow_trans_turnoverRemark,
                capital_flow_trans_buyturnover, capital_flow_trans_sellturnover, capital_flow_trans_otherturnover,
                capital_flow_trans_buyturnover_remark, capital_flow_trans_sellturnover_remark,
                capital_flow_trans_otherturnover_remark, capital_flow_trend_title, capital_flow_trend_fiveMins,
                capital_flow_trend_remark, capital_flow_trend_rt, capital_flow_trend_daily,
                capital_flow_trend_rt_userguide, southbound_holding_title, southbound_holding_holdings,
                southbound_holding_holdingsPercent, southbound_holding_netShr, southbound_holding_userguide_title,
                southbound_holding_chartRemark_title, southbound_holding_noRelatedData, quote_indicator_suspend,
                quote_indicator_nhigh, quote_indicator_nlow, quote_indicator_1mh_short, quote_indicator_1mh,
                quote_indicator_1ml_short, quote_indicator_1ml, quote_indicator_52wh, quote_indicator_52wl,
                quote_indicator_vcm, quote_indicator_vcm_short, quote_indicator_pos, quote_indicator_pos_short,
                quote_indicator_cas_short, quote_indicator_cornerstone, quote_indicator_cornerstone_short,
                quote_indicator_cornerstone_next, quote_indicator_cornerstone_today, event_reminder_hk_day_unit,
                event_reminder_hk_ex_date_short, event_reminder_hk_ex_date_next, event_reminder_hk_ex_date_today,
                event_reminder_hk_payable_short, event_reminder_hk_payable_today,
                event_reminder_hk_dividend_announcement_short, event_reminder_hk_dividend_announcement_latest,
                event_reminder_hk_result_announcement_short, event_reminder_hk_result_announcement_next,
                event_reminder_hk_result_announcement_today, event_reminder_hk_result_announcement_latest,
                event_reminder_a_new_listing_short, event_reminder_a_new_listing, event_reminder_a_ex_date1_short,
                event_reminder_a_ex_date1, event_reminder_a_ex_date2_short, event_reminder_a_ex_date2,
                event_reminder_a_ex_date3_short, event_reminder_a_ex_date3, event_reminder_a_transfer_short,
                event_reminder_a_transfer, event_reminder_a_risk_short, event_reminder_a_risk,
                event_reminder_a_reforming_short, event_reminder_a_reforming, event_reminder_a_new_risk_short,
                event_reminder_a_new_risk, event_reminder_a_delist_short, event_reminder_a_delist,
                event_reminder_us_financial_status, event_reminder_us_financial_status_short,
                quote_rtss_quotecount_message, trade_place_order, trade_order_book, trade_portfolio,
                trade_cash_overview, trade_trade_history, trade_place_order_market, trade_place_order_market_hk,
                trade_place_order_market_ashare, trade_place_order_market_us, trade_place_order_a_market_sha,
                trade_place_order_a_market_sza, trade_place_order_stock_code, trade_place_order_order_qty,
                trade_place_order_lot_size, trade_place_order_order_price, trade_place_order_order_type,
                trade_place_order_condition, trade_place_order_trigger_price, trade_place_order_stop_price,
                trade_place_order_valid_til, trade_place_order_nominal, trade_place_order_buy,
                trade_place_order_sell, trade_place_order_confirmation_account,
                trade_place_order_confirmation_exchange, trade_place_order_confirmation_order_type,
                trade_place_order_confirmation_buy_sell, trade_place_order_confirmation_buy,
                trade_place_order_confirmation_sell, trade_place_order_confirmation_stock_code,
                trade_place_order_confirmation_stock_name, trade_place_order_confirmation_order_price,
                trade_place_order_confirmation_order_quantity, trade_place_order_confirmation_valid_until,
                trade_place_order_confirmation_condition, trade_place_order_confirmation_trigger_price,
                trade_place_order_confirmation_stop_price, trade_place_order_confirmation_total_amount,
                trade_place_order_confirmation_remark_ptp_title, trade_place_order_confirmation_remark_ptp_message,
                trade_place_order_confirmation_remark_gtd_title, trade_place_order_confirmation_remark_gtd_message,
                trade_place_order_confirmation_remark_order_confirm,
                trade_place_order_confirmation_remark_order_change, trade_place_order_confirmation_confirm_question,
                trade_modify_order_ref_number, trade_place_order_new_order_message_success,
                trade_place_order_new_order_message_fail, trade_place_order_error_invalid_stock_code,
                trade_place_order_error_invalid_price, trade_place_order_error_invalid_qty,
                trade_place_order_error_invalid_trigPrice, trade_place_order_error_invalid_trigPrice_buy,
                trade_place_order_error_invalid_trigPrice_sell, trade_place_order_chart_title,
                trade_place_order_bid_qty, trade_place_order_bid_price, trade_place_order_ask_qty,
                trade_place_order_ask_price, trade_place_order_broker_queue, trade_place_order_bid_queue,
                trade_place_order_ask_queue, trade_condition_now, trade_condition_ut, trade_condition_dt,
                trade_condition_hold, trade_condition_stop, trade_condition_oco, trade_order_type_l,
                trade_order_type_e, trade_order_type_s, trade_order_type_i, trade_order_type_a, trade_order_type_pl,
                trade_order_type_m, trade_order_book_tab_all, trade_order_book_tab_hk, trade_order_book_tab_ashare,
                trade_order_book_tab_us, trade_order_book_buy, trade_order_book_sell, trade_order_book_order_price,
                trade_order_book_order_type, trade_order_book_condition, trade_order_book_ref_no,
                trade_order_book_valid_til, trade_order_book_cancel, trade_order_book_release,
                trade_order_book_modify, trade_order_status_P, trade_order_status_Q, trade_order_status_E,
                trade_order_status_C, trade_order_status_X, trade_order_status_I, trade_order_status_FEX,
                trade_order_status_NEW, trade_order_status_PEX, trade_order_status_PRO, trade_order_status_WA,
                trade_order_status_CAN, trade_order_status_REJ, trade_order_message_reference_number,
                trade_order_cancel_title, trade_order_cancel_title_success, trade_order_cancel_title_failed,
                trade_order_release_title, trade_order_release_title_success, trade_order_release_title_failed,
                trade_order_modify_title_success, trade_order_modify_title_failed, trade_order_detail_title,
                trade_order_detail_exeprice_title, trade_order_detail_qty_title, trade_order_detail_remark_title,
                trade_order_detail_exe_price, trade_order_detail_charge_tradingFee, trade_order_detail_charge_levy,
                trade_order_detail_charge_clearingFee, trade_order_detail_charge_commission,
                trade_order_detail_charge_stampDuty, trade_order_detail_charge_SECFee,
                trade_order_detail_charge_handlingFee, trade_order_detail_charge_secMgtFee,
                trade_order_detail_charge_transferFee, trade_portfolio_cash, trade_portfolio_net,
                trade_portfolio_used_buying_power, trade_portfolio_oustanding_buy, trade_portfolio_allowance,
                trade_portfolio_buying_Bower_allowance, trade_portfolio_field_name, trade_portfolio_field_code,
                trade_portfolio_field_market_value, trade_portfolio_field_quantity,
                trade_portfolio_field_nominal_price, trade_portfolio_field_previous_close,
                trade_portfolio_field_previous_market_value, trade_portfolio_field_reference_cost,
                trade_portfolio_field_unrealized_pl, trade_portfolio_sell_all, trade_portfolio_delay,
                trade_cash_overview_field_currency, trade_cash_overview_field_amount,
                trade_history_field_order_time, trade_history_field_code, trade_history_field_name,
                trade_history_field_exe_price, trade_history_field_ref_no, trade_history_field_order_info,
                trade_history_field_exe_time, trade_deposit_method_title, trade_deposit_method_info_title,
                trade_deposit_method_info_content, trade_deposit_method_edda, trade_deposit_method_status_recommend,
                trade_deposit_method_status_processing, trade_deposit_method_status_rejected,
                trade_deposit_method_status_authorised, trade_deposit_method_reminder_title,
                trade_deposit_method_reminder_processing, trade_deposit_method_reminder_rejected,
                trade_deposit_method_network_unstable, trade_deposit_re_register,
                trade_deposit_edda_register_notice_title, trade_deposit_edda_register_notice_content,
                trade_deposit_edda_register_notice_confirm, trade_deposit_edda_register_title,
                trade_deposit_edda_register_field_name, trade_deposit_edda_register_field_accountNumber,
                trade_deposit_edda_register_field_bankAccount, trade_deposit_edda_register_field_identityType,
                trade_deposit_edda_register_identityType_, trade_deposit_edda_register_identityType_IDHK,
                trade_deposit_edda_register_identityType_IDCN, trade_deposit_edda_register_identityType_PMCN,
                trade_deposit_edda_register_identityType_PPCN, trade_deposit_edda_register_identityType_IDMC,
                trade_deposit_edda_register_identityType_PPOTH, trade_deposit_edda_register_identityType_X,
                trade_deposit_edda_register_field_identityNumber,
                trade_deposit_edda_register_identityNumber_placeholder_PPOTH,
                trade_deposit_edda_register_identityNumber_placeholder_X,
                trade_deposit_edda_register_field_currency, trade_deposit_edda_register_currency_HKD,
                trade_deposit_edda_register_currency_CNY, trade_deposit_edda_register_bankAccountType_,
                trade_deposit_edda_register_bankAccountType_HKD, trade_deposit_edda_register_bankAccountType_CNY,
                trade_deposit_edda_register_field_agreement, trade_deposit_edda_register_field_agreement_key,
                trade_deposit_edda_register_field_agreement_url, trade_deposit_edda_register_error_title,
                trade_deposit_edda_register_error_name, trade_deposit_edda_register_error_bankAccount,
                trade_deposit_edda_register_error_identityType, trade_deposit_edda_register_error_identityNumber,
                trade_deposit_edda_register_error_agreement, trade_deposit_edda_register_reminder_title,
                trade_deposit_edda_register_reminder_accountNumber,
                trade_deposit_edda_register_reminder_bankAccount, trade_deposit_edda_register_reminder_identityType,
                trade_deposit_edda_register_confirm_title, trade_deposit_edda_register_success_title,
                trade_deposit_edda_register_success_time_title, trade_deposit_edda_register_success_time_remark,
                trade_deposit_edda_register_success_other_title, trade_deposit_edda_register_success_other_button,
                trade_deposit_edda_title, trade_deposit_edda_field_bankAccount, trade_deposit_edda_field_amount,
                trade_deposit_edda_currency_HKD, trade_deposit_edda_currency_CNY,
                trade_deposit_edda_amount_placeholder, trade_deposit_edda_field_receiveTime,
                trade_deposit_edda_confirm_title, trade_deposit_edda_success_title,
                trade_deposit_edda_success_field_refNumber, trade_deposit_edda_success_field_accountNo,
                trade_deposit_edda_success_field_method, trade_deposit_edda_success_field_instructionDate,
                trade_deposit_edda_error_maxLimit, trade_deposit_edda_receiveTime_title,
                trade_history_drop_down_title, trade_history_order_time, trade_history_name, trade_history_code,
                trade_history_execute_price, trade_history_ref_num, trade_history_execute_time_format,
                trade_history_order_format, trade_history_buy, trade_history_sell, trade_transaction_history_title,
                trade_transaction_history_edda_title, trade_transaction_history_deposit_title,
                trade_transaction_history_deposit_field_instructionAmount,
                trade_transaction_history_deposit_field_refNumber,
                trade_transaction_history_deposit_field_bankAccount,
                trade_transaction_history_deposit_bankAccount_edda,
                trade_transaction_history_deposit_field_accountNo,
                trade_transaction_history_deposit_field_depositAmount,
                trade_transaction_history_deposit_field_method, trade_transaction_history_deposit_method_edda,
                trade_transaction_history_deposit_field_instructionDate,
                trade_transaction_history_deposit_field_status, trade_transaction_history_deposit_status_Y,
                trade_transaction_history_deposit_status_N, trade_transaction_history_deposit_status_REJ,
                trade_transaction_history_deposit_field_fundTime, trade_transaction_history_deposit_remark,
                trade_transaction_history_deposit_no_record, trade_edda_next, trade_edda_back, trade_edda_confirm,
                trade_edda_done, trade_edda_callCS, trade_promote_us_trade_message,
                trade_promote_us_trade_btn_contact_us, trade_promote_us_trade_btn_confirm, research_hk_ashare,
                research_us, research_video, research_others, eipo_subscription, eipo_history,
                eipo_enquiry_subscription_period, eipo_enquiry_margin_end_time, eipo_enquiry_listing_price,
                eipo_enquiry_allot_date, eipo_enquiry_issue_amt, eipo_enquiry_listing_date,
                eipo_enquiry_handling_fee, eipo_enquiry_financing, eipo_enquiry_financing_yes,
                eipo_enquiry_financing_no, eipo_enquiry_interest, eipo_enquiry_max_loan_ratio,
                eipo_enquiry_btn_prospectuses, eipo_enquiry_btn_apply, eipo_enquiry_bcan_error_title,
                eipo_enquiry_bcan_error_message, eipo_disclaimer_agreement, eipo_disclaimer_continue,
                eipo_subscription_qty, eipo_subscription_stock_code, eipo_subscription_stock_name,
                eipo_subscription_app_amt, eipo_subscription_marginendtime, eipo_subscription_ipo_finance,
                eipo_subscription_loan_financing, eipo_subscription_deposit, eipo_subscription_loan_amt,
                eipo_subscription_max_loan_ratio, eipo_subscription_loan_rate, eipo_subscription_loan_days,
                eipo_subscription_interest, eipo_subscription_deposit_amt, eipo_subscription_loan_select_select,
                eipo_subscription_loan_select_none, eipo_subscription_loan_select_MR,
                eipo_subscription_loan_select_LR, eipo_subscription_loan_select_LA,
                eipo_subscription_loan_select_DR, eipo_subscription_loan_select_DA, eipo_subscription_button_submit,
                eipo_subscription_button_reset, eipo_subscription_table_title,
                eipo_subscription_alert_title_caution, eipo_subscription_alert_title_success,
                eipo_subscription_alert_title_failed, eipo_subscription_alert_content_success,
                eipo_subscription_alert_content_subscribed, eipo_subscription_alert_content_failed,
                eipo_subscription_alert_content_invalid, eipo_subscription_alert_content_confirm,
                eipo_history_input_time, eipo_history_apply_quantity, eipo_history_apply_amount,
                eipo_history_interest, eipo_history_deposit_amount, eipo_history_loan_amount, ipo_info,
                ipo_header_listing, ipo_header_listed, ipo_header_upcoming, ipo_industry, upcomingIPO_companyName,
                upcomingIPO_applicationDate, upcomingIPO_lastUpdate, upcomingIPO_board, upcomingIPO_status,
                ipo_nominal, ipo_accchange, ipo_listing_price, ipo_listing_date, ipo_list_date_open, ipo_subrate,
                ipo_lsr, ipo_apply, ipo_subStart, ipo_subEnd, ipo_result_ann, ipo_listing, ipo_uob_remark,
                ipo_offer_price, ipo_admission_fee, Stock_screener, Stock_screener_hk_portfolio,
                Stock_screener_message_success_add, Stock_screener_message_watchlist_max50,
                Stock_screener_message_already_added, Stock_screener_message_portfolio_max50,
                Stock_screener_message_save, Stock_screener_message_input, Stock_screener_message_max_char,
                Stock_screener_message_successSave, Stock_screener_message_already_exist,
                Stock_screener_message_success_edit, Stock_screener_message_suceess_delete,
                Stock_screener_message_suceess_add_watchlist, Stock_screener_message_aleady_added_watchlist,
                Stock_screener_message_add_hk_watchlist, Stock_screener_message_add_hk_portfolio,
                Stock_screener_message_added_hk_watchlist, Stock_screener_message_added_hk_portfolio,
                Stock_screener_watchlist_added_successfully, Stock_screener_portfolio_added_successfully,
                Stock_screener_watchlist_already_has, Stock_screener_portfolio_already_has,
                Stock_screener_watchlist_max, Stock_screener_portfolio_max, important_notice_title, menu,
                menu_portfolio, menu_account_services, menu_fund_transfer, menu_fund_transfer_deposit,
                menu_fund_transfer_withdrawal, menu_fund_transfer_transaction_history, menu_foreign_exchange,
                menu_eipo, menu_eipo_subscription, menu_eipo_ipo_details, menu_seminar, menu_promotion,
                menu_help_center, menu_contact_us, menu_settings, menu_logout, menu_hkidr, menu_price_alert,
                setting_account_management, setting_access_right, setting_change_username,
                setting_change_username_client_account_code, setting_change_username_client_account_name,
                setting_change_username_login_username, setting_change_username_empty_new_username,
                setting_change_username_changing_username, setting_change_username_success, setting_change_password,
                setting_change_password_current_password, setting_change_password_new_password,
                setting_change_password_confirm_password, setting_change_password_rule,
                setting_change_password_rule_content, setting_change_password_note,
                setting_change_password_note_content, setting_change_password_button,
                setting_change_password_empty_old_password, setting_change_password_empty_new_password,
                setting_change_password_empty_confirm_new_password, setting_change_password_new_password_mismatch,
                setting_change_password_changing_password, setting_change_password_success,
                setting_change_email_notification, setting_change_email_notification_yes,
                setting_change_email_notification_no, setting_change_email_notification_confirmation,
                setting_language_color, setting_language, setting_up_down_color, setting_up_down_color_red_up,
                setting_up_down_color_green_down, setting_up_down_color_green_up, setting_up_down_color_red_down,
                setting_access_right_hk_title, setting_access_right_a_title, setting_access_right_us_title,
                setting_access_right_hk_dlss, setting_access_right_hk_rtss, setting_access_right_hk_levy,
                setting_access_right_hk_ss, setting_access_right_a_default, setting_access_right_a_web_ss,
                setting_access_right_us_dlss, setting_access_right_us_ss, setting_access_right_unknown,
                setting_screen_notification, setting_notification, setting_switch_lan_us_stock_name,
                setting_notification_type_news_mkt, setting_notification_type_news_ipo,
                setting_notification_type_news_short_sell, setting_notification_type_news_highlight,
                setting_notification_type_news_latest_news, setting_notification_dividend_alert,
                setting_notification_dividend_exdate, setting_notification_dividend_payable,
                setting_notification_dividend_exdate_register_success,
                setting_notification_dividend_exdate_register_false,
                setting_notification_dividend_exdate_cancel_success,
                setting_notification_dividend_exdate_cancel_false,
                setting_notification_dividend_payable_register_success,
                setting_notification_dividend_payable_register_false,
                setting_notification_dividend_payable_cancel_success,
                setting_notification_dividend_payable_cancel_false, setting_notification_message_enable_failed,
                setting_data, setting_data_usage, setting_clear_cache, setting_clear_cache_button_restart,
                setting_clear_cache_button_cancel, setting_clear_cache_message, setting_about_app,
                setting_disclaimer_text, setting_disclaimer_title, html_assets_contact_us_content,
                html_assets_edda_receive_time, html_assets_edda_register_agreement, html_assets_news_content,
                html_assets_eipo_disclaimer, login_input_hint_username, login_input_hint_password,
                login_button_forget_password, login_checkbox_remember_username,
                login_checkbox_login_from_mainland_china, login_button_login, login_remarks_1, login_remarks_1_key,
                login_remarks_1_url, login_remarks_2_1, login_remarks_2_2, login_button_sign_up,
                login_open_account_close, login_disclaimer, login_version, login_help_username, login_help_password,
                login_help_cn_login, login_help_change_password, login_disclaimer_text,
                login_failed_invalid_user_info, login_failed_first_login, reset_password_title,
                reset_password_success, reset_password_mismatch, reset_password_tfa_connect_token,
                reset_password_verify_header, reset_password_verify_into, reset_password_verify_field_username,
                reset_password_verify_field_identifier_1, reset_password_verify_field_identifier_2,
                reset_password_verify_field_identifier_2_bold, reset_password_verify_field_email,
                reset_password_verify_identifier_example, reset_password_verify_enquiry,
                reset_password_reset_field_password, reset_password_reset_field_reenet,
                reset_password_reset_rule_title, reset_password_reset_rule_content, reset_password_reset_note_title,
                reset_password_reset_note_content, login_tfa_title, login_tfa_info_sms, login_tfa_info_mobile,
                login_tfa_info_token, login_tfa_info_email, login_tfa_placeholder_sms, login_tfa_placeholder_mobile,
                login_tfa_placeholder_token, login_tfa_placeholder_email, login_tfa_download_dialog_title_reminder,
                login_tfa_download_dialog_title_error, login_tfa_token_retrieve, login_tfa_token_download,
                login_tfa_token_download_bold, login_tfa_token_download_href, login_tfa_token_or,
                login_tfa_token_no_token_software, login_tfa_token_beforeexpiry, login_tfa_token_afterexpiry,
                login_tfa_token_invalidOTP, login_tfa_token_error_default, login_tfa_token_error_10000,
                login_tfa_token_error_10001, chart_interval_minute_1, chart_interval_minute_3,
                chart_interval_minute_5, chart_interval_minute_15, chart_interval_minute_30,
                chart_interval_minute_60, chart_interval_day, chart_interval_week, chart_interval_month,
                chart_setting_shape, chart_setting_technical_indicators,
                chart_setting_technical_indicators_main_title, chart_setting_technical_indicators_sub_title,
                chart_setting_setup, chart_setting_setup_reset, chart_OHLC_open, chart_OHLC_high, chart_OHLC_low,
                chart_OHLC_close, chart_alert_maxTI_selected, chart_quote_change, chart_quote_perchange,
                chart_quote_open, chart_quote_high, chart_quote_low, chart_quote_preclose, chart_quote_qty,
                chart_quote_turnover, chart_quote_transno, chart_quote_volume, chart_quote_mthHigh,
                chart_quote_mthLow, chart_quote_52wkHigh, chart_quote_52wkLow, chart_quote_button,
                price_alert_header, price_alert_type, price_alert_nominal, price_alert_change,
                price_alert_per_change, price_alert_bid, price_alert_ask, price_alert_volume,
                price_alert_per_to_call, price_alert_criteria, price_alert_nominal_equal, price_alert_nominal_above,
                price_alert_nominal_below, price_alert_change_above_below, price_alert_change_above,
                price_alert_change_below, price_alert_per_change_above_below, price_alert_per_change_above,
                price_alert_per_change_below, price_alert_value, price_alert_enter_value, price_alert_add_new_alert,
                price_alert_monitoring, price_alert_alerted, price_alert_time, price_alert_date,
                price_alert_time_date, price_alert_name, price_alert_code, price_alert_name_code,
                price_alert_setup_value, price_alert_save, price_alert_error_invalid, price_alert_error_max_alert,
                price_alert_added, price_alert_remove_confirm, price_alert_updated, check_client_version_title,
                check_client_version_close, check_client_version_code_N, check_client_version_code_D,
                check_client_version_app_termination, check_client_version_os_unsupported,
                check_client_version_android_filter_market, check_client_version_android_market_not_found,
                check_client_version_android_launch_market_failed, RTN00000, RTN00001, RTN00002, RTN00003, RTN00004,
                RTN00005, RTN00006, RTN00100, RTN00102, RTN00103, RTN00108, RTN00201, RTN00202, RTN00203, RTN00204,
                RTN00205, RTN00206, RTN00207, RTN00207_us, RTN00208, RTN00209, RTN00210, RTN00211, RTN00212,
                RTN00213, RTN00214, RTN00215, RTN00216, RTN00217, RTN00218, RTN00219, RTN00220, RTN00222,
                RTN_UNKNOWN, RTN_CONNECTION, RTN_TIMEOUT, refresh_header_idle, refresh_header_pulling,
                refresh_header_last_time, refresh_header_date_today, refresh_header_none_last_date,
                refresh_refreshing, refresh_auto_footer_idle, refresh_auto_footer_refreshing,
                refresh_auto_footer_no_more_data, refresh_back_footerIdle, refresh_back_footer_pulling,
                refresh_back_footer_refreshing, refresh_back_footer_no_more_data, chart_setting_line_style_line,
                chart_setting_line_style_candle, chart_setting_line_style_Bar, chart_setting_ti_sma,
                chart_setting_ti_ema, chart_setting_ti_wma, chart_setting_ti_bb, chart_setting_ti_sar,
                chart_setting_ti_macd, chart_setting_ti_obv, chart_setting_ti_vol, chart_setting_ti_stcfast,
                chart_setting_ti_stcslow, chart_setting_ti_rsi, chart_setting_ti_roc, chart_setting_ti_dmi,
                chart_setting_ti_will, sunday_short, monday_short, tuesday_short, wednesday_short, thursday_short,
                friday_short, saturday_short, january_short, february_short, march_short, april_short, may_short,
                june_short, july_short, august_short, september_short, october_short, november_short,
                december_short
            )
        }
    }
}
