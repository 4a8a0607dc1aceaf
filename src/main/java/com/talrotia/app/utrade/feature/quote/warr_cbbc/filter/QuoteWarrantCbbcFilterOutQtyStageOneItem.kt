/*
 * Draws one filter cell that reports the StageOne outstanding-quantity value to the supplied
 * callback when clicked. It shows itself selected by checking the container passed at
 * construction. Its siblings use the same callback and container, so only the cell matching the
 * current outQty appears selected.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Grid cell that selects the first outstanding-quantity stage.
internal class QuoteWarrantCbbcFilterOutQtyStageOneItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    private val onChangeOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,
    private val textStyle: TextStyle,
) {
    /**
     * Reads only constructor fields, so the cell changes its highlight only after the callback's
     * effect reaches the container's outQty and this call runs again.
     */
    @Composable
    fun invoke(scope: LazyGridItemScope) {
        // The click lambda passes the StageOne case unchanged. The selected flag uses an is check
        // against that same case, so the value sent and the value tested stay paired.
        InternalFilterItem(
            { onChangeOutQty(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageOne) },
            SR.strings.warrantcbbc_filter_more_perOutQtyOne.invoke(),
            Modifier.fillMaxWidth(),
            selectedWarrantCbbcFilterMoreData.outQty is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageOne,
            textStyle,
        )
    }
}
