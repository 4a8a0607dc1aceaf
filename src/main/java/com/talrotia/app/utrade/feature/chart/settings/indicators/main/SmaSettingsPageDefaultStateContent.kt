/*
 * Stores a composable lambda that shows SmaSettingsPage filled with SMAState's default values.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators.main

import androidx.compose.runtime.Composable
import com.talrotia.chart.library.data.config.ti.options.states.SMAState

/**
 * Both empty lambdas ignore any call, so nothing is ever reported back.
 */
internal val SmaSettingsPageDefaultStateContent: @Composable () -> Unit = {
    SmaSettingsPage(
        {},
        {},
        SMAState.getDefault()
    )
}
