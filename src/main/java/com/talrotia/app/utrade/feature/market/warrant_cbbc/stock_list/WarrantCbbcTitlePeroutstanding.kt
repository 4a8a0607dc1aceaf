/*
 * Returns the warrantcbbc_title_peroutstanding string through the imported util invoke; being
 * @Composable, it must be called during composition.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.stock_list

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object WarrantCbbcTitlePeroutstanding {
    @Composable operator fun invoke(): String = SR.strings.warrantcbbc_title_peroutstanding.invoke()
}
