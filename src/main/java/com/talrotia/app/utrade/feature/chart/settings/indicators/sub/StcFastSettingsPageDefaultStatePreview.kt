/*
 * Renders the fast STC settings page in a Compose tooling preview, seeded with the default
 * STCFastState.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators.sub

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talrotia.chart.library.data.config.ti.options.states.STCFastState

@Preview(showBackground = true)
@Composable
private fun StcFastSettingsPageDefaultStatePreview() {
    // Both function arguments are empty lambdas, so invoking them has no effect.
    StcFastSettingsPage(
        {},
        {},
        STCFastState.getDefault()
    )
}
