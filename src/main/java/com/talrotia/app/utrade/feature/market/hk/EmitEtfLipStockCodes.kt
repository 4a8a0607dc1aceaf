/*
 * Picks the stock-code query for the selected tab, either ETF or LIP, and re-emits everything that
 * query's flow produces into the calling collector. Both branches read the current HK quotation
 * right and the app locale each time the function runs. A later call after either changes
 * therefore queries with the new values.
 */
package com.talrotia.app.utrade.feature.market.hk

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.currentAppLocale
import com.talrotia.app.utrade.data.domain.GetMarketHkEtfLipStockCodeUseCase
import com.talrotia.app.utrade.feature.market.common.compose.etf.MarketEtfTab
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.EtfSortRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.LipSortRequestParameter
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Suspends until the use case's flow completes, because emitAll collects it fully into this
 * collector.
 */
internal suspend fun FlowCollector<ApiResult<List<StockCode>>>.emitEtfLipStockCodes(
    getEtfLipStockCodes: GetMarketHkEtfLipStockCodeUseCase,
    model: MarketHKViewModel,
    tab: MarketEtfTab
) {
    // The when is used as an expression, so it must cover every MarketEtfTab entry, and a new tab
    // without a branch will not compile.
    when (tab) {
        // from = 0 with size = 6 asks for the first six codes under the default sorting, passed as
        // etfSortingParam.
        MarketEtfTab.HOT_ETF -> getEtfLipStockCodes(
            quotationRight = ConfigurationUtils.HK.currentQuoteType,
            etfSortingParam = EtfSortRequestParameter(
                appLocale = model.applicationContext.currentAppLocale,
                sorting = MarketHKViewModel.DEFAULT_ETF_LIP_SORTING,
                from = 0,
                size = 6
            ),
            subscriberName = "market_home_hk_etf_stock_code"
        )
        // Uses the same window of six as the ETF branch, but passes it as lipSortingParam under
        // its own subscriber name.
        MarketEtfTab.LEVERAGE_INVERSED_PRODUCT -> getEtfLipStockCodes(
            quotationRight = ConfigurationUtils.HK.currentQuoteType,
            lipSortingParam = LipSortRequestParameter(
                appLocale = model.applicationContext.currentAppLocale,
                sorting = MarketHKViewModel.DEFAULT_ETF_LIP_SORTING,
                from = 0,
                size = 6
            ),
            subscriberName = "market_home_hk_lip_stock_code"
        )
    }.let { emitAll(it) }
}
