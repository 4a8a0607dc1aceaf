/*
 * Offers the inside option of the range filter as one full-width cell in a lazy grid. The class is
 * the cell's composable content because it implements a function of LazyGridItemScope. A click
 * sends Inside to onChangeRange, and the cell's selected state is a type check on the range held
 * by the container passed in.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class QuoteWarrantCbbcFilterRangeInsideItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    private val onChangeRange: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreRangeData) -> Unit,
    private val textStyle: TextStyle
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope
    ) {
        // The label comes from the shared string resources, so its wording and language are set
        // outside this class.
        InternalFilterItem(
            onClick = { onChangeRange(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreRangeData.Inside) },
            text = SR.strings.warrantcbbc_filter_more_rangeIn.invoke(),
            modifier = Modifier.fillMaxWidth(),
            selected = selectedWarrantCbbcFilterMoreData.range is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreRangeData.Inside,
            style = textStyle
        )
    }
}
