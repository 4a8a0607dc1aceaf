/*
 * Shows the StageOne outQty option of the warrant/CBBC more filter as a full-width grid cell. The
 * cell reads the current outQty from the container given at construction and, on tap, passes
 * StageOne to onChangeOutQty, so it and the All cell report through the same callback type.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class OutQtyStageOneFilterItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreWarrantContainer,
    private val onChangeOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,
    private val textStyle: TextStyle
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // The highlight depends only on the type of outQty; gRatio and the container's other
        // fields play no part here.
        InternalFilterItem(
            onClick = { onChangeOutQty(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageOne) },
            text = SR.strings.warrantcbbc_filter_more_perOutQtyOne(),
            modifier = Modifier.fillMaxWidth(),
            selected = selectedWarrantCbbcFilterMoreData.outQty is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageOne,
            style = textStyle
        )
    }
}
