/*
 * Draws one filter cell for the StageFour to-strike value. When clicked it calls the to-strike
 * callback, unlike the outstanding-quantity cells, which call a different callback. Selection is
 * judged from the container's toStrike field, so this cell is independent of whatever outQty is
 * chosen.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Grid cell that selects the fourth to-strike stage.
internal class QuoteWarrantCbbcFilterToStrikeFourItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    private val onChangeToStrike: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData) -> Unit,
    private val textStyle: TextStyle,
) {
    /**
     * Recomputes everything from constructor values on each recomposition, so the cell tracks the
     * container's current toStrike value.
     */
    @Composable
    fun invoke(scope: LazyGridItemScope) {
        // Selected holds only when toStrike is the StageFour case. Any other toStrike value leaves
        // this cell plain, whatever the outQty selection is.
        InternalFilterItem(
            { onChangeToStrike(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData.StageFour) },
            SR.strings.warrantcbbc_filter_more_toStrikeFour.invoke(),
            Modifier.fillMaxWidth(),
            selectedWarrantCbbcFilterMoreData.toStrike is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData.StageFour,
            textStyle,
        )
    }
}
