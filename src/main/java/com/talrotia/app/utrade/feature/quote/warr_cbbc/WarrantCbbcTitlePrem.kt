/*
 * Composable lambda that returns the SR string warrantcbbc_title_prem, resolved through the invoke
 * helper.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

val WarrantCbbcTitlePrem: @Composable () -> String = { SR.strings.warrantcbbc_title_prem.invoke() }
