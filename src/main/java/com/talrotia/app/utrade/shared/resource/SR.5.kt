package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails
import dev.icerock.moko.resources.StringResource

/**
 * SR has no members of its own and is never needed as an instance. Callers reach strings through
 * SR.strings.name.
 */
class SR {

    /**
     * As a Kotlin object, all of these properties are created together, once, on the first access
     * to strings. They are vals, so none of them can be reassigned afterwards.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * ResourceContainer requires this override. Here it is built with no arguments, so the
         * container holds no Context. Text is resolved later by whatever formats a StringResource.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()
        // Quote remarks
        val quote_remark_hk_watchlist_dl: StringResource = StringResource(R.string.quote_remark_hk_watchlist_dl)
        val quote_remark_hk_watchlist_ss: StringResource = StringResource(R.string.quote_remark_hk_watchlist_ss)
        val quote_remark_us_watchlist_dl: StringResource = StringResource(R.string.quote_remark_us_watchlist_dl)
        val quote_remark_us_watchlist_ss: StringResource = StringResource(R.string.quote_remark_us_watchlist_ss)
        val quote_remark_us_watchlist_ss_ms: StringResource = StringResource(R.string.quote_remark_us_watchlist_ss_ms)
        val quote_remark_a_watchlist: StringResource = StringResource(R.string.quote_remark_a_watchlist)
        val quote_remark_hk_market: StringResource = StringResource(R.string.quote_remark_hk_market)
        val quote_remark_us_market: StringResource = StringResource(R.string.quote_remark_us_market)
        val quote_remark_shsz_market: StringResource = StringResource(R.string.quote_remark_shsz_market)
        val quote_remark_global_market: StringResource = StringResource(R.string.quote_remark_global_market)
        val quote_remark_hk_marketanalysis_dl: StringResource = StringResource(R.string.quote_remark_hk_marketanalysis_dl)
        val quote_remark_hk_rank_dl: StringResource = StringResource(R.string.quote_remark_hk_rank_dl)
        val quote_remark_hk_index_dl: StringResource = StringResource(R.string.quote_remark_hk_index_dl)
        val quote_remark_hk_index_ss: StringResource = StringResource(R.string.quote_remark_hk_index_ss)
        val quote_remark_hk_indexconstituent_dl: StringResource = StringResource(R.string.quote_remark_hk_indexconstituent_dl)
        val quote_remark_hk_indexconstituent_ss: StringResource = StringResource(R.string.quote_remark_hk_indexconstituent_ss)
        val quote_remark_us_indexconstituent_dl: StringResource = StringResource(R.string.quote_remark_us_indexconstituent_dl)
        val quote_remark_us_indexconstituent_ss: StringResource = StringResource(R.string.quote_remark_us_indexconstituent_ss)
        /**
         * The _dl, _rt and _ss suffixes are used as they stand. Each variant is its own key, so a
         * screen that shows more than one variant must reference each property separately.
         */
        val quote_remark_hk_top20_dl: StringResource = StringResource(R.string.quote_remark_hk_top20_dl)
        val quote_remark_hk_top20_rt: StringResource = StringResource(R.string.quote_remark_hk_top20_rt)
        val quote_remark_hk_top20_ss: StringResource = StringResource(R.string.quote_remark_hk_top20_ss)
        val quote_remark_us_top20_dl: StringResource = StringResource(R.string.quote_remark_us_top20_dl)
        val quote_remark_us_top20_ss: StringResource = StringResource(R.string.quote_remark_us_top20_ss)
        val quote_remark_hk_industry_dl: StringResource = StringResource(R.string.quote_remark_hk_industry_dl)
        val quote_remark_hk_industry_ss: StringResource = StringResource(R.string.quote_remark_hk_industry_ss)
        val quote_remark_us_industry_dl: StringResource = StringResource(R.string.quote_remark_us_industry_dl)
        val quote_remark_us_industry_ss: StringResource = StringResource(R.string.quote_remark_us_industry_ss)
        val quote_remark_a_industry: StringResource = StringResource(R.string.quote_remark_a_industry)
        val quote_remark_hk_sector_dl: StringResource = StringResource(R.string.quote_remark_hk_sector_dl)
        val quote_remark_hk_sector_ss: StringResource = StringResource(R.string.quote_remark_hk_sector_ss)
        val quote_remark_hk_sector_d_dl: StringResource = StringResource(R.string.quote_remark_hk_sector_d_dl)
        val quote_remark_hk_sector_d_ss: StringResource = StringResource(R.string.quote_remark_hk_sector_d_ss)
        val quote_remark_us_sector_dl: StringResource = StringResource(R.string.quote_remark_us_sector_dl)
        val quote_remark_us_sector_ss: StringResource = StringResource(R.string.quote_remark_us_sector_ss)
        val quote_remark_turnover_dl: StringResource = StringResource(R.string.quote_remark_turnover_dl)
        val quote_remark_turnover_rt: StringResource = StringResource(R.string.quote_remark_turnover_rt)
        val quote_remark_turnover_ss: StringResource = StringResource(R.string.quote_remark_turnover_ss)
        val quote_remark_warrant_cbbc_dl: StringResource = StringResource(R.string.quote_remark_warrant_cbbc_dl)
        val quote_remark_warrant_cbbc_rt: StringResource = StringResource(R.string.quote_remark_warrant_cbbc_rt)
        val quote_remark_warrant_cbbc_ss: StringResource = StringResource(R.string.quote_remark_warrant_cbbc_ss)
        val quote_remark_hk_dividend: StringResource = StringResource(R.string.quote_remark_hk_dividend)
        val quote_remark_hk_ipo_dl: StringResource = StringResource(R.string.quote_remark_hk_ipo_dl)
        val quote_remark_hk_ipo_ss: StringResource = StringResource(R.string.quote_remark_hk_ipo_ss)
        val quote_remark_hk_ipo_upcoming: StringResource = StringResource(R.string.quote_remark_hk_ipo_upcoming)
        val quote_remark_hk_eipo: StringResource = StringResource(R.string.quote_remark_hk_eipo)
        val quote_remark_stockscreener_dl: StringResource = StringResource(R.string.quote_remark_stockscreener_dl)
        val quote_remark_stockscreener_rt: StringResource = StringResource(R.string.quote_remark_stockscreener_rt)
        val quote_remark_shhk_connect_dl: StringResource = StringResource(R.string.quote_remark_shhk_connect_dl)
        val quote_remark_shhk_connect_ss: StringResource = StringResource(R.string.quote_remark_shhk_connect_ss)
        val quote_remark_szhk_connect_dl: StringResource = StringResource(R.string.quote_remark_szhk_connect_dl)
        val quote_remark_szhk_connect_ss: StringResource = StringResource(R.string.quote_remark_szhk_connect_ss)
        val quote_remark_global_forex: StringResource = StringResource(R.string.quote_remark_global_forex)
        val quote_remark_global_commodity: StringResource = StringResource(R.string.quote_remark_global_commodity)
        val quote_remark_hk_quote_overview_dl: StringResource = StringResource(R.string.quote_remark_hk_quote_overview_dl)
        val quote_remark_hk_quote_overview_rt: StringResource = StringResource(R.string.quote_remark_hk_quote_overview_rt)
        val quote_remark_hk_quote: StringResource = StringResource(R.string.quote_remark_hk_quote)
        val quote_remark_hk_quote_trans_chart_dl: StringResource = StringResource(R.string.quote_remark_hk_quote_trans_chart_dl)
        val quote_remark_hk_quote_trans_chart_rt: StringResource = StringResource(R.string.quote_remark_hk_quote_trans_chart_rt)
        val quote_remark_us_quote_overview_dl: StringResource = StringResource(R.string.quote_remark_us_quote_overview_dl)
        val quote_remark_us_quote_overview_ss: StringResource = StringResource(R.string.quote_remark_us_quote_overview_ss)
        val quote_remark_us_quote: StringResource = StringResource(R.string.quote_remark_us_quote)
        val quote_remark_a_quote: StringResource = StringResource(R.string.quote_remark_a_quote)
        val quote_remark_hk_placeorder_dl: StringResource = StringResource(R.string.quote_remark_hk_placeorder_dl)
        val quote_remark_hk_placeorder_rt: StringResource = StringResource(R.string.quote_remark_hk_placeorder_rt)
        val quote_remark_hk_placeorder_ss: StringResource = StringResource(R.string.quote_remark_hk_placeorder_ss)
        val quote_remark_us_placeorder_dl: StringResource = StringResource(R.string.quote_remark_us_placeorder_dl)
        val quote_remark_us_placeorder_ss: StringResource = StringResource(R.string.quote_remark_us_placeorder_ss)
        val quote_remark_a_placeorder: StringResource = StringResource(R.string.quote_remark_a_placeorder)
        val quote_remark_portfolio_remark: StringResource = StringResource(R.string.quote_remark_portfolio_remark)
        val quote_remark_home_portfolio_remark: StringResource = StringResource(R.string.quote_remark_home_portfolio_remark)
        // End: Quote remarks
        val network_error: StringResource = StringResource(R.string.network_error)
        val topleveldest_home: StringResource = StringResource(R.string.topleveldest_home)
        val topleveldest_market: StringResource = StringResource(R.string.topleveldest_market)
        val topleveldest_trade: StringResource = StringResource(R.string.topleveldest_trade)
        val topleveldest_login: StringResource = StringResource(R.string.topleveldest_login)
        val topleveldest_research: StringResource = StringResource(R.string.topleveldest_research)
        val topleveldest_menu: StringResource = StringResource(R.string.topleveldest_menu)
        val action_confirm: StringResource = StringResource(R.string.action_confirm)
        val action_cancel: StringResource = StringResource(R.string.action_cancel)
        val action_done: StringResource = StringResource(R.string.action_done)
        val action_back: StringResource = StringResource(R.string.action_back)
        val action_next: StringResource = StringResource(R.string.action_next)
        val action_login: StringResource = StringResource(R.string.action_login)
        val action_logout: StringResource = StringResource(R.string.action_logout)
        val action_download: StringResource = StringResource(R.string.action_download)
        val action_skip: StringResource = StringResource(R.string.action_skip)
        val action_submit: StringResource = StringResource(R.string.action_submit)
        val action_amend : StringResource = StringResource(R.string.action_amend)
        val action_update: StringResource = StringResource(R.string.action_update)
        val action_camera: StringResource = StringResource(R.string.action_camera)
        val action_gallery: StringResource = StringResource(R.string.action_gallery)
        val error_camera_permission: StringResource = StringResource(R.string.error_camera_permission)
        val error_retrieve_image: StringResource = StringResource(R.string.error_retrieve_image)
        val logging_in: StringResource = StringResource(R.string.logging_in)
        val logout_now: StringResource = StringResource(R.string.logout_now)
        val duplicated_login_title: StringResource = StringResource(R.string.duplicated_login_title)
        val duplicated_login_message: StringResource = StringResource(R.string.duplicated_login_message)
        val exit_app: StringResource = StringResource(R.string.exit_app)
        val service_unavailable: StringResource = StringResource(R.string.service_unavailable)
        val no_related_information: StringResource = StringResource(R.string.no_related_information)
        // Marketplace
        val stock_code_prefix_sh: StringResource = StringResource(R.string.stock_code_prefix_sh)
        val stock_code_prefix_sz: StringResource = StringResource(R.string.stock_code_prefix_sz)
        /**
         * Two delay remarks sit side by side. Nothing here ties either one to a market, so the
         * caller chooses between them.
         */
        val remark_delayed_at_least_15_minutes: StringResource = StringResource(R.string.remark_delayed_at_least_15_minutes)
        val remark_delayed_at_least_30_minutes: StringResource = StringResource(R.string.remark_delayed_at_least_30_minutes)
        val remark_information_provided_by_talrotia: StringResource = StringResource(R.string.remark_information_provided_by_talrotia)
        // End: Marketplace

