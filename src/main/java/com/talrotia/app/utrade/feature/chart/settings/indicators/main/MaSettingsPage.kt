/*
 * Provides settings pages for three moving-average indicator kinds (SMA, EMA, WMA) that share one
 * layout of four lines, each with a show checkbox and a period field. Each typed page copies the
 * incoming state into eight local Compose states and passes them to MaSettingsPage. It reports a
 * rebuilt state object through onChangeState whenever any of those values changes. Reset writes
 * the type's defaults into the local states first and then calls the caller's reset callback. Each
 * period field keeps its own draft text and commits a parsed non-negative integer only when it
 * loses focus.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators.main

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.component.TextFieldWithPaddingOptions
import com.talrotia.app.utrade.compose.UtradeCheckbox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.chart.settings.indicators.SettingsPageBase
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.chart.library.data.config.ti.options.EMATiOption
import com.talrotia.chart.library.data.config.ti.options.MainTiOption
import com.talrotia.chart.library.data.config.ti.options.SMATiOption
import com.talrotia.chart.library.data.config.ti.options.WMATiOption
import com.talrotia.chart.library.data.config.ti.options.states.EMAState
import com.talrotia.chart.library.data.config.ti.options.states.SMAState
import com.talrotia.chart.library.data.config.ti.options.states.WMAState

/**
 * SMA page. The remember blocks below have no key, so the eight values are taken from state only
 * on first composition, and a different state passed in later does not change them. Only isActive
 * is read again from state each time a report is built.
 */
@Composable
fun SmaSettingsPage(
    onChangeState: (SMAState) -> Unit,
    onResetClick: () -> Unit,
    state: SMAState,
    modifier: Modifier = Modifier,
    style: TextStyle =
        LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // Kept across recompositions; they change only through the checkboxes or reset.
    val isShowLine1 = remember { mutableStateOf(state.isShowLine1) }
    val isShowLine2 = remember { mutableStateOf(state.isShowLine2) }
    val isShowLine3 = remember { mutableStateOf(state.isShowLine3) }
    val isShowLine4 = remember { mutableStateOf(state.isShowLine4) }

    // mutableIntStateOf yields a MutableIntState, which is also a MutableState<Int>, so these can
    // be passed straight to MaSettingsPage's Int state parameters.
    val timePeriod1 = remember { mutableIntStateOf(state.timePeriod1) }
    val timePeriod2 = remember { mutableIntStateOf(state.timePeriod2) }
    val timePeriod3 = remember { mutableIntStateOf(state.timePeriod3) }
    val timePeriod4 = remember { mutableIntStateOf(state.timePeriod4) }

    // Report every change of the local settings back to the caller
    LaunchedEffect(
        isShowLine1.value,
        isShowLine2.value,
        isShowLine3.value,
        isShowLine4.value,
        timePeriod1.value,
        timePeriod2.value,
        timePeriod3.value,
        timePeriod4.value
    ) {
        // The effect also runs on first composition, so the caller gets one report with the
        // unchanged initial values before any edit. A key change cancels a pending run and
        // launches a new one. The constructor takes isActive, then the four periods, then the four
        // flags, which differs from the order of the locals above.
        onChangeState(
            SMAState(
                state.isActive,
                timePeriod1.value,
                timePeriod2.value,
                timePeriod3.value,
                timePeriod4.value,
                isShowLine1.value,
                isShowLine2.value,
                isShowLine3.value,
                isShowLine4.value
            )
        )
    }

    // Keyed on onResetClick so a new caller callback yields a new lambda. The state holders never
    // change identity, so they need not be keys.
    val onReset = remember(onResetClick) {
        {
            // Changing the local states changes the effect keys, so the next composition reports
            // the default state. If every default already equals the current value, no new report
            // is made.
            resetSmaStates(
                isShowLine1,
                isShowLine2,
                isShowLine3,
                isShowLine4,
                timePeriod1,
                timePeriod2,
                timePeriod3,
                timePeriod4
            )
            // Runs synchronously right after the local reset, so it runs before the effect's
            // report of the defaults.
            onResetClick()
        }
    }

    MaSettingsPage(
        tiOption = SMATiOption,
        isShowLine1 = isShowLine1,
        isShowLine2 = isShowLine2,
        isShowLine3 = isShowLine3,
        isShowLine4 = isShowLine4,
        timePeriod1 = timePeriod1,
        timePeriod2 = timePeriod2,
        timePeriod3 = timePeriod3,
        timePeriod4 = timePeriod4,
        modifier = modifier,
        style = style,
        onResetClick = onReset
    )
}

