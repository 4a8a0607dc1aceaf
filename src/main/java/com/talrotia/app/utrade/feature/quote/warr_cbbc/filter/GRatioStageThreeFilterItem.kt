/*
 * Supplies the StageThree gRatio option as one grid cell of the warrant/CBBC more filter. It reads
 * the current choice from the container it was built with and reports taps through onChangeGRatio,
 * leaving the caller to store the new value and rebuild the cell.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class GRatioStageThreeFilterItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreWarrantContainer,
    private val onChangeGRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData) -> Unit,
    private val textStyle: TextStyle
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // A click sends StageThree even when this cell is already selected, and no other value is
        // ever sent from here.
        InternalFilterItem(
            onClick = {
                onChangeGRatio(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData.StageThree)
            },
            text = SR.strings.warrantcbbc_filter_more_gRatioThree(),
            modifier = Modifier.fillMaxWidth(),
            selected = selectedWarrantCbbcFilterMoreData.gRatio is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData.StageThree,
            style = textStyle
        )
    }
}