        // Common Popup Menu
        val popup_menu_default_button_cancel: StringResource = StringResource(R.string.popup_menu_default_button_cancel)
        val popup_menu_default_button_close: StringResource = StringResource(R.string.popup_menu_default_button_close)
        val popup_menu_default_button_done: StringResource = StringResource(R.string.popup_menu_default_button_done)
        // End: Common Popup Menu

        // Quote Page
        val quotation_mode_badge_streaming: StringResource = StringResource(R.string.quotation_mode_badge_streaming)
        /**
         * The full and _short variants are separate keys. Each locale needs both, or Android falls
         * back to the default-language text for the missing one.
         */
        val quotation_mode_badge_real_time: StringResource = StringResource(R.string.quotation_mode_badge_real_time)
        val quotation_mode_badge_real_time_short: StringResource = StringResource(R.string.quotation_mode_badge_real_time_short)
        val quotation_mode_badge_delayed_15min: StringResource = StringResource(R.string.quotation_mode_badge_delayed_15min)
        val quotation_mode_badge_delayed_15min_short: StringResource = StringResource(R.string.quotation_mode_badge_delayed_15min_short)
        val quotation_mode_badge_real_time_click: StringResource = StringResource(R.string.quotation_mode_badge_real_time_click)
        /**
         * The single-letter suffixes are used as they stand. A new status needs both a string key
         * and a property here. The unknown text is a separate entry with its own key.
         */
        val us_market_status_n: StringResource = StringResource(R.string.us_market_status_n)
        val us_market_status_r: StringResource = StringResource(R.string.us_market_status_r)
        val us_market_status_o: StringResource = StringResource(R.string.us_market_status_o)
        val us_market_status_p: StringResource = StringResource(R.string.us_market_status_p)
        val us_market_status_c: StringResource = StringResource(R.string.us_market_status_c)
        val us_market_status_unknown: StringResource = StringResource(R.string.us_market_status_unknown)
        // End: Quote Page

