/*
 * Renders an editing page for the DMI indicator settings, holding the interval count and the ADXR
 * toggle as local Compose state. The inputs write only to that local state. A LaunchedEffect keyed
 * on both values turns each change into a new DMIState passed to onChangeState, keeping isActive
 * from the incoming state. Reset first restores the local values from DMIState.getDefault() and
 * then calls onResetClick, so the effect also reports the defaults whenever they differ from the
 * current values.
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
import androidx.compose.ui.Alignment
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
import com.talrotia.chart.library.data.config.ti.options.DMITiOption
import com.talrotia.chart.library.data.config.ti.options.states.DMIState

@Composable
fun DmiSettingsPage(
    onChangeState: (DMIState) -> Unit,
    onResetClick: () -> Unit,
    state: DMIState,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(true)),
) {
    val focusManager = LocalFocusManager.current
    // These local copies are seeded from state only on first composition, and edits are kept here
    // until the effect reports them.
    var timePeriod by remember { mutableIntStateOf(state.timePeriod) }
    var isShowADXR by remember { mutableStateOf(state.isShowADXR) }

    // Report every local edit back to the caller as a new state
    LaunchedEffect(timePeriod,isShowADXR) {
        // The effect also runs once on first composition, so the caller receives a state rebuilt
        // from the seeded values straight away.
        onChangeState(
            DMIState(
                isActive = state.isActive,
                timePeriod = timePeriod,
                isShowADXR = isShowADXR,
            )
        )
    }

    // Assigning the defaults changes the effect keys, so the reset values are emitted through
    // onChangeState; if both values already equal the defaults, the keys are unchanged and nothing
    // extra is emitted.
    fun localReset() {
        val defaultState = DMIState.getDefault()
        timePeriod = defaultState.timePeriod
        isShowADXR = defaultState.isShowADXR
    }

    // Keyed on onResetClick so the page base gets the same lambda until the caller passes a new
    // reset handler.
    val handleResetClick = remember(onResetClick) {
        {
            localReset()
            onResetClick()
        }
    }

    SettingsPageBase(
        onResetClick = handleResetClick,
        tiOption = DMITiOption,
        modifier = modifier,
        content = { _ ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                TiSettingsNumberInputRow(
                    onValueChange = { timePeriod = it },
                    text = "Intervals",
                    value = timePeriod,
                    textStyle = style,
                    focusManager = focusManager
                )
                UtradeCheckbox(
                    checked = isShowADXR,
                    onCheckedChange = { isShowADXR = it },
                    text = "Add ADXR for DMI",
                    fontSize = 13.sp,
                    lineHeight = 16.sp,
                    style = style
                )
            }
        }
    )
}

@Preview
@Composable
private fun _P_DmiSettingsPage() {
    // The preview shows the page with no-op callbacks and default state inside the app theme.
    UtradeTheme() {
        DmiSettingsPage(
            onChangeState = { },
            onResetClick = { },
            state = DMIState.getDefault(true),
        )
    }
}
