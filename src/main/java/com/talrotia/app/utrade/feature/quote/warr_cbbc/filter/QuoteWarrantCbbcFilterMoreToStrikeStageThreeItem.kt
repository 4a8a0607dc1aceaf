/*
 * Draws the full-width grid cell for the third stage of the to-strike filter, with a localized
 * label and the supplied text style. Its highlight depends only on whether the container's
 * toStrike is StageThree, and a tap passes StageThree to onChangeToStrike, leaving the caller to
 * update the container.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class QuoteWarrantCbbcFilterMoreToStrikeStageThreeItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    private val onChangeToStrike: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData) -> Unit,
    private val textStyle: TextStyle
){
    @Composable
    operator fun LazyGridItemScope.invoke() {
        // Tapping this cell while StageThree is already selected still calls onChangeToStrike,
        // because nothing here skips a repeated tap.
        InternalFilterItem(
            text = SR.strings.warrantcbbc_filter_more_toStrikeThree(),
            modifier = Modifier.fillMaxWidth(),
            selected = selectedWarrantCbbcFilterMoreData.toStrike is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData.StageThree,
            style = textStyle,
            onClick = {
                onChangeToStrike(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData.StageThree)
            }
        )
    }
}
