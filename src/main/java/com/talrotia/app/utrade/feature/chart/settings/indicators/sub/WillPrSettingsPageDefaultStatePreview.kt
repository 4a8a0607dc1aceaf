/*
 * Renders the WillPR settings page in a Compose tooling preview, seeded with its default state.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators.sub

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState

@Preview(showBackground = true)
@Composable
private fun WillPrSettingsPageDefaultStatePreview() {
    // Both function arguments are empty lambdas, so invoking them does nothing.
    WillPrSettingsPage(
        {},
        {},
        WillPRState.getDefault()
    )
}
