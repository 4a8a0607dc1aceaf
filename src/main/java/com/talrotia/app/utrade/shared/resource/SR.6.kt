package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * Shared code refers to text through this object rather than through Android ids, so callers see
 * only moko StringResource values. R is not imported, so it resolves to the R class generated in
 * this same package. If the resource namespace changes, this file stops compiling.
 */
object SR {

    // Type-safe string resources
    object strings : ResourceContainer<StringResource> {
        /**
         * Each StringResource only wraps an integer id. The text is resolved later against the
         * current locale, so one property serves every translation of the key.
         */
        val market_hk_stock_ranking_code = StringResource(R.string.market_hk_stock_ranking_code)

        val market_hk_stock_ranking_nominal = StringResource(R.string.market_hk_stock_ranking_nominal)

        val market_hk_stock_ranking_low_high = StringResource(R.string.market_hk_stock_ranking_low_high)

        val market_hk_stock_ranking_percent_change = StringResource(R.string.market_hk_stock_ranking_percent_change)

        val market_hk_stock_ranking_change = StringResource(R.string.market_hk_stock_ranking_change)

        /**
         * The four plain sort labels here and the four "_new" labels below are separate keys.
         * Editing the text of one set does not change the other. A caller using the plain name
         * keeps the old text.
         */
        val market_stock_ranking_sort_top_gainers_percent = StringResource(R.string.market_stock_ranking_sort_top_gainers_percent)

        val market_stock_ranking_sort_top_losers_percent = StringResource(R.string.market_stock_ranking_sort_top_losers_percent)

        val market_stock_ranking_sort_top_turnover = StringResource(R.string.market_stock_ranking_sort_top_turnover)

        val market_stock_ranking_sort_top_volume = StringResource(R.string.market_stock_ranking_sort_top_volume)

        /**
         * These pair one-to-one with the four plain sort labels above: gainers, losers, turnover
         * and volume.
         */
        val market_stock_ranking_sort_top_gainers_percent_new = StringResource(R.string.market_stock_ranking_sort_top_gainers_percent_new)

        val market_stock_ranking_sort_top_losers_percent_new = StringResource(R.string.market_stock_ranking_sort_top_losers_percent_new)

        val market_stock_ranking_sort_top_turnover_new = StringResource(R.string.market_stock_ranking_sort_top_turnover_new)

        val market_stock_ranking_sort_top_volume_new = StringResource(R.string.market_stock_ranking_sort_top_volume_new)

        val market_stock_ranking_sort_short_sell = StringResource(R.string.market_stock_ranking_sort_short_sell)

        val market_stock_ranking_sort_52_week_high = StringResource(R.string.market_stock_ranking_sort_52_week_high)

        val market_stock_ranking_sort_52_week_low = StringResource(R.string.market_stock_ranking_sort_52_week_low)

        val market_stock_ranking_sort_up_limit = StringResource(R.string.market_stock_ranking_sort_up_limit)

        val market_stock_ranking_sort_down_limit = StringResource(R.string.market_stock_ranking_sort_down_limit)

        val market_hk_ipo = StringResource(R.string.market_hk_ipo)

        val market_hk_market_analysis = StringResource(R.string.market_hk_market_analysis)

        val market_hk_market_analysis_distribution = StringResource(R.string.market_hk_market_analysis_distribution)

        val market_hk_market_analysis_decliners = StringResource(R.string.market_hk_market_analysis_decliners)

        val market_hk_market_analysis_no_change = StringResource(R.string.market_hk_market_analysis_no_change)

        val market_hk_market_analysis_inactive = StringResource(R.string.market_hk_market_analysis_inactive)

        val market_hk_market_analysis_advancers = StringResource(R.string.market_hk_market_analysis_advancers)

        val market_hk_market_analysis_52_week_high_low = StringResource(R.string.market_hk_market_analysis_52_week_high_low)

        val market_hk_market_analysis_52_week_low = StringResource(R.string.market_hk_market_analysis_52_week_low)

        val market_hk_market_analysis_52_week_high = StringResource(R.string.market_hk_market_analysis_52_week_high)

        val market_hk_market_analysis_bull_bear_ratio = StringResource(R.string.market_hk_market_analysis_bull_bear_ratio)

        val market_hk_market_analysis_bull = StringResource(R.string.market_hk_market_analysis_bull)

