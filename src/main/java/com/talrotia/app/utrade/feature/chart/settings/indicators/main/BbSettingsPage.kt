/*
 * A settings page for the BB indicator with two inputs: the number of intervals and the number of
 * standard deviations. Both values live in local state that is seeded once from the incoming
 * state. Each edit is sent out through onChangeState as a new BBState, which keeps the incoming
 * isActive flag. Reset first restores the defaults locally and then calls the caller's reset
 * callback. The preview links the page to its own state holder.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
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
import com.talrotia.app.utrade.feature.chart.settings.indicators.TiSettingsNumberInputRow
import com.talrotia.chart.library.data.config.ti.options.BBTiOption
import com.talrotia.chart.library.data.config.ti.options.states.BBState

@Composable
fun BbSettingsPage(
    onChangeState: (BBState) -> Unit,
    onResetClick: () -> Unit,
    state: BBState,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
) {
    // The state holders are remembered without keys, so they take their values from the first
    // state only; a later state passed in by the caller does not reseed the inputs.
    val timePeriod = remember { mutableIntStateOf(state.timePeriod) }
    val standardDeviation = remember { mutableDoubleStateOf(state.standardDeviation) }

    // Report every edit of the inputs back as a new state
    LaunchedEffect(timePeriod.intValue, standardDeviation.doubleValue) {
        // The effect also runs on first composition, so the seeded values are reported once before
        // any edit, and isActive comes from the current state parameter.
        onChangeState(BBState(state.isActive, timePeriod.intValue, standardDeviation.doubleValue))
    }

    fun localReset() {
        val defaults = BBState.getDefault()
        timePeriod.intValue = defaults.timePeriod
        standardDeviation.doubleValue = defaults.standardDeviation
    }

    // Keying on onResetClick rebuilds the handler when the caller passes a new callback, while
    // localReset keeps writing to the same remembered holders.
    val onReset = remember(onResetClick) {
        {
            // Setting the default values restarts the effect, so the defaults are also reported
            // through onChangeState, in addition to the call below.
            localReset()
            onResetClick()
        }
    }

    val focusManager = LocalFocusManager.current

    SettingsPageBase(
        onResetClick = onReset,
        tiOption = BBTiOption,
        modifier = modifier
    ) {
        // The column takes the space the page frame leaves it and scrolls when the rows do not
        // fit.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TiSettingsNumberInputRow(
                value = timePeriod.intValue,
                text = "Intervals",
                onValueChange = { timePeriod.intValue = it },
                focusManager = focusManager,
                textStyle = style
            )
            TiSettingsDecimalInputRow(
                value = standardDeviation.doubleValue,
                text = "No. of Std. Dev",
                onValueChange = { standardDeviation.doubleValue = it },
                focusManager = focusManager,
                textStyle = style
            )
        }
    }
}

@Composable
@Preview
private fun _P_BbSettingsPage() {
    UtradeTheme {
        // The preview keeps the reported state so that the page recomposes with each change.
        val state = remember { mutableStateOf(BBState.getDefault()) }

        BbSettingsPage(
            onChangeState = { state.value = it },
            onResetClick = { state.value = BBState.getDefault() },
            state = state.value,
            modifier = Modifier.height(400.dp)
        )
    }
}
