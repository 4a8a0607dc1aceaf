package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

/**
 * Shared code refers to display text only through these handles. Turning a handle into text
 * happens per platform with the current locale, so nothing here holds the text itself.
 */
object SR {
    /**
     * Each property wraps an Android string id from R.string. A key missing from the string
     * resources makes that line fail to compile. R is not imported, so it must resolve within this
     * package. Renaming a property means updating every caller, even when the resource key stays
     * the same.
     */
    object strings : ResourceContainer<StringResource> {
        //Quick links
        val home_quick_links_etf = StringResource(R.string.home_quick_links_etf)
        val home_quick_links_dividend = StringResource(R.string.home_quick_links_dividend)
        val home_quick_links_margin_ratio = StringResource(R.string.home_quick_links_margin_ratio)
        val home_quick_links_interval_ranking = StringResource(R.string.home_quick_links_interval_ranking)
        val home_quick_links_capital_flow = StringResource(R.string.home_quick_links_capital_flow)
        val home_quick_links_warrant_cbbc = StringResource(R.string.home_quick_links_warrant_cbbc)
        val home_quick_links_adr = StringResource(R.string.home_quick_links_adr)
        //Watchlist
        val home_watchlist_title = StringResource(R.string.home_watchlist_title)
        val home_watchlist_hk = StringResource(R.string.home_watchlist_hk)
        val home_watchlist_ashare = StringResource(R.string.home_watchlist_ashare)
        val home_watchlist_us = StringResource(R.string.home_watchlist_us)
        val home_watchlist_add_new_stock = StringResource(R.string.home_watchlist_add_new_stock)
        val home_watchlist_name = StringResource(R.string.home_watchlist_name)
        val home_watchlist_code = StringResource(R.string.home_watchlist_code)
        val home_watchlist_nominal = StringResource(R.string.home_watchlist_nominal)
        val home_watchlist_low_high = StringResource(R.string.home_watchlist_low_high)
        val home_watchlist_percent_change = StringResource(R.string.home_watchlist_percent_change)
        val home_watchlist_change = StringResource(R.string.home_watchlist_change)

        val home_watchlist_cancel = StringResource(R.string.home_watchlist_cancel)
        val home_iq_portfolio_hk = StringResource(R.string.home_iq_portfolio_hk)
        val home_iq_portfolio_us = StringResource(R.string.home_iq_portfolio_us)
        val home_watchlist_edit_hk = StringResource(R.string.home_watchlist_edit_hk)
        val home_watchlist_edit_ashare = StringResource(R.string.home_watchlist_edit_ashare)
        val home_watchlist_edit_us = StringResource(R.string.home_watchlist_edit_us)

        val home_portfolio_title = StringResource(R.string.home_portfolio_title)
        val home_portfolio_name = StringResource(R.string.home_portfolio_name)
        val home_portfolio_code = StringResource(R.string.home_portfolio_code)
        val home_portfolio_market_value = StringResource(R.string.home_portfolio_market_value)
        val home_portfolio_quantity = StringResource(R.string.home_portfolio_quantity)
        /**
         * Resource keys are case sensitive. This key keeps its capital N, unlike the lower-case
         * nominal keys elsewhere, and the property name matches it exactly.
         */
        val home_portfolio_Nominal = StringResource(R.string.home_portfolio_Nominal)
        val home_portfolio_previous_close = StringResource(R.string.home_portfolio_previous_close)
        val home_portfolio_previous_mv = StringResource(R.string.home_portfolio_previous_mv)
        val home_portfolio_reference_cost = StringResource(R.string.home_portfolio_reference_cost)
        val home_portfolio_unrealized_profit = StringResource(R.string.home_portfolio_unrealized_profit)
        /**
         * These keys are separate from the home_watchlist_ ones above. Changing the text of one
         * leaves the other as it is.
         */
        val watchlist_hk = StringResource(R.string.watchlist_hk)
        val watchlist_a = StringResource(R.string.watchlist_a)
        val watchlist_us = StringResource(R.string.watchlist_us)
        val watchlist_add_success = StringResource(R.string.watchlist_add_success)
        val watchlist_add = StringResource(R.string.watchlist_add)
        val watchlist_full = StringResource(R.string.watchlist_full)
        val watchlist_duplicate = StringResource(R.string.watchlist_duplicate)
        val watchlist_portfolio_shares = StringResource(R.string.watchlist_portfolio_shares)
        /**
         * The camelCase parts of these key names are part of the keys. They have to match the
         * resource file exactly, letter case included.
         */
        val watchlist_portfolio_hldShr = StringResource(R.string.watchlist_portfolio_hldShr)
        val watchlist_portfolio_avgPrice = StringResource(R.string.watchlist_portfolio_avgPrice)
        val watchlist_portfolio_handlingFee = StringResource(R.string.watchlist_portfolio_handlingFee)
        val watchlist_portfolio_addTo = StringResource(R.string.watchlist_portfolio_addTo)
        val watchlist_portfolio_Date = StringResource(R.string.watchlist_portfolio_Date)
        val watchlist_portfolio_button_add = StringResource(R.string.watchlist_portfolio_button_add)
        val watchlist_portfolio_button_change = StringResource(R.string.watchlist_portfolio_button_change)
        val watchlist_portfolio_button_save = StringResource(R.string.watchlist_portfolio_button_save)
        val watchlist_portfolio_button_accumulate = StringResource(R.string.watchlist_portfolio_button_accumulate)
        val watchlist_portfolio_button_overwrite = StringResource(R.string.watchlist_portfolio_button_overwrite)
        /**
         * PL and MV are upper case in both the property and the key. Lower-casing either one
         * breaks the match.
         */
        val watchlist_portfolio_PL = StringResource(R.string.watchlist_portfolio_PL)
        val watchlist_portfolio_MV = StringResource(R.string.watchlist_portfolio_MV)
        val market_hk = StringResource(R.string.market_hk)
        val market_us = StringResource(R.string.market_us)
        val market_shszhk = StringResource(R.string.market_shszhk)
        val market_global = StringResource(R.string.market_global)
        val market_more_button = StringResource(R.string.market_more_button)

