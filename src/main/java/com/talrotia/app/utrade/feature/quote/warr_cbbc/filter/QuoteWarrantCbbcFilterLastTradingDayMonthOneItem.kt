/*
 * Draws the one-month option of the last-trading-day filter grid. After the skip check it labels
 * the cell with the one-month string, selects it only when the current filter is MonthOne, and
 * reports MonthOne through onChangeTradingDayFilter on click. Its group key and trace id differ
 * from those of the All cell, so the two cells keep separate slots.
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

internal class QuoteWarrantCbbcFilterLastTradingDayMonthOneItem(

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
            // Reached when (p3 and 0x51) is 16: p3 = 16 skips, while p3 = 17 gives 17 and the body
            // runs.
            p2.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1712147092, p3, -1,
                    "com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterLastTransactionDayContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (QuoteWarrantCbbcFilterTypeOverlay.kt:427)")
            }
            val text = resolveString(SR.strings.warrantcbbc_filter_lastTrDay_one, p2, 8)
            val selected = selectedTradingDayFilter is QuoteWarrantCbbcFilterLastTradingDayData.MonthOne
            val modifier = Modifier.fillMaxWidth()
            p2.startReplaceGroup(-700258071)
            val changed = p2.changed(onChangeTradingDayFilter)
            val onChange = onChangeTradingDayFilter
            // Reuse the remembered click handler unless the callback changed
            var onClick = p2.rememberedValue()
            if (changed || onClick === Composer.Empty) {
                // The lambda captures onChange, the callback seen at this composition; a later
                // callback replaces it only through the changed check above.
                onClick = { onChange(QuoteWarrantCbbcFilterLastTradingDayData.MonthOne) }
                p2.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = onClick as () -> Unit
            p2.endReplaceGroup()
            // Passes the remembered handler rather than a fresh lambda, so InternalFilterItem sees
            // an equal argument between recompositions.
            InternalFilterItem(onClickAction, text, modifier, selected, textStyle, p2, 384, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
