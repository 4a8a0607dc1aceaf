/*
 * Draws the full-width grid cell for the second stage of the to-strike filter, in the given text
 * style. It reads the container's toStrike to decide whether it is selected, which is true only
 * for StageTwo. On tap it hands StageTwo to onChangeToStrike; the item itself holds no mutable
 * state.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class QuoteWarrantCbbcFilterMoreToStrikeStageTwoItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    private val onChangeToStrike: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData) -> Unit,
    private val textStyle: TextStyle
){
    @Composable
    operator fun LazyGridItemScope.invoke() {
        // Selection and tap both use StageTwo, so the value a tap sends is exactly the one that
        // makes this cell highlighted once the caller applies it.
        InternalFilterItem(
            text = SR.strings.warrantcbbc_filter_more_toStrikeTwo(),
            modifier = Modifier.fillMaxWidth(),
            selected = selectedWarrantCbbcFilterMoreData.toStrike is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData.StageTwo,
            style = textStyle,
            onClick = {
                onChangeToStrike(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData.StageTwo)
            }
        )
    }
}
