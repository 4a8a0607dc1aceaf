/*
 * Renders one bear bar of the distribution list by casting the entry at an index to bar data and
 * passing it, with the shared close, scale and style settings, to DistributionRow.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

internal class BearDistributionItem(
    private val items: List<Any?>,
    private val close: Double?,
    private val maxShare: Double,
    private val maxBear: MarketWarrantCbbcDistributionBarData?,
    private val isPriceUpDownGreenUp: Boolean,
    private val textStyle: TextStyle,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if this index holds anything other than bar data.
        val data = items[index] as MarketWarrantCbbcDistributionBarData
        DistributionRow(
            data = data,
            previousClose = close,
            maxShare = maxShare,
            isMax = maxBear == data,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            style = textStyle,
        )
    }
}
