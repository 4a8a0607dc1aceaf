/*
 * Draws one filter cell that reports the StageThree outstanding-quantity value to the supplied
 * callback when clicked. It takes its selected state from the container given at construction. It
 * shares that container and callback with its sibling cells, so these cells act as one
 * single-choice group.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Grid cell that selects the third outstanding-quantity stage.
internal class QuoteWarrantCbbcFilterOutQtyStageThreeItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    private val onChangeOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,
    private val textStyle: TextStyle,
) {
    /**
     * Builds the cell from the stored callback, container and text style on each call. Nothing is
     * cached between recompositions, so a changed outQty shows on the next pass.
     */
    @Composable
    fun invoke(scope: LazyGridItemScope) {
        // If the container's outQty is StageThree, this cell renders as selected. For All,
        // StageOne or StageTwo, the flag is false, even though the cell still stays clickable.
        InternalFilterItem(
            { onChangeOutQty(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageThree) },
            SR.strings.warrantcbbc_filter_more_perOutQtyThree.invoke(),
            Modifier.fillMaxWidth(),
            selectedWarrantCbbcFilterMoreData.outQty is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageThree,
            textStyle,
        )
    }
}
