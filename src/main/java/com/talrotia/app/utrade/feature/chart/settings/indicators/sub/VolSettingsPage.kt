/*
 * Shows an editable settings page for the VOL indicator's SMA line and reports each edit to the
 * caller as a new VOLState. The page copies the period and show flag from the incoming state into
 * local state, and the input row and checkbox edit those copies. An effect keyed on the copies
 * builds and emits the updated state. Reset first writes the defaults into the copies and then
 * calls the caller's reset.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators.sub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.UtradeCheckbox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.chart.settings.indicators.SettingsPageBase
import com.talrotia.app.utrade.feature.chart.settings.indicators.TiSettingsNumberInputRow
import com.talrotia.chart.library.data.config.ti.options.VOLTiOption
import com.talrotia.chart.library.data.config.ti.options.states.VOLState

@Composable
fun VolSettingsPage(
    onChangeState: (VOLState) -> Unit,
    onResetClick: () -> Unit,
    state: VOLState,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    ),
) {
    // local state
    val focusManager = LocalFocusManager.current
    // Without a key, remember seeds these only on first composition, so later changes to the state
    // argument do not reach the fields.
    var timePeriod by remember { mutableIntStateOf(state.timePeriodSMA) }
    var showSMA by remember { mutableStateOf(state.isShowSMA) }
    // Also runs on first composition, so the caller gets a VOLState at once even before any edit.
    LaunchedEffect(timePeriod, showSMA) {
        // isActive is copied from the state passed in, since this page never edits it.
        onChangeState(
            VOLState(isActive = state.isActive,
                timePeriodSMA = timePeriod, isShowSMA = showSMA)
        )
    }

    // UI
    SettingsPageBase(
        tiOption = VOLTiOption,
        onResetClick = {
            localReset(
                setTimePeriod = { timePeriod = it },
                setShowSMA = { showSMA = it },
                reset = { onResetClick() }
            )
        },
        modifier = modifier
    ) {
        // weight(1f) bounds the column to the space left inside the base page, so verticalScroll
        // has a finite height to scroll within.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            TiSettingsNumberInputRow(
                text = "SMA for VOL",
                value = timePeriod,
                onValueChange = { timePeriod = it },
                focusManager = focusManager,
                textStyle = style
            )
            UtradeCheckbox(
                checked = showSMA,
                text = "Add SMA for VOL",
                onCheckedChange = { showSMA = it },
                fontSize = 13.sp,
                lineHeight = 16.sp,
                style = style
            )
        }
    }
}

// Restores the default SMA settings before notifying the reset callback
private fun localReset(
    setTimePeriod: (Int) -> Unit,
    setShowSMA: (Boolean) -> Unit,
    reset: () -> Unit,
) {
    // If the current values already equal the defaults, the writes change no effect key, so only
    // reset() reaches the caller.
    val default = VOLState.getDefault()
    setTimePeriod(default.timePeriodSMA)
    setShowSMA(default.isShowSMA)
    // Runs after the local writes, so the caller's reset sees the defaults already applied.
    reset()
}

@Preview
@Composable
private fun _P_VolSettingsPage() = UtradeTheme {
    // Uses default state and no-op callbacks, so edits in the preview go nowhere.
    VolSettingsPage(
        state = VOLState.getDefault(),
        onChangeState = {},
        onResetClick = {},
    )
}