        val market_hk_market_analysis_bear = StringResource(R.string.market_hk_market_analysis_bear)

        val market_hk_market_analysis_short_sell_value = StringResource(R.string.market_hk_market_analysis_short_sell_value)

        val market_hk_market_analysis_market_turn_over = StringResource(R.string.market_hk_market_analysis_market_turn_over)

        val market_hk_market_analysis_market_cap_flow = StringResource(R.string.market_hk_market_analysis_market_cap_flow)

        val market_hk_sector_overview = StringResource(R.string.market_hk_sector_overview)

        val market_hk_sector_title = StringResource(R.string.market_hk_sector_title)

        val market_hk_sector_dropdown_title = StringResource(R.string.market_hk_sector_dropdown_title)

        val market_hk_hot_concept = StringResource(R.string.market_hk_hot_concept)

        val market_hk_etf = StringResource(R.string.market_hk_etf)

        val market_hk_etf_hot_etf = StringResource(R.string.market_hk_etf_hot_etf)

        val market_hk_etf_leverage_inversed_product = StringResource(R.string.market_hk_etf_leverage_inversed_product)

        val market_hk_etf_name = StringResource(R.string.market_hk_etf_name)

        val market_hk_etf_code = StringResource(R.string.market_hk_etf_code)

        val market_hk_etf_nominal = StringResource(R.string.market_hk_etf_nominal)

        val market_hk_etf_low_high = StringResource(R.string.market_hk_etf_low_high)

        val market_hk_etf_percent_change = StringResource(R.string.market_hk_etf_percent_change)

        val market_hk_etf_change = StringResource(R.string.market_hk_etf_change)

        val market_hk_market_news = StringResource(R.string.market_hk_market_news)

        val market_hk_market_news_show_more = StringResource(R.string.market_hk_market_news_show_more)

        val market_hk_index_constituent_name = StringResource(R.string.market_hk_index_constituent_name)

        val market_hk_index_constituent_code = StringResource(R.string.market_hk_index_constituent_code)

        val market_hk_index_constituent_nominal = StringResource(R.string.market_hk_index_constituent_nominal)

        val market_hk_index_constituent_low_high = StringResource(R.string.market_hk_index_constituent_low_high)

        val market_hk_index_constituent_percent_change = StringResource(R.string.market_hk_index_constituent_percent_change)

        val market_hk_index_constituent_change = StringResource(R.string.market_hk_index_constituent_change)

        val market_shsz_connect_sh = StringResource(R.string.market_shsz_connect_sh)

        val market_shsz_connect_sz = StringResource(R.string.market_shsz_connect_sz)

        val market_shsz_connect_net_buy_turnover = StringResource(R.string.market_shsz_connect_net_buy_turnover)

        val market_shsz_connect_net_capital_flow = StringResource(R.string.market_shsz_connect_net_capital_flow)

        val market_shsz_connect_southbound_net_turnover = StringResource(R.string.market_shsz_connect_southbound_net_turnover)

        /**
         * Holds the dialog title, paired with the message key below. Both are read as ordinary
         * localized strings.
         */
        val market_global_index_open_external = StringResource(R.string.market_global_index_open_external)

        val market_global_index_open_external_message = StringResource(R.string.market_global_index_open_external_message)

        /**
         * This URL is stored as a string resource like any label. Its value is looked up per
         * locale and can differ between translated resource sets.
         */
        val market_global_index_url = StringResource(R.string.market_global_index_url)

        val market_global_forex = StringResource(R.string.market_global_forex)

        val market_global_forex_field_currency_pair = StringResource(R.string.market_global_forex_field_currency_pair)

        val market_global_forex_field_bid_ask = StringResource(R.string.market_global_forex_field_bid_ask)

        val market_global_forex_field_low_high = StringResource(R.string.market_global_forex_field_low_high)

        val market_global_forex_field_per_chg = StringResource(R.string.market_global_forex_field_per_chg)

        val market_global_forex_field_chg = StringResource(R.string.market_global_forex_field_chg)

        val market_global_commodities = StringResource(R.string.market_global_commodities)

        val market_global_commodities_name = StringResource(R.string.market_global_commodities_name)

        val market_global_commodities_buy = StringResource(R.string.market_global_commodities_buy)

        val market_global_commodities_sell = StringResource(R.string.market_global_commodities_sell)

