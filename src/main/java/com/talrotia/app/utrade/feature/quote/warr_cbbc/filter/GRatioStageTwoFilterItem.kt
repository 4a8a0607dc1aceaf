/*
 * Builds the StageTwo gRatio cell of the warrant/CBBC more filter, passing its label, full width
 * and style to InternalFilterItem. Its selected flag and its click value both use StageTwo, so the
 * cell is highlighted for exactly the value it sends.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Typed as a composable function that takes LazyGridItemScope, so an instance can be invoked like
 * grid item content.
 */
internal class GRatioStageTwoFilterItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreWarrantContainer,
    private val onChangeGRatio: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData) -> Unit,
    private val textStyle: TextStyle
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        InternalFilterItem(
            onClick = { onChangeGRatio(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData.StageTwo) },
            text = SR.strings.warrantcbbc_filter_more_gRatioTwo(),
            modifier = Modifier.fillMaxWidth(),
            selected = selectedWarrantCbbcFilterMoreData.gRatio is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreWarrantGRatioData.StageTwo,
            style = textStyle
        )
    }
}
