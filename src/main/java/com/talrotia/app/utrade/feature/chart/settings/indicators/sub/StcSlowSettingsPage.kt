/*
 * Shows an editing page for the two integer periods of the STC Slow indicator and reports each
 * edit to the caller. Both periods live in local Compose state, seeded from the incoming state,
 * and the input rows write back into it. Any change to either value restarts an effect that sends
 * a fresh STCSlowState to onChangeState, keeping the isActive flag of the current state. Reset
 * first sets the local values to the defaults and then calls the caller's reset callback.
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
import com.talrotia.chart.library.data.config.ti.options.STCSlowTiOption
import com.talrotia.chart.library.data.config.ti.options.states.STCSlowState

@Composable
fun StcSlowSettingsPage(
    onChangeState: (STCSlowState) -> Unit,
    onResetClick: () -> Unit,
    state: STCSlowState,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    val focusManager = LocalFocusManager.current
    // remember has no key, so these values are read from state only on first composition; a later
    // state with different periods does not overwrite what the user typed.
    var timePeriodK by remember { mutableIntStateOf(state.timePeriodK) }
    var timePeriodD by remember { mutableIntStateOf(state.timePeriodD) }

    // Restores the input values to the default STC Slow settings
    fun localReset() {
        val default = STCSlowState.getDefault()
        timePeriodK = default.timePeriodK
        timePeriodD = default.timePeriodD
    }

    // Also runs on first composition, so onChangeState fires once with the starting values before
    // any edit.
    LaunchedEffect(timePeriodK, timePeriodD) {
        onChangeState(
            STCSlowState(
                isActive = state.isActive,
                timePeriodK = timePeriodK,
                timePeriodD = timePeriodD
            )
        )
    }

    // localReset runs first; if the values actually change, the effect then emits the default
    // periods after onResetClick has returned.
    SettingsPageBase(
        onResetClick = {
            localReset()
            onResetClick()
        },
        tiOption = STCSlowTiOption,
        modifier = modifier
    ) {
        // The 1f weight gives the rows the page's remaining height, and verticalScroll lets them
        // scroll when it is too short; the spacing works out to 8.dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(4.dp * 2),
            horizontalAlignment = Alignment.Start,
        ) {
            // Writing timePeriodK here is what restarts the effect above.
            TiSettingsNumberInputRow(
                text = "%SK",
                value = timePeriodK,
                onValueChange = { timePeriodK = it },
                focusManager = focusManager,
                textStyle = style
            )

            TiSettingsNumberInputRow(
                text = "%SD",
                value = timePeriodD,
                onValueChange = { timePeriodD = it },
                focusManager = focusManager,
                textStyle = style
            )
        }
    }
}

@Preview
@Composable
private fun _P_StcSlowSettingsPage() {
    UtradeTheme {
        StcSlowSettingsPage(
            onChangeState = {},
            onResetClick = {},
            state = STCSlowState.getDefault()
        )
    }
}
