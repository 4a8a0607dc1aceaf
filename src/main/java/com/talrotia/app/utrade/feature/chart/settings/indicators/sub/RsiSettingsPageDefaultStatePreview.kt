/*
 * Renders the RSI settings page in a Compose tooling preview, seeded with the default RSI state.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators.sub

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talrotia.chart.library.data.config.ti.options.states.RSIState

@Preview(showBackground = true)
@Composable
private fun RsiSettingsPageDefaultStatePreview() {
    // Both function arguments are empty lambdas, so invoking them does nothing.
    RsiSettingsPage(
        {},
        {},
        RSIState.getDefault()
    )
}
