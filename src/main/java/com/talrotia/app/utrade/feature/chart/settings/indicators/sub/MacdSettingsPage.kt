/*
 * Shows an editable form for the three MACD indicator settings and reports every edit upward as a
 * new MACDState. The incoming state seeds three local integer states only on first composition,
 * because remember has no key; a later state argument does not overwrite the inputs. A
 * LaunchedEffect keyed on those three values calls onChangeState on first composition and again
 * after any edit or reset. The reset button first restores the defaults locally and then calls the
 * caller's handler.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.chart.settings.indicators.SettingsPageBase
import com.talrotia.app.utrade.feature.chart.settings.indicators.TiSettingsNumberInputRow
import com.talrotia.chart.library.data.config.ti.options.MACDTiOption
import com.talrotia.chart.library.data.config.ti.options.states.MACDState

@Composable
fun MacdSettingsPage(
    onChangeState: (ti: MACDState) -> Unit,
    onResetClick: () -> Unit,
    state: MACDState,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    val focusManager = LocalFocusManager.current
    val value1: MutableState<Int> = remember { mutableIntStateOf(state.timePeriod1) }
    val value2: MutableState<Int> = remember { mutableIntStateOf(state.timePeriod2) }
    val diff: MutableState<Int> = remember { mutableIntStateOf(state.diff) }
    // Values that are equal to the current ones do not restart the effect, so retyping the same
    // number sends nothing. isActive is copied from the state that was captured when the effect
    // last restarted.
    LaunchedEffect(value1.value, value2.value, diff.value) {
        onChangeState(MACDState(state.isActive, value1.value, value2.value, diff.value))
    }

    // Restores all three inputs to the default MACD periods
    fun localReset() {
        val defaultState = MACDState.getDefault()
        value1.value = defaultState.timePeriod1
        value2.value = defaultState.timePeriod2
        diff.value = defaultState.diff
    }

    // Resetting locally first changes the keys, so the effect also sends the default periods
    // through onChangeState after onResetClick has run.
    SettingsPageBase(
        onResetClick = { localReset(); onResetClick() },
        tiOption = MACDTiOption,
        modifier = modifier
    ) {
        // Without weight, verticalScroll inside the page's column would get an unbounded height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()), // to let scroll happen
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each row writes straight into its own local state. Any change then reaches the
            // caller only through the effect above.
            TiSettingsNumberInputRow({ value1.value = it }, "MACD1", value1.value, focusManager, textStyle = textStyle)
            TiSettingsNumberInputRow({ value2.value = it }, "MACD2", value2.value, focusManager, textStyle = textStyle)
            TiSettingsNumberInputRow({ diff.value = it }, "Diff", diff.value, focusManager, textStyle = textStyle)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MacdSettingsPagePreview() {
    UtradeTheme {
        // The preview feeds the emitted state back in, much as a real caller would.
        var state by remember { mutableStateOf(MACDState.getDefault()) }
        MacdSettingsPage(
            onChangeState = { state = it },
            onResetClick = {},
            state = state,
        )
    }
}
