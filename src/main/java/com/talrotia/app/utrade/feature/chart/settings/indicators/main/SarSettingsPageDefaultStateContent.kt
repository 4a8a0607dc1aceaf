/*
 * Stores a composable lambda that shows SarSettingsPage filled with SARState's default values.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators.main

import androidx.compose.runtime.Composable
import com.talrotia.chart.library.data.config.ti.options.states.SARState

/**
 * Both empty lambdas ignore any call, so nothing is ever reported back.
 */
internal val SarSettingsPageDefaultStateContent: @Composable () -> Unit = {
    SarSettingsPage(
        {},
        {},
        SARState.getDefault()
    )
}
