/*
 * Draws the full-width grid cell for the All option of the to-strike filter, highlighted when the
 * container's toStrike is the All variant. A tap sends All to onChangeToStrike and does nothing
 * else; the item keeps no state, so the highlight moves only once the caller supplies a container
 * whose toStrike has changed.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class QuoteWarrantCbbcFilterMoreToStrikeAllItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    private val onChangeToStrike: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData) -> Unit,
    private val textStyle: TextStyle
){
    @Composable
    operator fun LazyGridItemScope.invoke() {
        // Because selection uses an is check, any other toStrike value, including the three stage
        // variants, leaves this cell unselected.
        InternalFilterItem(
            text = SR.strings.warrantcbbc_filter_all(),
            modifier = Modifier.fillMaxWidth(),
            selected = selectedWarrantCbbcFilterMoreData.toStrike is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData.All,
            style = textStyle,
            onClick = {
                onChangeToStrike(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreToStrikeData.All)
            }
        )
    }
}
