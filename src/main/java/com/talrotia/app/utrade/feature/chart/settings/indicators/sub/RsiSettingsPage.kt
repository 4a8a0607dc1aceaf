/*
 * Shows the RSI indicator settings page and reports every edit as a new RSIState. RsiSettingsPage
 * keeps local copies of the period, the SMA period and the SMA flag, taken from state when it
 * first composes. A LaunchedEffect keyed on those three values rebuilds an RSIState and passes it
 * to onChangeState. Resetting writes the defaults into the local copies, so the same effect then
 * reports them.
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

import com.talrotia.app.utrade.compose.UtradeCheckbox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.chart.settings.indicators.SettingsPageBase
import com.talrotia.app.utrade.feature.chart.settings.indicators.TiSettingsNumberInputRow
import com.talrotia.chart.library.data.config.ti.options.RSITiOption
import com.talrotia.chart.library.data.config.ti.options.states.RSIState

@Composable
fun RsiSettingsPage(
    onChangeState: (RSIState) -> Unit,
    onResetClick: () -> Unit,
    state: RSIState,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(
            includeFontPadding = true,
        )
    )
) {
    val focusManager = LocalFocusManager.current

    // remember has no key, so these values are read from state only on first composition; a later
    // state argument with other numbers does not overwrite them.
    var timePeriod by remember { mutableIntStateOf(state.timePeriod) }
    var timePeriodSma by remember { mutableIntStateOf(state.timePeriodSMA) }
    var isShowSma by remember { mutableStateOf(state.isShowSMA) }

    // The effect also runs on first composition, so onChangeState receives the initial values
    // once, and it restarts only when a key actually changes value.
    LaunchedEffect(timePeriod, timePeriodSma, isShowSma) {
        // isActive comes from the latest state argument because this page never edits it; the
        // constructor arguments are positional, so the SMA flag must precede the SMA period.
        onChangeState(
            RSIState(
                state.isActive,
                timePeriod,
                isShowSma,
                timePeriodSma
            )
        )
    }

    // onResetClick runs right away, before the effect reports the defaults; if the values already
    // equal the defaults, no new state is sent.
    fun onReset() {
        val s = RSIState.getDefault()
        timePeriod = s.timePeriod
        timePeriodSma = s.timePeriodSMA
        isShowSma = s.isShowSMA

        onResetClick()
    }

    SettingsPageBase(
        modifier = modifier,
        tiOption = RSITiOption,
        onResetClick = { onReset() }
    ) {
        // weight(1f) gives this column the height left inside SettingsPageBase's content, and
        // verticalScroll lets the rows scroll when that height is too small.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TiSettingsNumberInputRow(
                text = "Intervals",
                value = timePeriod,
                onValueChange = { timePeriod = it },
                focusManager = focusManager,
                textStyle = style
            )
            TiSettingsNumberInputRow(
                text = "SMA for RSI",
                value = timePeriodSma,
                onValueChange = { timePeriodSma = it },
                focusManager = focusManager,
                textStyle = style
            )
            UtradeCheckbox(
                checked = isShowSma,
                onCheckedChange = { isShowSma = it },
                text = "Add SMA for RSI"
            )
        }
    }
}

/**
 * Previews the page with default values and callbacks that do nothing.
 */
@Preview
@Composable
private fun _P_RsiSettingsPage() {
    UtradeTheme {
        RsiSettingsPage(onChangeState = {}, onResetClick = {}, state = RSIState.getDefault())
    }
}
