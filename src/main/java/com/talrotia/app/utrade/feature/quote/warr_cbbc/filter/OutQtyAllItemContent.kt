/*
 * Draws the "all" choice for outstanding quantity using the shared filter item. It reads outQty
 * from the container passed at construction to decide the highlight, and a tap only sends All to
 * the callback. The caller holds the selection and must hand back an updated container.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Grid item for the "all" outstanding-quantity option in the CBBC "more" filter.
internal class OutQtyAllItemContent(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreCbbcContainer,
    private val onChangeOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,
    private val textStyle: TextStyle
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        // Highlighted only when outQty is All; a container holding StageOne leaves this item plain
        // while the StageOne item shows as selected.
        InternalFilterItem(
            onClick = { onChangeOutQty(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.All) },
            text = SR.strings.warrantcbbc_filter_all.invoke(),
            modifier = Modifier.fillMaxWidth(),
            selected = (selectedWarrantCbbcFilterMoreData.outQty is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.All),
            style = textStyle
        )
    }

}
