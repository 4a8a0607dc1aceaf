/*
 * Builds the condition section of an order form: a label beside a tappable dropdown text that
 * shows the current condition, and below it one or two decimal price fields. Each field holds its
 * own TextFieldValue state built from the price the caller passes in. While a field is focused its
 * commas are removed. When it loses focus the text is parsed, negative values are raised to zero,
 * the text is reformatted, and the number (or NaN) is passed back through the callback. The caller
 * is expected to store that value and pass it back, which rebuilds the remembered text state.
 * Disabled fields report null to the caller on each composition.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.LargeDropdownText
import com.talrotia.app.utrade.compose.LargeDropdownTextDefaults
import com.talrotia.app.utrade.feature.trade.place_order.form.component.OrderFormTextField
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.invoke

/**
 * Variant with both a trigger and a stop price field side by side. Focus changes from either field
 * are also forwarded to the optional onFocusChanged, so the caller can react to any price field
 * being edited.
 */
@Composable
fun OrderFormHkConditionRow(
    onClick: () -> Unit,
    condition: String,
    focusManager: FocusManager,
    triggerEnabled: Boolean,
    triggerPrice: Double?,
    onTriggerPriceChanged: (Double?) -> Unit,
    stopEnabled: Boolean,
    stopPrice: Double?,
    onStopPriceChanged: (Double?) -> Unit,
    modifier: Modifier = Modifier,
    onFocusChanged: ((Boolean) -> Unit)? = null
) {
    // Keyed on triggerPrice, so a new price from the caller replaces the field text and drops any
    // unsaved edit; null and NaN both show as an empty field.
    val triggerState = remember(triggerPrice) {
        val text = triggerPrice?.takeIf { !it.isNaN() }?.formatComma3Dp() ?: ""
        mutableStateOf(TextFieldValue(text))
    }
    // Same keying as the trigger field: a changed stopPrice rebuilds the stop text.
    val stopState = remember(stopPrice) {
        val text = stopPrice?.takeIf { !it.isNaN() }?.formatComma3Dp() ?: ""
        mutableStateOf(TextFieldValue(text))
    }

    // Runs directly in the composition body, not in an effect, so it repeats on every
    // recomposition while the field is disabled; a caller that stores the value ends up holding
    // null for a disabled trigger.
    if (!triggerEnabled) {
        onTriggerPriceChanged(null)
    }
    // Same rule for the stop field, which gives null for a disabled stop price and NaN for an
    // enabled stop field whose text did not parse.
    if (!stopEnabled) {
        onStopPriceChanged(null)
    }

    // Two 32dp rows, each split 0.25 / 0.75, so the label column and the input column line up
    // across both rows.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
        ) {
            Box(
                modifier = Modifier
                    .weight(0.25f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = SR.strings.trade_place_order_condition(),
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    color = SR.colors.text_secondary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    lineHeight = 16.sp
                )
            }

            // Only displays condition; choosing a new condition is left to the caller through
            // onClick, and the new text arrives as the condition parameter.
            LargeDropdownText(
                modifier = Modifier
                    .weight(0.75f)
                    .fillMaxHeight(),
                onClick = onClick,
                shape = RoundedCornerShape(12.dp),
                colors = LargeDropdownTextDefaults.colors(
                    containerColor = SR.colors.surface_primary(),
                    borderColor = SR.colors.border_tertiary(),
                    iconTint = SR.colors.iconav_icon_default(),
                ),
                style = LargeDropdownTextDefaults.textStyle(
                    color = SR.colors.text_primary(),
                    weight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    lineHeight = 20.sp
                ),
                text = condition
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
        ) {
            // Empty 0.25-weight slot under the label, so the price fields start directly below the
            // dropdown.
            Spacer(modifier = Modifier.weight(0.25f))
            Row(
                modifier = Modifier
                    .weight(0.75f)
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Trigger field. Next moves focus Right to the stop field beside it when that
                // field is enabled, otherwise Down to whatever follows this row.
                OrderFormTextField(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    state = triggerState,
                    enabled = triggerEnabled,
                    hint = SR.strings.trade_place_order_trigger_price(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {
                            val moved = focusManager.moveFocus(if (stopEnabled) FocusDirection.Right else FocusDirection.Down)
                            if (!moved) {
                                // No neighbour could take focus, so focus is cleared instead of
                                // staying on this field.
                                focusManager.clearFocus()
                            }
                        }
                    ),
                    onFocusChanged = { isFocused ->
                        onFocusChanged?.invoke(isFocused)
                        if (isFocused) {
                            // Strip commas while the field is focused
                            triggerState.value = triggerState.value.copy(text = triggerState.value.text.filter { it != ',' })
                        } else {
                            // Commit on blur. For example, "1,234.5" becomes "1234.5" and parses
                            // to 1234.5; "-5" parses to -5.0 and is raised to 0.0.
                            val cleaned = triggerState.value.text.filter { it != ',' }
                            val parsed = cleaned.toDoubleOrNull() // e.g., "10.0", "5", or null if invalid
                            // Empty or unparseable text, such as "" or "abc", gives null and then
                            // NaN, so the caller can tell "entered but invalid" apart from the
                            // null sent for a disabled field.
                            val valueOrNaN = parsed?.coerceAtLeast(0.0) ?: Double.NaN
                            // Rewrites the field with the formatted value, or clears it for NaN,
                            // so the text matches what is reported below.
                            triggerState.value = TextFieldValue(valueOrNaN.takeIf { !it.isNaN() }?.formatComma3Dp() ?: "")
                            // The caller usually stores this and passes it back as triggerPrice; a
                            // changed value then rebuilds triggerState from it through the
                            // remember key above.
                            onTriggerPriceChanged(valueOrNaN)
                        }
                    },
                )

                // Stop field. Next always moves Down, because no price field sits to its right.
                OrderFormTextField(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    state = stopState,
                    enabled = stopEnabled,
                    hint = SR.strings.trade_place_order_stop_price(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onNext = {
                        val moved = focusManager.moveFocus(FocusDirection.Down)
                        if (!moved) {
                            // As with the trigger field, focus is cleared when there is nowhere to
                            // move it.
                            focusManager.clearFocus()
                        }
                    }),
                    onFocusChanged = { isFocused ->
                        onFocusChanged?.invoke(isFocused)
                        if (isFocused) {
                            // Strip commas while the field is focused
                            stopState.value = stopState.value.copy(text = stopState.value.text.filter { it != ',' })
                        } else {
                            // Same commit steps as the trigger field: remove commas, parse, raise
                            // negatives to 0.0, turn unparseable text into NaN.
                            val cleaned = stopState.value.text.filter { it != ',' }
                            val parsed = cleaned.toDoubleOrNull() // e.g., "10.0", "5", or null if invalid
                            val valueOrNaN = parsed?.coerceAtLeast(0.0) ?: Double.NaN
                            // Shows the formatted stop value, or an empty field for NaN.
                            stopState.value = TextFieldValue(valueOrNaN.takeIf { !it.isNaN() }?.formatComma3Dp() ?: "")
                            // Reports the committed stop value; when it comes back as stopPrice,
                            // the stop text state is rebuilt.
                            onStopPriceChanged(valueOrNaN)
                        }
                    },
                )
            }
        }
    }
}

