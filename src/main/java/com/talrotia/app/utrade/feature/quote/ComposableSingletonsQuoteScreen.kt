package com.talrotia.app.utrade.feature.quote

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.data.domain.UsMarketStatus

object `ComposableSingletons$QuoteScreenKt` {
    /**
     * Shown in the ApiResult.Loading state with the overlay off, search hidden and no tab
     * selected. remember keeps the showSearch and stockCode states across recompositions.
     * onOpenUrl returns true for every url.
     */
    internal val lambda_1: @Composable () -> Unit = {
        InternalQuoteScreen(
            onBack = {},
            onSymbolSearch = {},
            onOpenChart = {},
            onOpenBasicWeb = {},
            onOpenNews = { _, _ -> },
            onOpenUrl = { true },
            quoteOverlayEnabled = false,
            showSearch = remember { mutableStateOf(false) },
            tabs = QuoteTab.tabsForHkStock,
            usMarketStatus = UsMarketStatus.UNKNOWN,
            selectedTab = null,
            stockCode = remember { mutableStateOf(StockCode("00700", StockMarket.HK)) },
            quote = ApiResult.Loading,
        )
    }
}
