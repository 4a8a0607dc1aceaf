/*
 * Builds the Compose UI for technical indicator settings pages: a page frame with a title,
 * caller-supplied content and a reset link, plus labelled integer and decimal input fields. Each
 * input keeps its own editable text, seeded from the `value` it is given. It reports a parsed
 * number to the caller only when the field loses focus. The caller owns the option state, and
 * passing a new `value` back replaces whatever text the user had typed.
 */
package com.talrotia.app.utrade.feature.chart.settings.indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.component.TextFieldWithPaddingOptions
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.format2Dp
import com.talrotia.app.utrade.util.invoke
import com.talrotia.chart.library.data.config.ti.options.ChartTiOption

/**
 * Stacks the option's title, the caller's `content` and a right-aligned reset link in one padded
 * column. `content` receives the same `tiOption` typed as `TiOptionType`, so it can read
 * subclass-specific fields without casting. `onResetClick` is only invoked here; restoring default
 * values is up to the caller.
 */
@Composable
fun <TiOptionType: ChartTiOption> SettingsPageBase(
    onResetClick: () -> Unit,
    tiOption: TiOptionType,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
    content: @Composable (ColumnScope.(TiOptionType)->Unit),
) {
    // Read once per composition because the title text is resolved through
    // `getTitleString(context)` rather than from a string resource.
    val context = LocalContext.current

    Column(
        modifier = modifier
            .background(color = SR.colors.surface_primary())
            .fillMaxSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Compose gives the explicit size, weight and line height priority over the same values in
        // `textStyle`, so `textStyle` mainly contributes the font-padding setting and anything
        // else it carries.
        Text(
            text = tiOption.getTitleString(context),
            modifier = Modifier.fillMaxWidth(),
            color = SR.colors.text_primary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 18.sp,
            style = textStyle
        )

        // Runs inside this Column's scope, so rows emitted by `content` get the same 8dp spacing
        // and start alignment as the title.
        content(tiOption)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The click target is only the Box around the reset label, not the whole row.
            Box(modifier = Modifier.clickable(onClick = onResetClick)) {
                Text(
                    text = SR.strings.chart_setting_setup_reset(),
                    color = SR.colors.accent_brand_primary(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 16.sp,
                    style = textStyle
                )
            }

        }
    }
}

/**
 * Shows a one-line label above a single-line integer field. Edits stay local until the field loses
 * focus, and then the parsed result is passed to `onValueChange`.
 */
@Composable
fun TiSettingsNumberInputRow(
    onValueChange: (Int) -> Unit,
    text: String,
    value: Int,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // Keyed on `value`, so typed text survives recompositions while the caller's value is
    // unchanged. When the caller passes a different value, for example after a reset, the text is
    // rebuilt from it.
    var tfv by remember(value) { mutableStateOf(TextFieldValue(value.toString())) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            fontSize = 13.sp,
            lineHeight = 16.sp,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = textStyle
        )
        // `onValueChange` here only updates the local text, so nothing reaches the caller per
        // keystroke. The IME Next action moves focus down, or clears focus if nothing is below.
        // Either way this field loses focus, which triggers the commit below.
        TextFieldWithPaddingOptions(
            value = tfv,
            onValueChange = { tfv = it },
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .border(1.dp, SR.colors.border_tertiary(), RoundedCornerShape(8.dp))
                .onFocusChanged {
                    // Commit the typed value once the field loses focus
                    if (!it.isFocused) {
                        // The number is parsed from the current text, and anything unparsable
                        // falls back to zero: "12" gives 12, "-5" gives 0 after coercion, and ""
                        // or "abc" gives 0. A commit happens on every loss of focus, even when the
                        // text was not edited, so the caller may receive its own value back.
                        val parsedValue = tfv.text.toIntOrNull()?.coerceAtLeast(0) ?: 0
                        onValueChange(parsedValue)
                    }
                },
            textStyle = TextStyle(
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                lineHeight = 16.sp,
                textAlign = TextAlign.Start,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = {
                val moved = focusManager.moveFocus(FocusDirection.Down)
                if (!moved) focusManager.clearFocus()
            }),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = SR.colors.surface_primary(),
                unfocusedContainerColor = SR.colors.surface_primary(),
                disabledContainerColor = SR.colors.gray_600(),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            )
        )
    }
}

/**
 * Decimal counterpart of the integer row. It differs only in how the text is seeded and parsed and
 * in using the decimal keyboard, and it commits the same way on loss of focus.
 */
@Composable
fun TiSettingsDecimalInputRow(
    onValueChange: (Double) -> Unit,
    text: String,
    value: Double,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // Seeded with `value.format2Dp()`, and the committed number is parsed from this text rather
    // than copied from `value`. Leaving the field without editing therefore sends back whatever
    // number that formatted text parses to.
    var tfv by remember(value) { mutableStateOf(TextFieldValue(value.format2Dp())) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = text,
            fontSize = 13.sp,
            lineHeight = 16.sp,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = textStyle
        )
        // Same local-edit, Next-moves-focus behaviour as the integer field. The Next action ends
        // by removing focus from this field, which causes the commit.
        TextFieldWithPaddingOptions(
            value = tfv,
            onValueChange = { tfv = it },
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .border(1.dp, SR.colors.border_tertiary(), RoundedCornerShape(8.dp))
                .onFocusChanged {
                    // Commit the typed value once the field loses focus
                    if (!it.isFocused) {
                        val parsedValue = tfv.text.toDoubleOrNull()?.coerceAtLeast(0.0) ?: 0.0
                        onValueChange(parsedValue)
                    }
                },
            textStyle = TextStyle(
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                lineHeight = 16.sp,
                textAlign = TextAlign.Start,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = {
                val moved = focusManager.moveFocus(FocusDirection.Down)
                if (!moved) focusManager.clearFocus()
            }),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = SR.colors.surface_primary(),
                unfocusedContainerColor = SR.colors.surface_primary(),
                disabledContainerColor = SR.colors.gray_600(),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            )
        )
    }
}