/**
 * Variant with only a trigger price field, which takes the whole 0.75 input column. It has no
 * onFocusChanged parameter, so focus changes stay inside the row.
 */
@Composable
fun OrderFormUsConditionRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    condition: String,
    focusManager: FocusManager,
    triggerEnabled: Boolean,
    triggerPrice: Double?,
    onTriggerPriceChanged: (Double?) -> Unit,
) {
    // Rebuilt whenever triggerPrice changes; null and NaN give empty text.
    val triggerState = remember(triggerPrice) {
        val text = triggerPrice?.takeIf { !it.isNaN() }?.formatComma3Dp() ?: ""
        mutableStateOf(TextFieldValue(text))
    }

    // Repeats on each recomposition while disabled, pushing null to the caller.
    if (!triggerEnabled) {
        onTriggerPriceChanged(null)
    }

    // Same two-row 0.25 / 0.75 layout as the other variant, so both line up in the same form.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
        ) {
            Box(
                modifier = Modifier
                    .weight(0.25f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = SR.strings.trade_place_order_condition(),
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    color = SR.colors.text_secondary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    lineHeight = 16.sp
                )
            }

            LargeDropdownText(
                modifier = Modifier
                    .weight(0.75f)
                    .fillMaxHeight(),
                onClick = onClick,
                shape = RoundedCornerShape(12.dp),
                colors = LargeDropdownTextDefaults.colors(
                    containerColor = SR.colors.surface_primary(),
                    borderColor = SR.colors.border_tertiary(),
                    iconTint = SR.colors.iconav_icon_default(),
                ),
                style = LargeDropdownTextDefaults.textStyle(
                    color = SR.colors.text_primary(),
                    weight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    lineHeight = 20.sp
                ),
                text = condition
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
        ) {
            // Keeps the trigger field under the dropdown rather than under the label.
            Spacer(modifier = Modifier.weight(0.25f))

            // Single field filling the column, since there is no stop price beside it.
            OrderFormTextField(
                modifier = Modifier
                    .weight(0.75f)
                    .fillMaxHeight(),
                state = triggerState,
                enabled = triggerEnabled,
                hint = SR.strings.trade_place_order_trigger_price(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        val moved = focusManager.moveFocus(FocusDirection.Down)
                        if (!moved) {
                            // Clears focus when moving Down finds no target.
                            focusManager.clearFocus()
                        }
                    }
                ),
                onFocusChanged = { isFocused ->
                    if (isFocused) {
                        // Removes commas while editing, so the decimal keyboard input parses
                        // cleanly on blur.
                        triggerState.value = triggerState.value.copy(text = triggerState.value.text.filter { it != ',' })
                    } else {
                        // Commit on blur: "2,000" becomes 2000.0, negatives become 0.0,
                        // unparseable text becomes NaN.
                        val cleaned = triggerState.value.text.filter { it != ',' }
                        val parsed = cleaned.toDoubleOrNull()
                        val valueOrNaN = parsed?.coerceAtLeast(0.0) ?: Double.NaN
                        // Shows the formatted value, or an empty field for NaN, before the value
                        // is reported.
                        triggerState.value = TextFieldValue(valueOrNaN.takeIf { !it.isNaN() }?.formatComma3Dp() ?: "")
                        // Passes the committed value back; a changed value re-keys triggerState on
                        // the next composition.
                        onTriggerPriceChanged(valueOrNaN)
                    }
                },
            )
        }
    }
}

