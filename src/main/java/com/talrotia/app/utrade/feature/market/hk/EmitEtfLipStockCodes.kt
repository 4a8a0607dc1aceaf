package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.currentAppLocale
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockCodeUseCase
import com.talrotia.app.utrade.feature.market.common.compose.etf.MarketEtfTab
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.EtfSortRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.LipSortRequestParameter
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits every value from the selected tab's code flow and suspends until that flow completes.
 */
suspend fun FlowCollector<Any?>.emitEtfLipStockCodes(
    getEtfLipStockCodes: GetMarketHkEtfLipStockCodeUseCase,
    model: MarketHKViewModel,
    tab: MarketEtfTab
) {
    when (tab) {
        // Both tabs share the sort and the 0 and 6 arguments; only the request parameter type and
        // cache key differ, so neither tab reads the other's cached codes.
        MarketEtfTab.HOT_ETF -> getEtfLipStockCodes(
            quoteType = ConfigurationUtils.HK.currentQuoteType,
            requestParameter = EtfSortRequestParameter(
                locale = model.applicationContext.currentAppLocale,
                sort = MarketHKViewModel.DEFAULT_ETF_LIP_SORTING,
                0,
                6
            ),
            cacheStorageKey = "market_home_hk_etf_stock_code"
        )
        MarketEtfTab.LEVERAGE_INVERSED_PRODUCT -> getEtfLipStockCodes(
            quoteType = ConfigurationUtils.HK.currentQuoteType,
            requestParameter = LipSortRequestParameter(
                locale = model.applicationContext.currentAppLocale,
                sort = MarketHKViewModel.DEFAULT_ETF_LIP_SORTING,
                0,
                6
            ),
            cacheStorageKey = "market_home_hk_lip_stock_code"
        )
    }.let { emitAll(it) }
}
