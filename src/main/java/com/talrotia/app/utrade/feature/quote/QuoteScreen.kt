package com.talrotia.app.utrade.feature.quote

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.QuoteHKBasicData
import com.talrotia.app.utrade.data.domain.UsMarketStatus

/**
 * Preview of the A-version quote screen with a stubbed HK quote.
 */
@Preview(showBackground = true)
@Composable
private fun InternalQuoteScreenAPreview() {
    // Starts false, and the no-op onToggleTabRow never changes it.
    val tabRow = remember { mutableStateOf(false) }
    val tabs = QuoteTab.tabsForA
    val currentCode = remember { mutableStateOf(StockCode("00700", StockMarket.HK)) }
    val usMarketStatus = UsMarketStatus.UNKNOWN

    val symbol = StockCode("00700", StockMarket.HK)
    // Wrapping the stub in Success gives the preview loaded data with no network call. The stub
    // uses the same code as currentCode so the two agree.
    val stubBasicState: ApiResult<QuoteHKBasicData?, Throwable?> = ApiResult.Success(
        QuoteHKBasicData(
            symbol,
            "Tencent",
            340.2,
            0.89,
            3.1,
            currencyCode = "HKD",
            prevClosePrice = 340.2,
            volume = 50123.0,
            high = 340.33,
            turnover = 55896.0,
        )
    )
    // Every callback is a no-op, and isTabRowLoading always reports loading.
    InternalQuoteScreen(
        onBack = {},
        onSelectTab = { },
        onBearerExpiry = {},
        onToggleTabRow = {},
        onNewsClick = { _, _ -> },
        isTabRowLoading = { true },
        showDetailBottomSheet = false,
        showTabRow = tabRow,
        tabs = tabs,
        usMarketStatus = usMarketStatus,
        getUsMarketData = null,
        currentCode = currentCode,
        basicState = stubBasicState,
    )
}
