/*
 * Returns the exercise-price title from the shared string resources as a composable function
 * object for title parameters.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object WarrantCbbcExercisePriceTitle :
    @Composable
    () -> String {
    @Composable
    override fun invoke(): String =
        SR.strings.warrantcbbc_title_exprice()
}