        val market_global_commodities_high = StringResource(R.string.market_global_commodities_high)

        val market_global_commodities_low = StringResource(R.string.market_global_commodities_low)

        val market_top_20_title = StringResource(R.string.market_top_20_title)

        val market_top_20_tab_stock = StringResource(R.string.market_top_20_tab_stock)

        val market_top_20_tab_warrant = StringResource(R.string.market_top_20_tab_warrant)

        val market_top_20_tab_cbbc = StringResource(R.string.market_top_20_tab_cbbc)

        val market_top_20_tab_interval_ranking = StringResource(R.string.market_top_20_tab_interval_ranking)

        /**
         * The interval tabs run 5, 15, 30 and 60 minutes. Each has a matching "_gl" column label
         * further down with the same minute count. Adding an interval means adding both keys.
         */
        val market_top_20_interval_ranking_minute_5 = StringResource(R.string.market_top_20_interval_ranking_minute_5)

        val market_top_20_interval_ranking_minute_15 = StringResource(R.string.market_top_20_interval_ranking_minute_15)

        val market_top_20_interval_ranking_minute_30 = StringResource(R.string.market_top_20_interval_ranking_minute_30)

        val market_top_20_interval_ranking_minute_60 = StringResource(R.string.market_top_20_interval_ranking_minute_60)

        val market_top_20_interval_ranking_field_name = StringResource(R.string.market_top_20_interval_ranking_field_name)

        val market_top_20_interval_ranking_field_code = StringResource(R.string.market_top_20_interval_ranking_field_code)

        val market_top_20_interval_ranking_field_nominal = StringResource(R.string.market_top_20_interval_ranking_field_nominal)

        val market_top_20_interval_ranking_field_change = StringResource(R.string.market_top_20_interval_ranking_field_change)

        val market_top_20_interval_ranking_field_percent_change = StringResource(R.string.market_top_20_interval_ranking_field_percent_change)

        val market_top_20_interval_ranking_field_market_cap = StringResource(R.string.market_top_20_interval_ranking_field_market_cap)

        val market_top_20_interval_ranking_field_pe_ratio = StringResource(R.string.market_top_20_interval_ranking_field_pe_ratio)

        val market_top_20_interval_ranking_field_volume = StringResource(R.string.market_top_20_interval_ranking_field_volume)

        val market_top_20_interval_ranking_field_turnover = StringResource(R.string.market_top_20_interval_ranking_field_turnover)

        val market_top_20_interval_ranking_field_vwap = StringResource(R.string.market_top_20_interval_ranking_field_vwap)

        val market_top_20_interval_ranking_field_fluc = StringResource(R.string.market_top_20_interval_ranking_field_fluc)

        val market_top_20_interval_ranking_field_volume_ratio = StringResource(R.string.market_top_20_interval_ranking_field_volume_ratio)

        /**
         * These four column labels correspond in order to the 5, 15, 30 and 60 minute interval
         * tabs above.
         */
        val market_top_20_interval_ranking_field_minute_5_gl = StringResource(R.string.market_top_20_interval_ranking_field_minute_5_gl)

        val market_top_20_interval_ranking_field_minute_15_gl = StringResource(R.string.market_top_20_interval_ranking_field_minute_15_gl)

        val market_top_20_interval_ranking_field_minute_30_gl = StringResource(R.string.market_top_20_interval_ranking_field_minute_30_gl)

        val market_top_20_interval_ranking_field_minute_60_gl = StringResource(R.string.market_top_20_interval_ranking_field_minute_60_gl)

        /**
         * Holds the "all" tab label for the US ranking screen. The four exchange tab labels follow
         * it.
         */
        val market_top_20_us_tab_all = StringResource(R.string.market_top_20_us_tab_all)

        val market_top_20_us_tab_nasdaq = StringResource(R.string.market_top_20_us_tab_nasdaq)

        val market_top_20_us_tab_nyse = StringResource(R.string.market_top_20_us_tab_nyse)

        val market_top_20_us_tab_nyse_mkt = StringResource(R.string.market_top_20_us_tab_nyse_mkt)

        val market_top_20_us_tab_arca = StringResource(R.string.market_top_20_us_tab_arca)

        val market_index_local_index = StringResource(R.string.market_index_local_index)

        val market_index_china_index = StringResource(R.string.market_index_china_index)

        val market_index_constituent = StringResource(R.string.market_index_constituent)