/**
 * Reads SMAState.getDefault() once and copies each of its eight fields into the matching holder;
 * is1..is4 pair with tp1..tp4 by line number.
 */
private fun resetSmaStates(
    is1: MutableState<Boolean>,
    is2: MutableState<Boolean>,
    is3: MutableState<Boolean>,
    is4: MutableState<Boolean>,
    tp1: MutableState<Int>,
    tp2: MutableState<Int>,
    tp3: MutableState<Int>,
    tp4: MutableState<Int>,
) {
    val defaultState = SMAState.getDefault()

    is1.value = defaultState.isShowLine1
    is2.value = defaultState.isShowLine2
    is3.value = defaultState.isShowLine3
    is4.value = defaultState.isShowLine4

    tp1.value = defaultState.timePeriod1
    tp2.value = defaultState.timePeriod2
    tp3.value = defaultState.timePeriod3
    tp4.value = defaultState.timePeriod4
}

/**
 * EMA page, with the same flow as the SMA page but building EMAState, using EMATiOption and
 * resetting from EMAState defaults; the same first-composition-only copy of state applies.
 */
@Composable
fun EmaSettingsPage(
    onChangeState: (EMAState) -> Unit,
    onResetClick: () -> Unit,
    state: EMAState,
    modifier: Modifier = Modifier,
    style: TextStyle =
        LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    val isShowLine1 = remember { mutableStateOf(state.isShowLine1) }
    val isShowLine2 = remember { mutableStateOf(state.isShowLine2) }
    val isShowLine3 = remember { mutableStateOf(state.isShowLine3) }
    val isShowLine4 = remember { mutableStateOf(state.isShowLine4) }

    val timePeriod1 = remember { mutableIntStateOf(state.timePeriod1) }
    val timePeriod2 = remember { mutableIntStateOf(state.timePeriod2) }
    val timePeriod3 = remember { mutableIntStateOf(state.timePeriod3) }
    val timePeriod4 = remember { mutableIntStateOf(state.timePeriod4) }

    // Report every change of the local settings back to the caller
    LaunchedEffect(
        isShowLine1.value,
        isShowLine2.value,
        isShowLine3.value,
        isShowLine4.value,
        timePeriod1.value,
        timePeriod2.value,
        timePeriod3.value,
        timePeriod4.value
    ) {
        // Same argument order as the SMA report: isActive, periods 1–4, then flags 1–4.
        onChangeState(
            EMAState(
                state.isActive,
                timePeriod1.value,
                timePeriod2.value,
                timePeriod3.value,
                timePeriod4.value,
                isShowLine1.value,
                isShowLine2.value,
                isShowLine3.value,
                isShowLine4.value
            )
        )
    }

    val onReset = remember(onResetClick) {
        {
            // Defaults are applied before the caller's callback, as on the SMA page.
            resetEmaStates(
                isShowLine1,
                isShowLine2,
                isShowLine3,
                isShowLine4,
                timePeriod1,
                timePeriod2,
                timePeriod3,
                timePeriod4
            )
            onResetClick()
        }
    }

    MaSettingsPage(
        tiOption = EMATiOption,
        isShowLine1 = isShowLine1,
        isShowLine2 = isShowLine2,
        isShowLine3 = isShowLine3,
        isShowLine4 = isShowLine4,
        timePeriod1 = timePeriod1,
        timePeriod2 = timePeriod2,
        timePeriod3 = timePeriod3,
        timePeriod4 = timePeriod4,
        modifier = modifier,
        style = style,
        onResetClick = onReset
    )
}

/**
 * Copies each field of one EMAState.getDefault() call into the matching holder.
 */
private fun resetEmaStates(
    is1: MutableState<Boolean>,
    is2: MutableState<Boolean>,
    is3: MutableState<Boolean>,
    is4: MutableState<Boolean>,
    tp1: MutableState<Int>,
    tp2: MutableState<Int>,
    tp3: MutableState<Int>,
    tp4: MutableState<Int>,
) {
    val defaultState = EMAState.getDefault()

    is1.value = defaultState.isShowLine1
    is2.value = defaultState.isShowLine2
    is3.value = defaultState.isShowLine3
    is4.value = defaultState.isShowLine4

    tp1.value = defaultState.timePeriod1
    tp2.value = defaultState.timePeriod2
    tp3.value = defaultState.timePeriod3
    tp4.value = defaultState.timePeriod4
}

