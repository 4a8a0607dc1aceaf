package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

class SR {
    /**
     * A Kotlin object is created once, on first access, so every caller shares the same handles.
     * Each property must keep the name of its R.string entry: renaming or removing the resource
     * breaks the build here, and renaming the property breaks its callers.
     */
    object strings : ResourceContainer<StringResource> {
        /**
         * Entries for the warrant/CBBC filter screen: the "more" options, its error text, then the
         * reset and confirm buttons.
         */
        val warrantcbbc_filter_more_iv = StringResource(R.string.warrantcbbc_filter_more_iv)
        val warrantcbbc_filter_more_prem = StringResource(R.string.warrantcbbc_filter_more_prem)
        val warrantcbbc_filter_more_entitleR = StringResource(R.string.warrantcbbc_filter_more_entitleR)
        val warrantcbbc_filter_more_rangeTitle = StringResource(R.string.warrantcbbc_filter_more_rangeTitle)
        val warrantcbbc_filter_more_rangeIn = StringResource(R.string.warrantcbbc_filter_more_rangeIn)
        val warrantcbbc_filter_more_rangeOut = StringResource(R.string.warrantcbbc_filter_more_rangeOut)
        val warrantcbbc_filter_more_toStrikeTitle = StringResource(R.string.warrantcbbc_filter_more_toStrikeTitle)
        /**
         * The four toStrike options are separate entries, so adding a fifth means adding both a
         * resource and a property.
         */
        val warrantcbbc_filter_more_toStrikeOne = StringResource(R.string.warrantcbbc_filter_more_toStrikeOne)
        val warrantcbbc_filter_more_toStrikeTwo = StringResource(R.string.warrantcbbc_filter_more_toStrikeTwo)
        val warrantcbbc_filter_more_toStrikeThree = StringResource(R.string.warrantcbbc_filter_more_toStrikeThree)
        val warrantcbbc_filter_more_toStrikeFour = StringResource(R.string.warrantcbbc_filter_more_toStrikeFour)
        val warrantcbbc_filter_more_upperStrikeTitle = StringResource(R.string.warrantcbbc_filter_more_upperStrikeTitle)
        val warrantcbbc_filter_more_lowerStrikeTitle = StringResource(R.string.warrantcbbc_filter_more_lowerStrikeTitle)
        val warrantcbbc_filter_more_callPriceTitle = StringResource(R.string.warrantcbbc_filter_more_callPriceTitle)
        val warrantcbbc_filter_more_error = StringResource(R.string.warrantcbbc_filter_more_error)
        val warrantcbbc_filter_reset_btn = StringResource(R.string.warrantcbbc_filter_reset_btn)
        val warrantcbbc_filter_confirm_btn = StringResource(R.string.warrantcbbc_filter_confirm_btn)

        /**
         * Entries for the capital flow section. XXL through S are kept as distinct names, each
         * mapped to its own resource.
         */
        val capital_flow_section_title = StringResource(R.string.capital_flow_section_title)
        val capital_flow_overall = StringResource(R.string.capital_flow_overall)
        val capital_flow_XXL = StringResource(R.string.capital_flow_XXL)
        val capital_flow_XL = StringResource(R.string.capital_flow_XL)
        val capital_flow_L = StringResource(R.string.capital_flow_L)
        val capital_flow_M = StringResource(R.string.capital_flow_M)
        val capital_flow_S = StringResource(R.string.capital_flow_S)
        val capital_flow_allBuy_Sell = StringResource(R.string.capital_flow_allBuy_Sell)
        val capital_flow_VWAP = StringResource(R.string.capital_flow_VWAP)
        val capital_flow_vsPrvDay = StringResource(R.string.capital_flow_vsPrvDay)
        val capital_flow_fiveDayAvg = StringResource(R.string.capital_flow_fiveDayAvg)
        val capital_flow_favourable = StringResource(R.string.capital_flow_favourable)
        val capital_flow_unfavourable = StringResource(R.string.capital_flow_unfavourable)
        val capital_flow_net_buy = StringResource(R.string.capital_flow_net_buy)
        val capital_flow_net_sell = StringResource(R.string.capital_flow_net_sell)
        val capital_flow_netBuySell = StringResource(R.string.capital_flow_netBuySell)
        val capital_flow_nominal = StringResource(R.string.capital_flow_nominal)
        val capital_flow_turnover = StringResource(R.string.capital_flow_turnover)
        val capital_flow_date = StringResource(R.string.capital_flow_date)
        val capital_flow_ams = StringResource(R.string.capital_flow_ams)
        val capital_flow_nonams = StringResource(R.string.capital_flow_nonams)
        val capital_flow_mostact = StringResource(R.string.capital_flow_mostact)
        val capital_flow_cur_nominal = StringResource(R.string.capital_flow_cur_nominal)

        val capital_flow_trans_turnoverTitle = StringResource(R.string.capital_flow_trans_turnoverTitle)
    }
}
