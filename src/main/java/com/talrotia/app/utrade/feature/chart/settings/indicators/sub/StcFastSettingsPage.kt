/*
 * Shows an editable settings page for the STC Fast indicator's %K and %D periods. Two local int
 * states hold the edits, and each input row writes into one of them. An effect keyed on both
 * values sends a rebuilt STCFastState up through onChangeState. Reset writes the defaults into the
 * local states first, which in turn sends the new state up.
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
import com.talrotia.chart.library.data.config.ti.options.STCFastTiOption
import com.talrotia.chart.library.data.config.ti.options.states.STCFastState

@Composable
fun StcFastSettingsPage(
  onChangeState: (STCFastState) -> Unit,
  onResetClick: () -> Unit,
  state: STCFastState,
  modifier: Modifier = Modifier,
  style: TextStyle = LocalTextStyle.current.copy(
    platformStyle = PlatformTextStyle(includeFontPadding = true),
  ),
) {

  val focusMgr = LocalFocusManager.current

  // fields
  val timePeriodK: MutableState<Int> = remember { mutableIntStateOf(state.timePeriodK) }
  // Like the %K state above, this remember has no key, so it is seeded only from the first state
  // passed in; a later state argument does not overwrite the inputs.
  val timePeriodD: MutableState<Int> = remember { mutableIntStateOf(state.timePeriodD) }

  // Also runs on first composition, so the starting values are reported once; isActive is carried
  // over from the current state, not edited here.
  LaunchedEffect(timePeriodK.value, timePeriodD.value) {
    onChangeState(
      STCFastState(
        isActive = state.isActive,
        timePeriodK = timePeriodK.value,
        timePeriodD = timePeriodD.value,
      ),
    )
  }

  // respond reset button click
  fun localReset(
    timePeriodK: MutableState<Int>,
    timePeriodD: MutableState<Int>,
  ) {
    // If both fields already equal the defaults, nothing changes, the effect does not rerun and no
    // new state is sent.
    val default = STCFastState.getDefault()
    timePeriodK.value = default.timePeriodK
    timePeriodD.value = default.timePeriodD
  }

  SettingsPageBase(
    onResetClick = remember(onResetClick) {
      {
        // The local fields are reset before the caller's handler runs; the lambda is rebuilt only
        // when onResetClick changes.
        localReset(timePeriodK, timePeriodD)
        onResetClick()
      }
    },
    tiOption = STCFastTiOption,
    modifier = modifier,
  ) {

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .verticalScroll(rememberScrollState()), // prevent truncated content
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start,
    ) {

      // input fields
      TiSettingsNumberInputRow(
        onValueChange = { timePeriodK.value = it },
        text = "%K",
        value = timePeriodK.value,
        focusManager = focusMgr,
        textStyle = style,
      )
      // Both rows share one focus manager and text style.
      TiSettingsNumberInputRow(
        onValueChange = { timePeriodD.value = it },
        text = "%D",
        value = timePeriodD.value,
        focusManager = focusMgr,
        textStyle = style,
      )
    }
  }
}

@Preview
@Composable
private fun _P_StcFastSettingsPage() {
  UtradeTheme {
    // No-op callbacks, so edits only change the page's own state.
    StcFastSettingsPage(
      onChangeState = { },
      onResetClick = { },
      state = STCFastState.getDefault(),
    )
  }
}
