package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.quote.QuoteVcmItemData
import com.talrotia.app.utrade.feature.quote.overview.enhancement.QuoteVcmBlock

/** List item content showing a single VCM (volatility control mechanism) block. */
internal fun QuoteTabOverviewVcmItem(item: QuoteVcmItemData): @Composable LazyItemScope.() -> Unit = {
    QuoteVcmBlock(
        item.startTime,
        item.endTime,
        item.refPrice,
        item.lowerPriceLimit,
        item.upperPriceLimit
    )
}
