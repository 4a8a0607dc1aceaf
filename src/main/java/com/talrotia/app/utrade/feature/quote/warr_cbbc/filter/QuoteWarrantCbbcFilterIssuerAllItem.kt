/*
 * Draws the "All" cell at the head of an issuer filter grid as a lazy-grid item lambda. On each
 * call it either skips, or it passes InternalFilterItem the shared "all" label, onClearIssuers as
 * the click action, and whether selectedWarrantCbbcIssuers is empty as the selected flag.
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

internal class QuoteWarrantCbbcFilterIssuerAllItem(
    
    private val selectedWarrantCbbcIssuers: List<QuoteWarrantCbbcFilterIssuerData>,
    
    private val onClearIssuers: () -> Unit,
    private val textStyle: TextStyle
) : (LazyGridItemScope, Composer, Int) -> Unit
{
    override fun invoke(param1: LazyGridItemScope, param2: Composer, param3: Int)
    {
        // Skip when nothing changed and the composer allows skipping
        if ((param3 and 0x51) == 16 && param2.skipping) {
            // This branch runs when the masked bits equal 16 (0x51 is 81): param3 = 16 or 18 gives
            // 16 and skips, while 17 gives 17 and recomposes. Skipping keeps the previous output.
            param2.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(321501224, param3, -1,
                    "com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterIssuerContent.<anonymous>.<anonymous>.<anonymous> (QuoteWarrantCbbcFilterTypeOverlay.kt:347)")
            }
            val text = resolveString(SR.strings.warrantcbbc_filter_all, param2, 8)
            // The cell reads as selected only while no issuer is picked.
            val empty = selectedWarrantCbbcIssuers.isEmpty()
            val modifier = Modifier.fillMaxWidth()
            InternalFilterItem(onClearIssuers, text, modifier, empty, textStyle, param2, 384, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
