/*
 * Draws one full-width grid cell for the Outside range option, using the shared filter cell with a
 * localized label and the given text style. The cell only reports a tap through onChangeRange, and
 * its highlight follows the container passed in, so the caller must rebuild this item with updated
 * data for the change to show.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class QuoteWarrantCbbcFilterMoreRangeOutsideItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    private val onChangeRange: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreRangeData) -> Unit,
    private val textStyle: TextStyle
){
    /**
     * This is an extension on LazyGridItemScope, so it can be invoked only from within a lazy grid
     * item.
     */
    @Composable
    operator fun LazyGridItemScope.invoke() {
        InternalFilterItem(
            text = SR.strings.warrantcbbc_filter_more_rangeOut(),
            modifier = Modifier.fillMaxWidth(),
            selected = selectedWarrantCbbcFilterMoreData.range is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreRangeData.Outside,
            style = textStyle,
            onClick = {
                onChangeRange(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreRangeData.Outside)
            }
        )
    }
}
