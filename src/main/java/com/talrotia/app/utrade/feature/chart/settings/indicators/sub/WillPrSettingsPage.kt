/*
 * Shows an editable settings page for the WILL %R indicator, covering the interval count, the SMA
 * period and whether the SMA is shown. Three local state holders are seeded once from the incoming
 * state, and the input rows and checkbox edit them. A LaunchedEffect keyed on all three values
 * turns every edit into a new WillPRState for the caller. Reset writes the defaults into the same
 * holders and then notifies the caller.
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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.UtradeCheckbox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.chart.settings.indicators.SettingsPageBase
import com.talrotia.app.utrade.feature.chart.settings.indicators.TiSettingsNumberInputRow
import com.talrotia.chart.library.data.config.ti.options.WillPRTiOption
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState

/**
 * The default textStyle takes the ambient style and passes true to PlatformTextStyle, which on
 * Android is the includeFontPadding flag.
 */
@Composable
fun WillPrSettingsPage(
    onChangeState: (WillPRState) -> Unit,
    onResetClick: () -> Unit,
    state: WillPRState,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            true
        )
    )
) {
    val focusManager = LocalFocusManager.current

    // remember has no keys, so these holders read state only on first composition; a different
    // state passed in later does not reseed them.
    val timePeriod = remember { mutableIntStateOf(state.timePeriod) }
    val timePeriodSma = remember { mutableIntStateOf(state.timePeriodSMA) }
    val isShowSma = remember { mutableStateOf(state.isShowSMA) }

    // Report the edited values whenever any of them changes.
    LaunchedEffect(timePeriod.intValue, timePeriodSma.intValue, isShowSma.value) {
        // The effect also runs on first composition, so the caller receives the seeded values once
        // at start; isActive is copied from the parameter because this page never edits it.
        onChangeState(
            WillPRState(
                isActive = state.isActive,
                timePeriod = timePeriod.intValue,
                isShowSMA = isShowSma.value,
                timePeriodSMA = timePeriodSma.intValue
            )
        )
    }
    // localReset runs before onResetClick; any default that differs from the current value changes
    // an effect key and is reported through onChangeState.
    SettingsPageBase(
        onResetClick = {
            localReset(timePeriod, timePeriodSma, isShowSma)
            onResetClick()
        },
        tiOption = WillPRTiOption,
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            TiSettingsNumberInputRow(
                onValueChange = { timePeriod.intValue = it },
                text = "Intervals",
                value = timePeriod.intValue,
                focusManager = focusManager,
                textStyle = textStyle
            )
            TiSettingsNumberInputRow(
                onValueChange = { timePeriodSma.intValue = it },
                text = "SMA for WILL %R",
                value = timePeriodSma.intValue,
                focusManager = focusManager,
                textStyle = textStyle
            )
            UtradeCheckbox(
                checked = isShowSma.value,
                onCheckedChange = { isShowSma.value = it },
                text = "Add SMA for WILL %R",
                fontSize = 13.sp,
                lineHeight = 16.sp,
                style = textStyle
            )
        }

    }
}

private fun localReset(
    timePeriod: MutableIntState,
    timePeriodSma: MutableIntState,
    isShowSma: MutableState<Boolean>
) {
    // If every holder already holds its default, no key changes and nothing is reported.
    WillPRState.getDefault().let {
        timePeriod.intValue = it.timePeriod
        timePeriodSma.intValue = it.timePeriodSMA
        isShowSma.value = it.isShowSMA
    }
}

@Composable
private fun _P_WillPrSettingsPage() {
    // Renders the page in UtradeTheme with default values and callbacks that do nothing.
    UtradeTheme {
        WillPrSettingsPage(
            onChangeState = {},
            onResetClick = {},
            WillPRState.getDefault()
        )
    }
}