/**
 * Preview-style wrapper that feeds the row from local state. With stopEnabled false, the first
 * composition sends null to onStopPriceChanged, replacing the initial NaN in stopPrice.
 */
@Composable
fun _P_OrderFormHkConditionRow() {
    val focusManager = LocalFocusManager.current

    // The 10.0 start value appears formatted in the trigger field; edits that commit are stored
    // here and flow back in.
    var triggerPrice by remember { mutableStateOf<Double?>(10.0) }
    // NaN starts the stop field empty, the same as null would.
    var stopPrice by remember { mutableStateOf<Double?>(Double.NaN) }

    OrderFormHkConditionRow(
        onClick = {},
        condition = "CONDITION",
        focusManager = focusManager,
        triggerEnabled = true,
        triggerPrice = triggerPrice,
        onTriggerPriceChanged = { triggerPrice = it },
        stopEnabled = false,
        stopPrice = stopPrice,
        onStopPriceChanged = { stopPrice = it },
    )
}

/**
 * Preview-style wrapper for the single-field variant; the trigger field starts from 10.0 and
 * stores each committed value back into the same state.
 */
@Composable
fun _P_OrderFormUsConditionRow() {
    val focusManager = LocalFocusManager.current

    var triggerPrice by remember { mutableStateOf<Double?>(10.0) }

    OrderFormUsConditionRow(
        onClick = {},
        condition = "CONDITION",
        focusManager = focusManager,
        triggerEnabled = true,
        triggerPrice = triggerPrice,
        onTriggerPriceChanged = { triggerPrice = it },
    )
}
