/*
 * Compose settings page for the SAR indicator's acceleration factor and maximum acceleration
 * factor. It keeps both values in local double state, seeded from the incoming state. An effect
 * sends a rebuilt SARState through onChangeState whenever either value changes. Reset puts both
 * back to SARState defaults before notifying the caller.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.chart.settings.indicators.SettingsPageBase
import com.talrotia.app.utrade.feature.chart.settings.indicators.TiSettingsDecimalInputRow
import com.talrotia.chart.library.data.config.ti.options.SARTiOption
import com.talrotia.chart.library.data.config.ti.options.states.SARState

@Composable
fun SarSettingsPage(
    onChangeState: (SARState) -> Unit,
    onResetClick: () -> Unit,
    state: SARState,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    val focusManager = LocalFocusManager.current

    // remember has no key, so these are seeded from state only on first composition; a later state
    // argument with different factors does not overwrite them.
    val accelerationFactor = remember { mutableDoubleStateOf(state.accelerationFactor) }
    val maxAccelerationFactor = remember { mutableDoubleStateOf(state.maxAccelerationFactor) }
    // Keyed on both values, so it also runs once on first composition, reporting the initial
    // factors; isActive is always taken from the current state parameter.
    LaunchedEffect(accelerationFactor.value, maxAccelerationFactor.value) {
        onChangeState(SARState(state.isActive, accelerationFactor.value, maxAccelerationFactor.value))
    }

    // Restores both factors to the SAR defaults
    fun localReset() {
        val default = SARState.getDefault()
        accelerationFactor.value = default.accelerationFactor
        maxAccelerationFactor.value = default.maxAccelerationFactor
    }

    // Local values are reset before onResetClick runs; the effect then reports the default factors
    // together with the current isActive.
    SettingsPageBase(onResetClick = {
        localReset()
        onResetClick()
    }, tiOption = SARTiOption, modifier = modifier) {
        // weight(1f) gives the list the height left in the page, and verticalScroll lets the rows
        // scroll when they do not fit.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each row writes its value straight into local state, which restarts the effect and
            // pushes the change to onChangeState.
            TiSettingsDecimalInputRow(
                onValueChange = {
                    accelerationFactor.value = it
                },
                text = "Acceleration Factor",
                value = accelerationFactor.value,
                textStyle = style,
                focusManager = focusManager
            )
            TiSettingsDecimalInputRow(
                onValueChange = {
                    maxAccelerationFactor.value = it
                },
                text = "Max Acceleration Factor",
                value = maxAccelerationFactor.value,
                textStyle = style,
                focusManager = focusManager
            )
        }

    }
}

/**
 * Preview uses default SAR values and no-op callbacks.
 */
@Preview
@Composable
private fun _P_SarSettingsPage() {
    UtradeTheme {
        SarSettingsPage(onChangeState = {

        }, onResetClick = {

        }, state = SARState.getDefault())
    }

}
