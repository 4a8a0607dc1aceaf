/*
 * Shows the VCM block as a lazy list item, copying the start and end times, reference price and
 * price limits of one QuoteVcmItemData into QuoteVcmBlock.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.dclb.model.quote.QuoteVcmItemData
import com.talrotia.app.utrade.feature.quote.overview.enhancement.QuoteVcmBlock

class QuoteVcmBlockItem(private val data: QuoteVcmItemData) {

    @Composable
    fun LazyItemScope.invoke() {
        // Same 8 dp top spacing as the POS and CAS items.
        val modifier = Modifier.padding(top = 8.dp)
        QuoteVcmBlock(
            startTime = data.startTime,
            endTime = data.endTime,
            refPrice = data.refPrice,
            lowerPriceLimit = data.lowerPriceLimit,
            upperPriceLimit = data.upperPriceLimit,
            modifier = modifier,
        )
    }
}