        // Homepage
        val home_before_login_remind: StringResource = StringResource(R.string.home_before_login_remind)
        val home_portfolio_balance_portfolio_value: StringResource = StringResource(R.string.home_portfolio_balance_portfolio_value)
        val home_portfolio_balance_unrealized_profit_loss: StringResource = StringResource(R.string.home_portfolio_balance_unrealized_profit_loss)
        val home_portfolio_balance_cash_balance: StringResource = StringResource(R.string.home_portfolio_balance_cash_balance)
        val home_portfolio_balance_one_day: StringResource = StringResource(R.string.home_portfolio_balance_one_day)
        val home_portfolio_balance_one_month: StringResource = StringResource(R.string.home_portfolio_balance_one_month)
        val home_portfolio_balance_one_year: StringResource = StringResource(R.string.home_portfolio_balance_one_year)
        val home_portfolio_balance_information_title: StringResource = StringResource(R.string.home_portfolio_balance_information_title)
        /**
         * Each information section is a _title and _content pair. Adding a section means adding
         * both keys and both properties.
         */
        val home_portfolio_balance_information_portfolio_value_title: StringResource = StringResource(R.string.home_portfolio_balance_information_portfolio_value_title)
        val home_portfolio_balance_information_portfolio_value_content: StringResource = StringResource(R.string.home_portfolio_balance_information_portfolio_value_content)
        val home_portfolio_balance_information_unrealized_profit_loss_title: StringResource = StringResource(R.string.home_portfolio_balance_information_unrealized_profit_loss_title)
        val home_portfolio_balance_information_unrealized_profit_loss_content: StringResource = StringResource(R.string.home_portfolio_balance_information_unrealized_profit_loss_content)
        val home_portfolio_balance_information_cash_balance_title: StringResource = StringResource(R.string.home_portfolio_balance_information_cash_balance_title)
        val home_portfolio_balance_information_cash_balance_content: StringResource = StringResource(R.string.home_portfolio_balance_information_cash_balance_content)
        val home_quick_links: StringResource = StringResource(R.string.home_quick_links)
        val home_quick_links_stock_screener: StringResource = StringResource(R.string.home_quick_links_stock_screener)
        val home_quick_links_etf: StringResource = StringResource(R.string.home_quick_links_etf)
        val home_quick_links_dividend: StringResource = StringResource(R.string.home_quick_links_dividend)
        val home_quick_links_margin_ratio: StringResource = StringResource(R.string.home_quick_links_margin_ratio)
        val home_quick_links_interval_ranking: StringResource = StringResource(R.string.home_quick_links_interval_ranking)
        val home_quick_links_capital_flow: StringResource = StringResource(R.string.home_quick_links_capital_flow)
        val home_quick_links_warrant_cbbc: StringResource = StringResource(R.string.home_quick_links_warrant_cbbc)
        val home_quick_links_adr: StringResource = StringResource(R.string.home_quick_links_adr)
        val home_watchlist_title: StringResource = StringResource(R.string.home_watchlist_title)
        val home_watchlist_hk: StringResource = StringResource(R.string.home_watchlist_hk)
        val home_watchlist_ashare: StringResource = StringResource(R.string.home_watchlist_ashare)
        val home_watchlist_us: StringResource = StringResource(R.string.home_watchlist_us)
        val home_watchlist_add_new_stock: StringResource = StringResource(R.string.home_watchlist_add_new_stock)
        val home_watchlist_name: StringResource = StringResource(R.string.home_watchlist_name)
        val home_watchlist_code: StringResource = StringResource(R.string.home_watchlist_code)
        val home_watchlist_nominal: StringResource = StringResource(R.string.home_watchlist_nominal)
        val home_watchlist_low_high: StringResource = StringResource(R.string.home_watchlist_low_high)
        val home_watchlist_percent_change: StringResource = StringResource(R.string.home_watchlist_percent_change)
        val home_watchlist_change: StringResource = StringResource(R.string.home_watchlist_change)
        /**
         * This is separate from action_cancel and popup_menu_default_button_cancel. Editing the
         * text of one of these keys leaves the others unchanged.
         */
        val home_watchlist_cancel: StringResource = StringResource(R.string.home_watchlist_cancel)
        val home_iq_portfolio_hk: StringResource = StringResource(R.string.home_iq_portfolio_hk)
        val home_iq_portfolio_us: StringResource = StringResource(R.string.home_iq_portfolio_us)
        val home_watchlist_edit_hk: StringResource = StringResource(R.string.home_watchlist_edit_hk)
        val home_watchlist_edit_ashare: StringResource = StringResource(R.string.home_watchlist_edit_ashare)
        val home_watchlist_edit_us: StringResource = StringResource(R.string.home_watchlist_edit_us)
        val home_portfolio_title: StringResource = StringResource(R.string.home_portfolio_title)
        val home_portfolio_name: StringResource = StringResource(R.string.home_portfolio_name)
        val home_portfolio_code: StringResource = StringResource(R.string.home_portfolio_code)
        val home_portfolio_market_value: StringResource = StringResource(R.string.home_portfolio_market_value)
        val home_portfolio_quantity: StringResource = StringResource(R.string.home_portfolio_quantity)
        /**
         * The Kotlin name and the resource key both keep the capital N. The property points at
         * R.string by that exact name, so renaming either side alone breaks compilation. The space
         * before the closing parenthesis has no effect.
         */
        val home_portfolio_Nominal : StringResource = StringResource(R.string.home_portfolio_Nominal )
        val home_portfolio_previous_close: StringResource = StringResource(R.string.home_portfolio_previous_close)
        val home_portfolio_previous_mv: StringResource = StringResource(R.string.home_portfolio_previous_mv)
        val home_portfolio_reference_cost: StringResource = StringResource(R.string.home_portfolio_reference_cost)
        val home_portfolio_unrealized_profit: StringResource = StringResource(R.string.home_portfolio_unrealized_profit)
        // End: Homepage

