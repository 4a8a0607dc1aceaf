/*
 * Draws the All cell of the CBBC gRatio filter in the more-filters grid. It is highlighted when
 * the container's gRatio is All, and a click sends All through onChangeGRatio.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

class QuoteWarrantCbbcFilterMoreCbbcGRatioAllItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreCbbcContainer,
    private val onChangeGRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData) -> Unit,
    private val textStyle: TextStyle,
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        InternalFilterItem(
            onClick = {
                onChangeGRatio.invoke(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData.All)
            },
            text = SR.strings.warrantcbbc_filter_all(),
            modifier = Modifier.fillMaxWidth(),
            selected = (selectedWarrantCbbcFilterMoreData.gRatio is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData.All),
            style = textStyle,
        )
    }
}
