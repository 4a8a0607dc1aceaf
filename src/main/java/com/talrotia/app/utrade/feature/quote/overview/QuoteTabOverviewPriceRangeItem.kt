package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/** List item content showing the 52-week high/low range indicator. */
internal fun QuoteTabOverviewPriceRangeItem(
    basicData: QuoteBasicData?,
    stockCode: StockCode,
    isPriceUpDownGreenUp: Boolean
): @Composable LazyItemScope.() -> Unit = {
    val text = SR.strings.quote_overview_52_week_high_low()
    val quoteRangeData = PriceRangeData(
        basicData?.wk52Low,
        basicData?.wk52High,
        basicData?.open,
        basicData?.nominal,
        basicData?.nominal
    )
    QuotePriceDataRangeIndicator(
        stockCode,
        text,
        quoteRangeData,
        Modifier
            .background(SR.colors.surface_primary())
            .padding(horizontal = 16.dp),
        isPriceUpDownGreenUp
    )
}