        // Watchlist
        val watchlist_hk: StringResource = StringResource(R.string.watchlist_hk)
        val watchlist_a: StringResource = StringResource(R.string.watchlist_a)
        val watchlist_us: StringResource = StringResource(R.string.watchlist_us)
        val watchlist_add_success: StringResource = StringResource(R.string.watchlist_add_success)
        val watchlist_add: StringResource = StringResource(R.string.watchlist_add)
        val watchlist_full: StringResource = StringResource(R.string.watchlist_full)
        val watchlist_duplicate: StringResource = StringResource(R.string.watchlist_duplicate)
        val watchlist_portfolio_shares: StringResource = StringResource(R.string.watchlist_portfolio_shares)
        /**
         * Keys such as hldShr, avgPrice and handlingFee are mixed case in the resource files too.
         * Android resource names are case-sensitive, so the spelling here must match them exactly.
         */
        val watchlist_portfolio_hldShr: StringResource = StringResource(R.string.watchlist_portfolio_hldShr)
        val watchlist_portfolio_avgPrice: StringResource = StringResource(R.string.watchlist_portfolio_avgPrice)
        val watchlist_portfolio_handlingFee: StringResource = StringResource(R.string.watchlist_portfolio_handlingFee)
        val watchlist_portfolio_addTo: StringResource = StringResource(R.string.watchlist_portfolio_addTo)
        val watchlist_portfolio_Date: StringResource = StringResource(R.string.watchlist_portfolio_Date)
        val watchlist_portfolio_button_add: StringResource = StringResource(R.string.watchlist_portfolio_button_add)
        val watchlist_portfolio_button_change: StringResource = StringResource(R.string.watchlist_portfolio_button_change)
        val watchlist_portfolio_button_save: StringResource = StringResource(R.string.watchlist_portfolio_button_save)
        val watchlist_portfolio_button_accumulate: StringResource = StringResource(R.string.watchlist_portfolio_button_accumulate)
        val watchlist_portfolio_button_overwrite: StringResource = StringResource(R.string.watchlist_portfolio_button_overwrite)
        val watchlist_portfolio_PL: StringResource = StringResource(R.string.watchlist_portfolio_PL)
        val watchlist_portfolio_MV: StringResource = StringResource(R.string.watchlist_portfolio_MV)
        // End: Watchlist

