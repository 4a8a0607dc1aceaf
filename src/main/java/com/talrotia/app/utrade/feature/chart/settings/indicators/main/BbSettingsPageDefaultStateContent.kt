/*
 * Stores a composable lambda that shows BbSettingsPage filled with BBState's default values.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators.main

import androidx.compose.runtime.Composable
import com.talrotia.chart.library.data.config.ti.options.states.BBState

/**
 * Both empty lambdas ignore any call, so nothing is ever reported back.
 */
internal val BbSettingsPageDefaultStateContent: @Composable () -> Unit = {
    BbSettingsPage(
        {},
        {},
        BBState.getDefault()
    )
}
