/*
 * Renders the StageThree gearing-ratio option via the shared filter item, reading its highlight
 * from the container passed in and leaving state changes to the caller. Tapping calls the callback
 * with StageThree, but nothing here changes the container, so the highlight only follows once a
 * new container reaches this item.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Grid item for the third gearing-ratio stage in the CBBC "more" filter.
internal class GRatioStageThreeItemContent(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreCbbcContainer,
    private val onChangeGRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData) -> Unit,
    private val textStyle: TextStyle
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope
    ) {
        // Selected only while gRatio is StageThree; any other stage in the container, such as
        // StageOne or StageTwo, leaves this option plain.
        InternalFilterItem(
            onClick = { onChangeGRatio(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData.StageThree) },
            text = SR.strings.warrantcbbc_filter_more_gRatioThree.invoke(),
            modifier = Modifier.fillMaxWidth(),
            selected = (selectedWarrantCbbcFilterMoreData.gRatio is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreCbbcGRatioData.StageThree),
            style = textStyle
        )
    }

}
