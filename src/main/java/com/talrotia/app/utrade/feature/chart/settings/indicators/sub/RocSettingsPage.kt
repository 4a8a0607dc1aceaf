/*
 * Settings page for the ROC indicator that keeps the interval count as local Compose state, seeded
 * from the passed ROCState. A LaunchedEffect keyed on that count rebuilds a ROCState, copying
 * isActive unchanged, and hands it to onChangeState. Both the number input row and the reset
 * action inside SettingsPageBase write to that same count, so either one triggers the effect.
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
import androidx.compose.runtime.mutableIntStateOf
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
import com.talrotia.app.utrade.feature.chart.settings.indicators.TiSettingsNumberInputRow
import com.talrotia.chart.library.data.config.ti.options.ROCTiOption
import com.talrotia.chart.library.data.config.ti.options.states.ROCState

@Composable
fun RocSettingsPage(
    onChangeState: (ROCState) -> Unit,
    onResetClick: () -> Unit,
    state: ROCState,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(true)
    )
) {
    val focusManager = LocalFocusManager.current

    // remember has no key, so this reads state.timePeriod only on first composition. Later changes
    // to the state argument do not reach it. For example, if the page opens with 12, it stays 12
    // until input or reset writes it.
    val timePeriod = remember { mutableIntStateOf(state.timePeriod) }

    // Push every edited interval back to the caller
    LaunchedEffect(timePeriod.intValue) {
        // Effects also run on first composition, so the caller gets a state right away even before
        // any edit.
        onChangeState(
            ROCState(
                isActive = state.isActive,
                timePeriod = timePeriod.intValue
            )
        )
    }

    // Writing the default locally relaunches the effect, which sends the default period before or
    // alongside the caller's own reset handling.
    SettingsPageBase(
        onResetClick = {
            timePeriod.intValue = ROCState.getDefault().timePeriod
            onResetClick()
        },
        tiOption = ROCTiOption,
        modifier = modifier
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each value from the row replaces the count and so relaunches the effect above.
            TiSettingsNumberInputRow(
                onValueChange = { timePeriod.intValue = it },
                text = "Intervals",
                value = timePeriod.intValue,
                focusManager = focusManager,
                textStyle = style
            )
        }

    }
}

/**
 * Renders the page with a default ROCState and no-op callbacks.
 */
@Preview(showSystemUi = false)
@Composable
private fun _P_RocSettingsPage() {
    UtradeTheme(content = {
        RocSettingsPage(
            onChangeState = {},
            onResetClick = {},
            state = ROCState())
    })
}
