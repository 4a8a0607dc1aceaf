/*
 * Draws the "outside" choice of the moneyness filter as one lazy-grid cell that is driven by the
 * same container field and callback as its sibling moneyness cells. Selection follows
 * container.moneyness, and a tap reports Outside through onChangeMoneyness.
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

internal class MoneynessOutsideItem(
    private val container: QuoteWarrantCbbcFilterMoreWarrantContainer,
    private val onChangeMoneyness: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData) -> Unit,
    private val textStyle : TextStyle
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val label = SR.strings.warrantcbbc_filter_more_moneynessOut()
        InternalFilterItem(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            selected = container.moneyness is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData.Outside,
            onClick = remember(onChangeMoneyness) {
                {
                    // The cell sends Outside even if it is already selected; any deduplication has
                    // to happen in the callback.
                    onChangeMoneyness(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData.Outside)
                }
            },
            style = textStyle
        )
    }

}
