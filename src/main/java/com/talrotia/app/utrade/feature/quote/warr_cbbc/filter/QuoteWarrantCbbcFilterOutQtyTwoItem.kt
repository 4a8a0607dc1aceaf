/*
 * Provides the second-stage choice of the outstanding-quantity filter as one full-width item of a
 * lazy grid, with the class acting as the grid item content through its composable function type.
 * Pressing it passes StageTwo upward, and whether it is marked selected depends only on the outQty
 * of the container it was built with.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class QuoteWarrantCbbcFilterOutQtyTwoItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreCbbcContainer,
    private val onChangeOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,
    private val textStyle: TextStyle
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope
    ) {
        // The stage-four, stage-three and stage-two items take the same container type and differ
        // only in stage value and label, so one container's outQty decides which of them is
        // highlighted.
        InternalFilterItem(
            onClick = {
                onChangeOutQty(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageTwo)
            },
            text = SR.strings.warrantcbbc_filter_more_perOutQtyTwo.invoke(),
            modifier = Modifier.fillMaxWidth(),
            selected = selectedWarrantCbbcFilterMoreData.outQty is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageTwo,
            style = textStyle
        )
    }
}
