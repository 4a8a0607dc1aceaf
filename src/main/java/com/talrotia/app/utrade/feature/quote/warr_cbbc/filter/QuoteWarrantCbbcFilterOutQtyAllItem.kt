/*
 * Draws one filter cell. Clicking it sends the All outstanding-quantity value to the supplied
 * callback, and its selected state is read from the container given at construction. The cell
 * keeps no state of its own, so the highlight depends entirely on what the caller feeds back in.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Grid cell that clears the outstanding-quantity filter.
internal class QuoteWarrantCbbcFilterOutQtyAllItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    private val onChangeOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,
    private val textStyle: TextStyle,
) {
    /**
     * Computes the label and selected flag again on each recomposition from the constructor
     * values, so the highlight follows whatever outQty the container holds at that moment.
     */
    @Composable
    fun invoke(scope: LazyGridItemScope) {
        // Selected is true only when outQty is the All case, so choosing any stage leaves this
        // cell unhighlighted until All is reported back through the container.
        InternalFilterItem(
            { onChangeOutQty(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.All) },
            SR.strings.warrantcbbc_filter_all.invoke(),
            Modifier.fillMaxWidth(),
            selectedWarrantCbbcFilterMoreData.outQty is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.All,
            textStyle,
        )
    }
}
