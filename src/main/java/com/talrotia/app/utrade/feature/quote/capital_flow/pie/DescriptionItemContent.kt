/*
 * Renders the held description string as one full-width AnalysisDescriptionRow with 4 dp top
 * padding.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.pie

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Analysis description row item. */
internal class DescriptionItemContent(
    private val description: String,
) {
    @Composable
    fun render() {
        // The row fills the parent width before the padding is applied.
        AnalysisDescriptionRow(
            Modifier.fillMaxWidth().padding(top = 4.dp),
            description,
        )
    }
}
