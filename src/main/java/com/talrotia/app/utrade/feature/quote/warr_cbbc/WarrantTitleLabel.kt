/*
 * Supplies the localized header text for the name column through a composable string lookup.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object WarrantTitleLabel {
    @Composable
    fun title() =
        SR.strings.warrantcbbc_title_name()
}
