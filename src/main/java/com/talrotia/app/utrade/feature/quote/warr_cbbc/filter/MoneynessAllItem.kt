/*
 * Draws the "all" choice of the moneyness filter as one lazy-grid cell. It reads
 * container.moneyness, the field the Inside and Outside cells also read, and each cell tests that
 * value against its own case. A tap sends All through onChangeMoneyness.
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

internal class MoneynessAllItem(
    private val container: QuoteWarrantCbbcFilterMoreWarrantContainer,
    private val onChangeMoneyness: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData) -> Unit,
    private val textStyle: TextStyle
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val label = SR.strings.warrantcbbc_filter_all()
        InternalFilterItem(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            selected = container.moneyness is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData.All,
            onClick = remember(onChangeMoneyness) {
                {
                    // The cell always sends All, even when All is already the current value,
                    // because it does no comparison before calling back.
                    onChangeMoneyness(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData.All)
                }
            },
            style = textStyle
        )
    }

}
