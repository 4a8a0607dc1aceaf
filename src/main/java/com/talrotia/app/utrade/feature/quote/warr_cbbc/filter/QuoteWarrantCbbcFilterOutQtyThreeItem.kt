/*
 * Shows the third-stage option of the outstanding-quantity filter as a full-width lazy grid cell.
 * Implementing a composable function of LazyGridItemScope lets an instance serve as the cell
 * content directly. A tap hands StageThree to onChangeOutQty, and the cell reads as selected while
 * the container's outQty is of that type.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class QuoteWarrantCbbcFilterOutQtyThreeItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreCbbcContainer,
    private val onChangeOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,
    private val textStyle: TextStyle
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope
    ) {
        // Clicking again while already selected still calls the callback with StageThree, because
        // nothing here skips a repeated choice.
        InternalFilterItem(
            onClick = {
                onChangeOutQty(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageThree)
            },
            text = SR.strings.warrantcbbc_filter_more_perOutQtyThree.invoke(),
            modifier = Modifier.fillMaxWidth(),
            selected = selectedWarrantCbbcFilterMoreData.outQty is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageThree,
            style = textStyle
        )
    }
}
