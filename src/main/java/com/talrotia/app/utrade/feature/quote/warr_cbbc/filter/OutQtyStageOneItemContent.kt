/*
 * Renders the StageOne outstanding-quantity option with the shared filter item. The container
 * given at construction sets the highlight through outQty, and tapping only passes StageOne to the
 * callback. This class never changes the container, so the selection shifts only after the caller
 * supplies a new one.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Grid item for the first outstanding-quantity stage in the CBBC "more" filter.
internal class OutQtyStageOneItemContent(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreCbbcContainer,
    private val onChangeOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,
    private val textStyle: TextStyle
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        // Selected when outQty is StageOne; with All stored, the All item is highlighted instead
        // and this one draws unselected.
        InternalFilterItem(
            onClick = { onChangeOutQty(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageOne) },
            text = SR.strings.warrantcbbc_filter_more_perOutQtyOne.invoke(),
            modifier = Modifier.fillMaxWidth(),
            selected = (selectedWarrantCbbcFilterMoreData.outQty is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageOne),
            style = textStyle
        )
    }

}
