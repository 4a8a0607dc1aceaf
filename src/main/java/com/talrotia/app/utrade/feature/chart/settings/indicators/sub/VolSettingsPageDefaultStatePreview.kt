/*
 * Renders the VOL settings page in a Compose tooling preview, seeded with the default VOL state.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators.sub

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talrotia.chart.library.data.config.ti.options.states.VOLState

@Preview(showBackground = true)
@Composable
private fun VolSettingsPageDefaultStatePreview() {
    // Both function arguments are empty lambdas, so invoking them does nothing.
    VolSettingsPage(
        {},
        {},
        VOLState.getDefault()
    )
}
