/*
 * Provides the All option for the outQty setting in the warrant/CBBC more filter as one grid cell.
 * A tap hands All to onChangeOutQty, and the cell is marked selected when the container's outQty
 * is an All value.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class OutQtyAllFilterItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreWarrantContainer,
    private val onChangeOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,
    private val textStyle: TextStyle
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // Unlike the gRatio cells, this one reads outQty and reports through onChangeOutQty, and
        // its label is the generic warrantcbbc_filter_all string rather than a more-filter string.
        InternalFilterItem(
            onClick = { onChangeOutQty(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.All) },
            text = SR.strings.warrantcbbc_filter_all(),
            modifier = Modifier.fillMaxWidth(),
            selected = selectedWarrantCbbcFilterMoreData.outQty is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.All,
            style = textStyle
        )
    }
}
