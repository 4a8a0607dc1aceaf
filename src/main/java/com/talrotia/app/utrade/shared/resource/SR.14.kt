package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

// Container of string resource handles.
object SR {
    /**
     * Each handle wraps only an id from R.string. Nothing here holds the text itself, so adding,
     * removing or reordering entries changes no stored data, only which ids callers can reach.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * Each property name matches its R.string key exactly. Renaming or removing a key in the
         * string resources means changing the matching property here too, or this file stops
         * compiling.
         */
        val market_top_20_interval_ranking_field_volume: StringResource = StringResource(R.string.market_top_20_interval_ranking_field_volume)

        val market_top_20_interval_ranking_field_turnover: StringResource = StringResource(R.string.market_top_20_interval_ranking_field_turnover)

        val market_top_20_interval_ranking_field_vwap: StringResource = StringResource(R.string.market_top_20_interval_ranking_field_vwap)

        val market_top_20_interval_ranking_field_fluc: StringResource = StringResource(R.string.market_top_20_interval_ranking_field_fluc)

        val market_top_20_interval_ranking_field_volume_ratio: StringResource = StringResource(R.string.market_top_20_interval_ranking_field_volume_ratio)

        /**
         * The minute_N_gl fields differ only by interval. A new interval needs both a new string
         * key and a new property here.
         */
        val market_top_20_interval_ranking_field_minute_5_gl: StringResource = StringResource(R.string.market_top_20_interval_ranking_field_minute_5_gl)

        val market_top_20_interval_ranking_field_minute_15_gl: StringResource = StringResource(R.string.market_top_20_interval_ranking_field_minute_15_gl)

        val market_top_20_interval_ranking_field_minute_30_gl: StringResource = StringResource(R.string.market_top_20_interval_ranking_field_minute_30_gl)

        val market_top_20_interval_ranking_field_minute_60_gl: StringResource = StringResource(R.string.market_top_20_interval_ranking_field_minute_60_gl)

        val market_top_20_us_tab_all: StringResource = StringResource(R.string.market_top_20_us_tab_all)

        val market_top_20_us_tab_nasdaq: StringResource = StringResource(R.string.market_top_20_us_tab_nasdaq)

        val market_top_20_us_tab_nyse: StringResource = StringResource(R.string.market_top_20_us_tab_nyse)

        val market_top_20_us_tab_nyse_mkt: StringResource = StringResource(R.string.market_top_20_us_tab_nyse_mkt)

        val market_top_20_us_tab_arca: StringResource = StringResource(R.string.market_top_20_us_tab_arca)

        val market_index_local_index: StringResource = StringResource(R.string.market_index_local_index)

        val market_index_china_index: StringResource = StringResource(R.string.market_index_china_index)

        val market_index_constituent: StringResource = StringResource(R.string.market_index_constituent)

        val market_index_blue_chips: StringResource = StringResource(R.string.market_index_blue_chips)

        /**
         * Short keys such as teh, hscei, dcm, dtdc and lip are kept exactly as the resource keys
         * spell them. Lookups match on the name, so any change must be made on both sides.
         */
        val market_index_teh: StringResource = StringResource(R.string.market_index_teh)

        val market_index_hscei: StringResource = StringResource(R.string.market_index_hscei)

        val market_index_red_chips: StringResource = StringResource(R.string.market_index_red_chips)

        val market_industry_industry_overview: StringResource = StringResource(R.string.market_industry_industry_overview)

        val market_industry_industry_up: StringResource = StringResource(R.string.market_industry_industry_up)

        val market_industry_industry_down: StringResource = StringResource(R.string.market_industry_industry_down)

        val market_industry_no_up: StringResource = StringResource(R.string.market_industry_no_up)

        val market_industry_no_down: StringResource = StringResource(R.string.market_industry_no_down)

        val market_industry_field_industry: StringResource = StringResource(R.string.market_industry_field_industry)

        val market_industry_field_chg_per_up: StringResource = StringResource(R.string.market_industry_field_chg_per_up)

        val market_industry_field_chg_per_down: StringResource = StringResource(R.string.market_industry_field_chg_per_down)

        val market_industry_field_top_gainer_stock: StringResource = StringResource(R.string.market_industry_field_top_gainer_stock)

        val market_industry_field_top_loser_stock: StringResource = StringResource(R.string.market_industry_field_top_loser_stock)

        val market_sector_title: StringResource = StringResource(R.string.market_sector_title)

        val market_sector_tab_dcm: StringResource = StringResource(R.string.market_sector_tab_dcm)

        val market_sector_tab_dtdc: StringResource = StringResource(R.string.market_sector_tab_dtdc)

        val market_sector_tab_adr: StringResource = StringResource(R.string.market_sector_tab_adr)

        val market_sector_tab_etf: StringResource = StringResource(R.string.market_sector_tab_etf)

        val market_sector_tab_lip: StringResource = StringResource(R.string.market_sector_tab_lip)

        val market_sector_tab_reit: StringResource = StringResource(R.string.market_sector_tab_reit)

        val market_sector_tab_hot: StringResource = StringResource(R.string.market_sector_tab_hot)

        /**
         * The dtdc name, code and hkd labels are separate keys from market_sector_tab_dtdc.
         * Editing the tab title leaves these labels unchanged.
         */
        val market_hk_sector_dtdc_name: StringResource = StringResource(R.string.market_hk_sector_dtdc_name)

        val market_hk_sector_dtdc_code: StringResource = StringResource(R.string.market_hk_sector_dtdc_code)

        val market_hk_sector_dtdc_hkd: StringResource = StringResource(R.string.market_hk_sector_dtdc_hkd)

        /**
         * The page title has its own key, apart from the local and china index labels, so it can
         * be worded on its own.
         */
        val market_index_page_title: StringResource = StringResource(R.string.market_index_page_title)
    }
}
