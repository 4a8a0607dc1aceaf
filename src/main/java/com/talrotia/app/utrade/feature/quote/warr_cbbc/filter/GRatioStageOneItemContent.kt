/*
 * Draws one selectable gearing-ratio option through the shared filter item. Its highlight comes
 * from the container given at construction, and a tap only passes StageOne to the callback. The
 * caller therefore owns the selection and must supply an updated container before the highlight
 * moves.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Grid item for the first gearing-ratio stage in the CBBC "more" filter.
internal class GRatioStageOneItemContent(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreCbbcContainer,
    private val onChangeGRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData) -> Unit,
    private val textStyle: TextStyle
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        // Selection is a type check on gRatio: if gRatio holds StageTwo, this option draws
        // unselected yet still reports StageOne when tapped.
        InternalFilterItem(
            onClick = { onChangeGRatio(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData.StageOne) },
            text = SR.strings.warrantcbbc_filter_more_gRatioOne.invoke(),
            modifier = Modifier.fillMaxWidth(),
            selected = (selectedWarrantCbbcFilterMoreData.gRatio is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData.StageOne),
            style = textStyle
        )
    }
}
