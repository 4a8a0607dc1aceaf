/*
 * Composable that returns the string resource warrantcbbc_title_name, so it can only be called
 * during composition.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object WarrantCbbcTitleName {
    @Composable
    operator fun invoke(): String {
        return SR.strings.warrantcbbc_title_name()
    }
}