        val market_hk_markets_today = StringResource(R.string.market_hk_markets_today)
        val market_hk_markets_today_index_name = StringResource(R.string.market_hk_markets_today_index_name)
        val market_hk_markets_today_nominal = StringResource(R.string.market_hk_markets_today_nominal)
        val market_hk_markets_today_low_high = StringResource(R.string.market_hk_markets_today_low_high)
        val market_hk_markets_today_percent_change = StringResource(R.string.market_hk_markets_today_percent_change)
        val market_hk_markets_today_change = StringResource(R.string.market_hk_markets_today_change)

        val market_hk_stock_ranking = StringResource(R.string.market_hk_stock_ranking)
        val market_hk_stock_ranking_name = StringResource(R.string.market_hk_stock_ranking_name)
        val market_hk_stock_ranking_code = StringResource(R.string.market_hk_stock_ranking_code)
        val market_hk_stock_ranking_nominal = StringResource(R.string.market_hk_stock_ranking_nominal)
        val market_hk_stock_ranking_low_high = StringResource(R.string.market_hk_stock_ranking_low_high)
        val market_hk_stock_ranking_percent_change = StringResource(R.string.market_hk_stock_ranking_percent_change)
        val market_hk_stock_ranking_change = StringResource(R.string.market_hk_stock_ranking_change)

        /**
         * These four keys and the four ending in _new below are independent entries. Editing the
         * text of one set does not change the other, so both sets need their own translations.
         */
        val market_stock_ranking_sort_top_gainers_percent = StringResource(R.string.market_stock_ranking_sort_top_gainers_percent)
        val market_stock_ranking_sort_top_losers_percent = StringResource(R.string.market_stock_ranking_sort_top_losers_percent)
        val market_stock_ranking_sort_top_turnover = StringResource(R.string.market_stock_ranking_sort_top_turnover)
        val market_stock_ranking_sort_top_volume = StringResource(R.string.market_stock_ranking_sort_top_volume)
        /**
         * This is a distinct key from the entry without the suffix, not an alias for it. Both must
         * exist in the resource file for this object to compile.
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
         * The title and message are separate keys. Each one is translated on its own, so they have
         * to be kept in step by hand.
         */
        val market_global_index_open_external = StringResource(R.string.market_global_index_open_external)
        val market_global_index_open_external_message = StringResource(R.string.market_global_index_open_external_message)
        /**
         * The URL is stored as a string resource, so it goes through the same locale lookup as
         * display text. A translated strings file can supply its own value. A locale that leaves
         * it out falls back to the default resources.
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
         * The numbers in these names are part of the key only. Each entry holds label text, so
         * changing a label does not change any interval value.
         */
        val market_top_20_interval_ranking_minute_5 = StringResource(R.string.market_top_20_interval_ranking_minute_5)
        val market_top_20_interval_ranking_minute_15 = StringResource(R.string.market_top_20_interval_ranking_minute_15)
        val market_top_20_interval_ranking_minute_30 = StringResource(R.string.market_top_20_interval_ranking_minute_30)
        val market_top_20_interval_ranking_minute_60 = StringResource(R.string.market_top_20_interval_ranking_minute_60)
        /**
         * The field keys here repeat column names also defined under other screens' prefixes, such
         * as name, code and nominal. Each screen reads its own key, so a wording change has to be
         * made in every copy.
         */
        val market_top_20_interval_ranking_field_name = StringResource(R.string.market_top_20_interval_ranking_field_name)
        val market_top_20_interval_ranking_field_code = StringResource(R.string.market_top_20_interval_ranking_field_code)
        val market_top_20_interval_ranking_field_nominal = StringResource(R.string.market_top_20_interval_ranking_field_nominal)
        val market_top_20_interval_ranking_field_change = StringResource(R.string.market_top_20_interval_ranking_field_change)
        val market_top_20_interval_ranking_field_percent_change = StringResource(R.string.market_top_20_interval_ranking_field_percent_change)
        val market_top_20_interval_ranking_field_market_cap = StringResource(R.string.market_top_20_interval_ranking_field_market_cap)
        val market_top_20_interval_ranking_field_pe_ratio = StringResource(R.string.market_top_20_interval_ranking_field_pe_ratio)


    }
}
