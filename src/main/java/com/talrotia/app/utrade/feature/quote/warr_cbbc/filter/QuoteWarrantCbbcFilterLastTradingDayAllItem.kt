/*
 * Draws the "All" option of the last-trading-day filter grid. Unless skipped, it marks the cell
 * selected when the current filter is the All variant and gives InternalFilterItem a click handler
 * that reports All through onChangeTradingDayFilter. The handler is stored in the composer's slots
 * so the same instance is reused across recompositions.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke as resolveString

internal class QuoteWarrantCbbcFilterLastTradingDayAllItem(

    private val selectedTradingDayFilter: QuoteWarrantCbbcFilterLastTradingDayData,

    private val onChangeTradingDayFilter: (QuoteWarrantCbbcFilterLastTradingDayData) -> Unit,
    private val textStyle: TextStyle,
) : (
    /* p1: */ LazyGridItemScope,
    /* p2: */ Composer,
    /* p3: */ Int,
) -> Unit {

    override fun invoke(p1: LazyGridItemScope, p2: Composer, p3: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1951097323, p3, -1,
                    "com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterLastTransactionDayContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (QuoteWarrantCbbcFilterTypeOverlay.kt:418)")
            }
            val text = resolveString(SR.strings.warrantcbbc_filter_all, p2, 8)
            // Any other filter value, including MonthOne, leaves this cell unselected.
            val selected = selectedTradingDayFilter is QuoteWarrantCbbcFilterLastTradingDayData.All
            val modifier = Modifier.fillMaxWidth()
            p2.startReplaceGroup(-700272796)
            // changed() and rememberedValue() each consume the next slot, so this call must come
            // first and both must stay inside the replace group.
            val changed = p2.changed(onChangeTradingDayFilter)
            val onChange = onChangeTradingDayFilter
            // Reuse the remembered click handler unless the callback changed
            var onClick = p2.rememberedValue()
            // A new handler is built on first composition, when the slot holds Composer.Empty, or
            // when a different callback arrives; otherwise the stored one is reused.
            if (changed || onClick === Composer.Empty) {
                onClick = { onChange(QuoteWarrantCbbcFilterLastTradingDayData.All) }
                p2.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = onClick as () -> Unit
            p2.endReplaceGroup()
            InternalFilterItem(onClickAction, text, modifier, selected, textStyle, p2, 384, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
