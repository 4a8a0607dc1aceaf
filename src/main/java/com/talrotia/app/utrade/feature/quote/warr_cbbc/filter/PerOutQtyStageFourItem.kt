/*
 * Draws the fourth stage of the per-out-quantity filter as one lazy-grid cell. Unlike the gRatio
 * and moneyness cells, it reads from QuoteWarrantCbbcFilterMoreInlineWarrantContainer and checks
 * its outQty field. A tap reports StageFour through onChangeOutQty, and the owner must write that
 * value back for the highlight to follow.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class PerOutQtyStageFourItem(
    private val container: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    private val onChangeOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,
    private val textStyle : TextStyle
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val label = SR.strings.warrantcbbc_filter_more_perOutQtyFour()
        InternalFilterItem(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            selected = container.outQty is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageFour,
            onClick = remember(onChangeOutQty) {
                {
                    onChangeOutQty(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageFour)
                }
            },
            style = textStyle
        )
    }

}
