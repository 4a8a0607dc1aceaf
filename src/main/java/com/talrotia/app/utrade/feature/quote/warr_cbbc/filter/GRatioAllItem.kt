/*
 * Draws the "all" choice of the gRatio filter as one cell of a lazy grid. The highlight is
 * recomputed from container.gRatio on every composition, and a tap reports All through
 * onChangeGRatio. The cell keeps no state of its own, so the owner must update the container
 * before the highlight can move.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class GRatioAllItem(
    private val container: QuoteWarrantCbbcFilterMoreWarrantContainer,
    private val onChangeGRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData) -> Unit,
    private val textStyle : TextStyle
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val label = SR.strings.warrantcbbc_filter_all()
        InternalFilterItem(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            selected = container.gRatio is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData.All,
            onClick = remember(onChangeGRatio) {
                {
                    onChangeGRatio(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData.All)
                }
            },
            style = textStyle
        )
    }

}
