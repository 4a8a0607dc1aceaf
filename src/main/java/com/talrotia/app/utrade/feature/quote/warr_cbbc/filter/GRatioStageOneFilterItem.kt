/*
 * Draws the grid cell for the StageOne gRatio choice in the warrant/CBBC more filter. A tap passes
 * StageOne to onChangeGRatio, but the cell holds no state of its own, so its highlight changes
 * only once the caller rebuilds it with a container whose gRatio has changed.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class GRatioStageOneFilterItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreWarrantContainer,
    private val onChangeGRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData) -> Unit,
    private val textStyle: TextStyle
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // Selection is a type check on gRatio, so any StageOne value marks this cell, whatever
        // else the container holds.
        InternalFilterItem(
            onClick = { onChangeGRatio(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData.StageOne) },
            text = SR.strings.warrantcbbc_filter_more_gRatioOne(),
            modifier = Modifier.fillMaxWidth(),
            selected = selectedWarrantCbbcFilterMoreData.gRatio is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData.StageOne,
            style = textStyle
        )
    }
}
