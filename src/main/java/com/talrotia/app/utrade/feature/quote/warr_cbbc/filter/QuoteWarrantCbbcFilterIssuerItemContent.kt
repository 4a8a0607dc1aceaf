/*
 * Renders one issuer cell of the lazy grid for each index. It works out which inputs changed and
 * skips when allowed; otherwise it looks up the GlobalIssuerData at that index, labels it by
 * locale and marks it selected if a matching entry is already chosen. Clicks go through
 * QuoteWarrantCbbcFilterIssuerClickAction to onAddIssuers.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.quotese.model.GlobalIssuerData

class QuoteWarrantCbbcFilterIssuerItemContent(
    private val items: List<Any?>,
    private val appLocale: AppLocale,
    
    private val selectedWarrantCbbcIssuers: List<QuoteWarrantCbbcFilterIssuerData>,
    private val textStyle: TextStyle,
    private val onAddIssuers: (QuoteWarrantCbbcFilterIssuerData) -> Unit
) : (LazyGridItemScope, Int, Composer, Int) -> Unit  {
    override fun invoke(param1: LazyGridItemScope, param2: Int, param3: Composer, param4: Int) {
        sourceInformation(param3, "C464@19670L22:LazyGridDsl.kt#7791vq")
        // Collect which inputs changed since the last composition
        var dirty = if ((param4 and 6) == 0) {
            (if (param3.changed(param1)) 4 else 2) or param4
        } else {
            param4
        }
        if ((param4 and 0x30) == 0) {
            dirty = dirty or if (param3.changed(param2)) 32 else 16
        }
        // Skips only when bits 128, 16 and 2 are set and bit 1 is clear. With param4 = 128 and an
        // unchanged scope and index, dirty is 146 and the cell skips; with param4 = 0, dirty is 18
        // and the cell always composes.
        if ((dirty and 0x93) != 146 || !param3.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(699646206, dirty, -1,
                    "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:464)")
            }
            // Every entry in items must be a GlobalIssuerData; any other value, null included,
            // throws here.
            val issuer = items[param2] as GlobalIssuerData
            param3.startReplaceGroup(1997837117)
            val name = appLocale.getString(issuer.tcName, issuer.scName, issuer.enName) ?: ""
            // Matches on the id "issuer_" plus the English name, so enName "ABC" is selected only
            // by an entry with id "issuer_ABC".
            val selected = selectedWarrantCbbcIssuers.firstOrNull { it.id == "issuer_" + issuer.enName } != null
            val modifier = Modifier.fillMaxWidth()
            InternalFilterItem(QuoteWarrantCbbcFilterIssuerClickAction(onAddIssuers, issuer), name, modifier,
                selected, textStyle, param3, 384, 0)
            param3.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            param3.skipToGroupEnd()
        }
    }

}