/**
 * WMA page, with the same flow as the other two but building WMAState, using WMATiOption and
 * resetting from WMAState defaults.
 */
@Composable
fun WmaSettingsPage(
    onChangeState: (WMAState) -> Unit,
    onResetClick: () -> Unit,
    state: WMAState,
    modifier: Modifier = Modifier,
    style: TextStyle =
        LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    val isShowLine1 = remember { mutableStateOf(state.isShowLine1) }
    val isShowLine2 = remember { mutableStateOf(state.isShowLine2) }
    val isShowLine3 = remember { mutableStateOf(state.isShowLine3) }
    val isShowLine4 = remember { mutableStateOf(state.isShowLine4) }

    val timePeriod1 = remember { mutableIntStateOf(state.timePeriod1) }
    val timePeriod2 = remember { mutableIntStateOf(state.timePeriod2) }
    val timePeriod3 = remember { mutableIntStateOf(state.timePeriod3) }
    val timePeriod4 = remember { mutableIntStateOf(state.timePeriod4) }

    // Report every change of the local settings back to the caller
    LaunchedEffect(
        isShowLine1.value,
        isShowLine2.value,
        isShowLine3.value,
        isShowLine4.value,
        timePeriod1.value,
        timePeriod2.value,
        timePeriod3.value,
        timePeriod4.value
    ) {
        // Same argument order as the other reports: isActive, periods 1–4, then flags 1–4.
        onChangeState(
            WMAState(
                state.isActive,
                timePeriod1.value,
                timePeriod2.value,
                timePeriod3.value,
                timePeriod4.value,
                isShowLine1.value,
                isShowLine2.value,
                isShowLine3.value,
                isShowLine4.value
            )
        )
    }

    val onReset = remember(onResetClick) {
        {
            // Defaults are applied before the caller's callback, as on the other pages.
            resetWmaStates(
                isShowLine1,
                isShowLine2,
                isShowLine3,
                isShowLine4,
                timePeriod1,
                timePeriod2,
                timePeriod3,
                timePeriod4
            )
            onResetClick()
        }
    }

    MaSettingsPage(
        tiOption = WMATiOption,
        isShowLine1 = isShowLine1,
        isShowLine2 = isShowLine2,
        isShowLine3 = isShowLine3,
        isShowLine4 = isShowLine4,
        timePeriod1 = timePeriod1,
        timePeriod2 = timePeriod2,
        timePeriod3 = timePeriod3,
        timePeriod4 = timePeriod4,
        modifier = modifier,
        style = style,
        onResetClick = onReset
    )
}

/**
 * Copies each field of one WMAState.getDefault() call into the matching holder.
 */
private fun resetWmaStates(
    is1: MutableState<Boolean>,
    is2: MutableState<Boolean>,
    is3: MutableState<Boolean>,
    is4: MutableState<Boolean>,
    tp1: MutableState<Int>,
    tp2: MutableState<Int>,
    tp3: MutableState<Int>,
    tp4: MutableState<Int>,
) {
    val defaultState = WMAState.getDefault()

    is1.value = defaultState.isShowLine1
    is2.value = defaultState.isShowLine2
    is3.value = defaultState.isShowLine3
    is4.value = defaultState.isShowLine4

    tp1.value = defaultState.timePeriod1
    tp2.value = defaultState.timePeriod2
    tp3.value = defaultState.timePeriod3
    tp4.value = defaultState.timePeriod4
}

/**
 * Holds no state of its own; it reads .value from caller-owned holders during composition, so any
 * write recomposes the rows. Every checkbox or committed period is written straight into the
 * caller's holders, which is what drives the typed pages' change reports.
 */