        val market_hk: StringResource = StringResource(R.string.market_hk)
        val market_us: StringResource = StringResource(R.string.market_us)
        val market_shszhk: StringResource = StringResource(R.string.market_shszhk)
        val market_global: StringResource = StringResource(R.string.market_global)
        val market_more_button: StringResource = StringResource(R.string.market_more_button)
        //HK
        //Market today
        val market_hk_markets_today: StringResource = StringResource(R.string.market_hk_markets_today)
        val market_hk_markets_today_index_name: StringResource = StringResource(R.string.market_hk_markets_today_index_name)
        val market_hk_markets_today_nominal: StringResource = StringResource(R.string.market_hk_markets_today_nominal)
        val market_hk_markets_today_low_high: StringResource = StringResource(R.string.market_hk_markets_today_low_high)
        val market_hk_markets_today_percent_change: StringResource = StringResource(R.string.market_hk_markets_today_percent_change)
        val market_hk_markets_today_change: StringResource = StringResource(R.string.market_hk_markets_today_change)
        //Stock ranking
        val market_hk_stock_ranking: StringResource = StringResource(R.string.market_hk_stock_ranking)
        val market_hk_stock_ranking_name: StringResource = StringResource(R.string.market_hk_stock_ranking_name)
        //End: HK
    }
}