        val market_index_blue_chips = StringResource(R.string.market_index_blue_chips)

        val market_index_teh = StringResource(R.string.market_index_teh)

        val market_index_hscei = StringResource(R.string.market_index_hscei)

        val market_index_red_chips = StringResource(R.string.market_index_red_chips)

        val market_industry_industry_overview = StringResource(R.string.market_industry_industry_overview)

        val market_industry_industry_up = StringResource(R.string.market_industry_industry_up)

        val market_industry_industry_down = StringResource(R.string.market_industry_industry_down)

        val market_industry_no_up = StringResource(R.string.market_industry_no_up)

        val market_industry_no_down = StringResource(R.string.market_industry_no_down)

        val market_industry_field_industry = StringResource(R.string.market_industry_field_industry)

        val market_industry_field_chg_per_up = StringResource(R.string.market_industry_field_chg_per_up)

        val market_industry_field_chg_per_down = StringResource(R.string.market_industry_field_chg_per_down)

        val market_industry_field_top_gainer_stock = StringResource(R.string.market_industry_field_top_gainer_stock)

        val market_industry_field_top_loser_stock = StringResource(R.string.market_industry_field_top_loser_stock)

        val market_sector_title = StringResource(R.string.market_sector_title)

        val market_sector_tab_dcm = StringResource(R.string.market_sector_tab_dcm)

        val market_sector_tab_dtdc = StringResource(R.string.market_sector_tab_dtdc)

        val market_sector_tab_adr = StringResource(R.string.market_sector_tab_adr)

        val market_sector_tab_etf = StringResource(R.string.market_sector_tab_etf)

        val market_sector_tab_lip = StringResource(R.string.market_sector_tab_lip)

        val market_sector_tab_reit = StringResource(R.string.market_sector_tab_reit)

        val market_sector_tab_hot = StringResource(R.string.market_sector_tab_hot)

        /**
         * The DTDC column labels list the price twice, once in HKD and once in CNY. Those are two
         * separate keys, not one label formatted with a currency.
         */
        val market_hk_sector_dtdc_name = StringResource(R.string.market_hk_sector_dtdc_name)

        val market_hk_sector_dtdc_code = StringResource(R.string.market_hk_sector_dtdc_code)

        val market_hk_sector_dtdc_hkd = StringResource(R.string.market_hk_sector_dtdc_hkd)

        val market_hk_sector_dtdc_cny = StringResource(R.string.market_hk_sector_dtdc_cny)

        val market_hk_sector_dtdc_percent_change = StringResource(R.string.market_hk_sector_dtdc_percent_change)

        val market_hk_sector_dtdc_premium = StringResource(R.string.market_hk_sector_dtdc_premium)

        val market_hk_sector_dtdc_exchange_rate = StringResource(R.string.market_hk_sector_dtdc_exchange_rate)

        /**
         * ADR column labels carry both an HK last price and a US last price. The premium label is
         * a separate key.
         */
        val market_hk_sector_adr_name = StringResource(R.string.market_hk_sector_adr_name)

        val market_hk_sector_adr_code = StringResource(R.string.market_hk_sector_adr_code)

        val market_hk_sector_adr_percent_change = StringResource(R.string.market_hk_sector_adr_percent_change)

        val market_hk_sector_adr_hk_last = StringResource(R.string.market_hk_sector_adr_hk_last)

        val market_hk_sector_adr_us_last = StringResource(R.string.market_hk_sector_adr_us_last)

        val market_hk_sector_adr_prem = StringResource(R.string.market_hk_sector_adr_prem)

        val market_sector_etf_assets_title = StringResource(R.string.market_sector_etf_assets_title)

        val market_warrant_cbbc_title = StringResource(R.string.market_warrant_cbbc_title)

        val market_warrant_cbbc_tab_list = StringResource(R.string.market_warrant_cbbc_tab_list)

        val market_warrant_cbbc_tab_cbbc_out = StringResource(R.string.market_warrant_cbbc_tab_cbbc_out)

        val market_warrant_cbbc_tab_guide = StringResource(R.string.market_warrant_cbbc_tab_guide)

        val market_turnover_analysis_title = StringResource(R.string.market_turnover_analysis_title)

        val market_turnover_analysis_tab_capital_flow = StringResource(R.string.market_turnover_analysis_tab_capital_flow)