@Composable
fun MaSettingsPage(
    onResetClick: () -> Unit,
    tiOption: MainTiOption,
    isShowLine1: MutableState<Boolean>,
    isShowLine2: MutableState<Boolean>,
    isShowLine3: MutableState<Boolean>,
    isShowLine4: MutableState<Boolean>,
    timePeriod1: MutableState<Int>,
    timePeriod2: MutableState<Int>,
    timePeriod3: MutableState<Int>,
    timePeriod4: MutableState<Int>,
    modifier: Modifier = Modifier,
    style: TextStyle =
        LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // One focus manager is shared by all four rows, so the keyboard Next action on one field can
    // move focus to the field below.
    val focusManager = LocalFocusManager.current
    SettingsPageBase(
        tiOption = tiOption,
        modifier = modifier,
        onResetClick = onResetClick
    ) {
        // weight(1f) comes from the scope SettingsPageBase gives its content, so the list fills
        // the remaining height and scrolls within it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each lambda is remembered per state holder, so it keeps its identity across
            // recompositions unless a different holder is passed.
            CheckableSettingItem(
                onCheckedChange = remember(isShowLine1) { { isShowLine1.value = it } },
                onValueChange = remember(timePeriod1) { { timePeriod1.value = it } },
                title = "1st MA Line",
                checked = isShowLine1.value,
                value = timePeriod1.value,
                manager = focusManager,
                style = style,
            )
            // Rows 2–4 repeat row 1, each bound to its own flag and period pair.
            CheckableSettingItem(
                onCheckedChange = remember(isShowLine2) { { isShowLine2.value = it } },
                onValueChange = remember(timePeriod2) { { timePeriod2.value = it } },
                title = "2nd MA Line",
                checked = isShowLine2.value,
                value = timePeriod2.value,
                manager = focusManager,
                style = style,
            )
            CheckableSettingItem(
                onCheckedChange = remember(isShowLine3) { { isShowLine3.value = it } },
                onValueChange = remember(timePeriod3) { { timePeriod3.value = it } },
                title = "3rd MA Line",
                checked = isShowLine3.value,
                value = timePeriod3.value,
                manager = focusManager,
                style = style,
            )
            CheckableSettingItem(
                onCheckedChange = remember(isShowLine4) { { isShowLine4.value = it } },
                onValueChange = remember(timePeriod4) { { timePeriod4.value = it } },
                title = "4th MA Line",
                checked = isShowLine4.value,
                value = timePeriod4.value,
                manager = focusManager,
                style = style,
            )
        }
    }
}

@Composable
private fun CheckableSettingItem(
    onCheckedChange: (Boolean) -> Unit,
    onValueChange: (Int) -> Unit,
    title: String,
    checked: Boolean,
    value: Int,
    manager: FocusManager,
    modifier: Modifier = Modifier,
    style: TextStyle =
        LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // The draft text is rebuilt whenever the committed value changes (after a reset or a commit),
    // and any uncommitted typing is dropped. If a commit leaves the value unchanged, the key is
    // the same and the draft stays as typed. For example, "007" commits 7 over 7 and the field
    // still shows "007".
    val textState = remember(value) { mutableStateOf(TextFieldValue(value.toString())) }
    Column(
        modifier = modifier,
    ) {
        // The checkbox writes through onCheckedChange at once; only the period field waits for
        // focus loss.
        UtradeCheckbox(
            onCheckedChange = onCheckedChange,
            text = title,
            checked = checked,
            fontSize = 13.sp,
            lineHeight = 16.sp,
            style = style,
        )
        // The start padding indents the field under the checkbox label; the border and shape both
        // use an 8dp radius so the outline matches the filled area.
        TextFieldWithPaddingOptions(
            value = textState.value,
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .padding(start = 36.dp)
                .border(1.dp, SR.colors.border_tertiary.invoke(), RoundedCornerShape(8.dp))
                .onFocusChanged {
                    // Commit the typed period once the field loses focus; invalid input falls back to 0
                    if (!it.isFocused) {
                        // Parsing examples: "12" gives 12, "-5" parses and is raised to 0 by
                        // coerceAtLeast, and "" or a number too large for Int gives null and then
                        // 0.
                        val newValue = textState.value.text.toIntOrNull()
                        onValueChange.invoke(newValue?.coerceAtLeast(0) ?: 0)
                    }
                },
            textStyle = TextStyle.Default.copy(
                color = SR.colors.text_primary.invoke(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp,
            ),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = SR.colors.surface_primary.invoke(),
                unfocusedContainerColor = SR.colors.surface_primary.invoke(),
                disabledContainerColor = SR.colors.gray_600.invoke(),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    if (!manager.moveFocus(FocusDirection.Down)) {
                        // moveFocus returns false when nothing focusable lies below, as with the
                        // fourth field. Clearing focus then makes that field lose focus, which
                        // commits its value.
                        manager.clearFocus()
                    }
                }
            ),
            onValueChange = remember(textState) { { textState.value = it } },
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(8.dp)
        )
    }
}

/**
 * The preview gives UtradeTheme an empty content block, so it draws nothing from this page.
 */
@Preview
@Composable
private fun SmaSettingsPagePreview() {
    UtradeTheme {}
}
