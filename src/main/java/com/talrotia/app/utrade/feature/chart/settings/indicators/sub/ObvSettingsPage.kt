/*
 * Shows the settings page for the OBV indicator, where the user picks weighted closing price or
 * plain closing price with two radio buttons. The choice is kept in local remembered state, which
 * is seeded once from the incoming state. A LaunchedEffect keyed on that choice sends a new
 * OBVState to onChangeState and keeps the caller's isActive. Reset first restores the default
 * choice locally and then calls the caller's handler.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.UtradeRadioButton
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.chart.settings.indicators.SettingsPageBase
import com.talrotia.chart.library.data.config.ti.options.OBVTiOption
import com.talrotia.chart.library.data.config.ti.options.states.OBVState

@Composable
fun ObvSettingsPage(
    onChangeState: (state: OBVState) -> Unit,
    onResetClick: () -> Unit,
    state: OBVState,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    // The remember has no key, so only the first state passed in seeds this value, and later
    // changes to state.isUseWeightedClosingPrice from the caller are ignored.
    val isUseWeightedClosingPrice = remember { mutableStateOf(state.isUseWeightedClosingPrice) }
    // Report every change of the selection back to the caller
    LaunchedEffect(isUseWeightedClosingPrice.value) {
        // The effect also runs on first composition, so the caller receives the initial state once
        // even before any click.
        onChangeState(OBVState(state.isActive, isUseWeightedClosingPrice.value))
    }

    fun localReset() {
        // If the value already equals the default, the effect key does not change and
        // onChangeState is not called again.
        isUseWeightedClosingPrice.value = OBVState.getDefault().isUseWeightedClosingPrice
    }

    // Keyed on onResetClick, so the combined lambda is rebuilt only when the caller passes a new
    // handler.
    SettingsPageBase(
        remember(onResetClick) {
            {
                localReset()
                onResetClick()
            }
        },
        OBVTiOption, modifier, content = {
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                Arrangement.Top,
                Alignment.Start
            ) {
                // Both buttons read the same boolean, so exactly one is always shown as selected.
                UtradeRadioButton(
                    text = "Weighted Closing Price",
                    selected = isUseWeightedClosingPrice.value,
                    fontSize = 13.sp,
                    onClick = { isUseWeightedClosingPrice.value = true },
                    style = style
                )
                UtradeRadioButton(
                    text = "Closing Price",
                    selected = !isUseWeightedClosingPrice.value,
                    fontSize = 13.sp,
                    onClick = { isUseWeightedClosingPrice.value = false },
                    style = style
                )
            }
        })
}

@Preview
@Composable
private fun _P_ObvSettingsPage() {
    UtradeTheme {
        ObvSettingsPage(
            onChangeState = {},
            onResetClick = {},
            state = OBVState.getDefault(),
        )
    }
}