        val market_turnover_analysis_tab_turnover = StringResource(R.string.market_turnover_analysis_tab_turnover)

        val market_turnover_analysis_tab_short_sell = StringResource(R.string.market_turnover_analysis_tab_short_sell)

        val market_index_page_title = StringResource(R.string.market_index_page_title)

        val market_dividend_title = StringResource(R.string.market_dividend_title)

        val market_dividend_tab_latest = StringResource(R.string.market_dividend_tab_latest)

        val market_dividend_tab_stock = StringResource(R.string.market_dividend_tab_stock)

        val market_dividend_latest_hk = StringResource(R.string.market_dividend_latest_hk)

        val market_dividend_latest_ashare = StringResource(R.string.market_dividend_latest_ashare)

        val market_dividend_latest_us = StringResource(R.string.market_dividend_latest_us)

        val market_dividend_latest_field_anno_date = StringResource(R.string.market_dividend_latest_field_anno_date)

        val market_dividend_latest_field_financial_year = StringResource(R.string.market_dividend_latest_field_financial_year)

        val market_dividend_latest_field_ex_date = StringResource(R.string.market_dividend_latest_field_ex_date)

        val market_dividend_latest_field_payable = StringResource(R.string.market_dividend_latest_field_payable)

        val market_dividend_latest_field_book_closed = StringResource(R.string.market_dividend_latest_field_book_closed)

        val market_capital_flow_turnover_date = StringResource(R.string.market_capital_flow_turnover_date)

        /**
         * The key names in this group keep mixed case, such as mktTr and Mt. Android resource
         * names are case sensitive, so the Kotlin name must match the key's exact casing.
         */
        val market_capital_flow_turnover_mktTr = StringResource(R.string.market_capital_flow_turnover_mktTr)

        val market_capital_flow_turnover_warrTr = StringResource(R.string.market_capital_flow_turnover_warrTr)

        val market_capital_flow_turnover_cbbcTr = StringResource(R.string.market_capital_flow_turnover_cbbcTr)

        /**
         * The key here is spelled with a capital M and differs only by case from any lowercase
         * variant. It must be written exactly as declared in the resources.
         */
        val market_capital_flow_turnover_Mt = StringResource(R.string.market_capital_flow_turnover_Mt)

        val market_capital_flow_turnover_stock = StringResource(R.string.market_capital_flow_turnover_stock)

        val market_capital_flow_turnover_cbbc = StringResource(R.string.market_capital_flow_turnover_cbbc)

        val market_capital_flow_turnover_warr = StringResource(R.string.market_capital_flow_turnover_warr)

        val market_capital_flow_chart_title = StringResource(R.string.market_capital_flow_chart_title)

        val market_capital_flow_chart_remark = StringResource(R.string.market_capital_flow_chart_remark)

        /**
         * Entries from here on drop the "market_" prefix. Code that collects keys by that prefix
         * will not include the warrant/CBBC or currency labels.
         */
        val warrantcbbc_previous_close = StringResource(R.string.warrantcbbc_previous_close)

        val warrantcbbc_mark = StringResource(R.string.warrantcbbc_mark)

        val warrantcbbc_select_call_price_spread = StringResource(R.string.warrantcbbc_select_call_price_spread)

        val warrantcbbc_call_price_spread = StringResource(R.string.warrantcbbc_call_price_spread)

        val warrantcbbc_index_title = StringResource(R.string.warrantcbbc_index_title)

        val warrantcbbc_spread_index = StringResource(R.string.warrantcbbc_spread_index)

        /**
         * There is one display label per currency code, covering exactly these nine codes. A code
         * outside this list has no label property here.
         */
        val forex_currency_usd = StringResource(R.string.forex_currency_usd)

        val forex_currency_hkd = StringResource(R.string.forex_currency_hkd)

        val forex_currency_cny = StringResource(R.string.forex_currency_cny)

        val forex_currency_jpy = StringResource(R.string.forex_currency_jpy)

        val forex_currency_eur = StringResource(R.string.forex_currency_eur)

        val forex_currency_gbp = StringResource(R.string.forex_currency_gbp)

        val forex_currency_chf = StringResource(R.string.forex_currency_chf)

        val forex_currency_aud = StringResource(R.string.forex_currency_aud)

        val forex_currency_nzd = StringResource(R.string.forex_currency_nzd)
    }
}
