/*
 * Shows the StageTwo gearing-ratio option in the filter grid through the shared filter item. The
 * container supplied at construction decides the highlight, and the callback receives StageTwo on
 * tap. Since this class never writes to the container, the selection lives with whoever builds it.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Grid item for the second gearing-ratio stage in the CBBC "more" filter.
internal class GRatioStageTwoItemContent(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreCbbcContainer,
    private val onChangeGRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData) -> Unit,
    private val textStyle: TextStyle
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        // Tapping sends StageTwo, but this item flips to selected only after the caller passes
        // back a container whose gRatio is StageTwo.
        InternalFilterItem(
            onClick = { onChangeGRatio(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData.StageTwo) },
            text = SR.strings.warrantcbbc_filter_more_gRatioTwo.invoke(),
            modifier = Modifier.fillMaxWidth(),
            selected = (selectedWarrantCbbcFilterMoreData.gRatio is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData.StageTwo),
            style = textStyle
        )
    }
}
