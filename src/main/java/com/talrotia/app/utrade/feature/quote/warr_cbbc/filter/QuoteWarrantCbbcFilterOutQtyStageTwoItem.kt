/*
 * Draws one filter cell that reports the StageTwo outstanding-quantity value to the supplied
 * callback when clicked. Its selected state is an is check on the container passed at
 * construction. The cell holds no state, so selecting it again simply reports StageTwo through the
 * callback once more.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

// Grid cell that selects the second outstanding-quantity stage.
internal class QuoteWarrantCbbcFilterOutQtyStageTwoItem(
    private val selectedWarrantCbbcFilterMoreData: QuoteWarrantCbbcFilterMoreInlineWarrantContainer,
    private val onChangeOutQty: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData) -> Unit,
    private val textStyle: TextStyle,
) {
    /**
     * Reads the container's outQty on every call rather than storing it, so the displayed
     * selection cannot drift from the value the container holds.
     */
    @Composable
    fun invoke(scope: LazyGridItemScope) {
        // The arguments are positional: the click action, the localized label, the full-width
        // modifier, the selected flag, then the text style. Reordering them would mismatch these
        // values.
        InternalFilterItem(
            { onChangeOutQty(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageTwo) },
            SR.strings.warrantcbbc_filter_more_perOutQtyTwo.invoke(),
            Modifier.fillMaxWidth(),
            selectedWarrantCbbcFilterMoreData.outQty is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMorePerOutQtyData.StageTwo,
            textStyle,
        )
    }
}
