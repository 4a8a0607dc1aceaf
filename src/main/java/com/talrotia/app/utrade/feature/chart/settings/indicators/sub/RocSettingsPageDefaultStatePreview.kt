/*
 * Renders the ROC settings page in a Compose tooling preview, seeded with the default ROC state.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators.sub

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talrotia.chart.library.data.config.ti.options.states.ROCState

@Preview(showBackground = true)
@Composable
private fun RocSettingsPageDefaultStatePreview() {
    // Both function arguments are empty lambdas, so invoking them does nothing.
    RocSettingsPage(
        {},
        {},
        ROCState.getDefault()
    )
}
