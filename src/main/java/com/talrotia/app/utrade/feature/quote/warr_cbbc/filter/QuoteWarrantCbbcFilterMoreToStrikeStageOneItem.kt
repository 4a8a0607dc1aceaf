/*
 * Draws the full-width grid cell for the first stage of the to-strike filter, using the shared
 * filter cell with the given text style. It is selected only while the container's toStrike is
 * StageOne, and a tap forwards StageOne to onChangeToStrike without touching any local state.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class QuoteWarrantCbbcFilterMoreToStrikeStageOneItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    private val onChangeToStrike: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData) -> Unit,
    private val textStyle: TextStyle
){
    /**
     * This can be invoked only inside a lazy grid item. Its callback type matches the one the All,
     * StageTwo and StageThree items take, so one handler can serve all four.
     */
    @Composable
    operator fun LazyGridItemScope.invoke() {
        InternalFilterItem(
            text = SR.strings.warrantcbbc_filter_more_toStrikeOne(),
            modifier = Modifier.fillMaxWidth(),
            selected = selectedWarrantCbbcFilterMoreData.toStrike is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData.StageOne,
            style = textStyle,
            onClick = {
                onChangeToStrike(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData.StageOne)
            }
        )
    }
}
