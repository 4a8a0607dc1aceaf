/*
 * Builds a stepper-style order-form input: a 40dp minus tile, a weighted single-line text field
 * and a 40dp plus tile in one Row. The caller owns the text through inputState; the field reads it
 * and writes every edit back through onValueChange. Each tile passes its callback as both
 * arguments of rapidFireInteractionSource and has an empty onClick, so presses reach the caller
 * only through that interaction source. A local keepWholeSelection flag ties the focus handler,
 * onValueChange and a SideEffect together, so the select-all made on focus survives the field's
 * next reported value. Two previews show the enabled and disabled states.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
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
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.CompositionLocalTextSelectionColor
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.rapidFireInteractionSource

/**
 * Reusable composable that renders a horizontal row consisting of:
 *   [ - ]  [editable text field]  [ + ]
 *
 * The caller owns the text state; when the field gains focus, its whole
 * text is selected.
 *
 * @param inputState              State holding the current text and selection.
 * @param onLeftClick             Called (repeatedly while held) by the minus button.
 * @param onRightClick            Called (repeatedly while held) by the plus button.
 * @param modifier                Modifier applied to the row.
 * @param focusModifier           Modifier applied to the text field.
 * @param enabled                 Whether input is enabled.
 * @param onFocusChanged          Optional callback receiving the field's focus state.
 * @param keyboardOptions         Keyboard options of the text field.
 * @param keyboardActions         Keyboard actions of the text field.
 * @param textSelectionColor      Color used for text selection and the cursor.
 */
@Composable
fun OrderFormTextFieldWithButtons(
    inputState: MutableState<TextFieldValue>,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusModifier: Modifier = Modifier,
    enabled: Boolean = true,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Decimal,
        imeAction = ImeAction.Next
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    textSelectionColor: Color = SR.colors.accent_brand_primary(),
) {
    // Set on focus so that the next value change keeps the whole text selected
    var keepWholeSelection by remember { mutableStateOf(false) }

    // The flag is read during composition, so setting it in the focus handler triggers a
    // recomposition. The SideEffect runs once that composition commits and clears the flag. The
    // select-all guard is therefore only open between the focus event and the next committed
    // composition.
    if (keepWholeSelection) {
        // Clearing the flag here, and not during composition, keeps composition free of state
        // writes. The SideEffect is only scheduled while the flag is true.
        SideEffect {
            keepWholeSelection = false
        }
    }

    // Both tiles use fillMaxHeight, so they stretch to the row's height, which the text field
    // sets.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // --- minus button ---
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp))
                .background(SR.colors.surface_secondary())
                .fillMaxHeight()
                .width(40.dp)
                .clickable(
                    interactionSource = rapidFireInteractionSource(onLeftClick, onLeftClick),
                    indication = null,
                    onClick = {}
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // Modifier.align(Alignment.Center) overrides the Box's TopStart contentAlignment, so
            // the icon sits in the middle of the tile.
            DefaultIcon(
                imageVector = SR.images.subtract_line.imageVector(),
                modifier = Modifier.align(Alignment.Center)
            )
        }

        // The field is composed inside this wrapper with textSelectionColor. The same color is
        // also passed as cursorColor below, so selection and cursor share one color.
        CompositionLocalTextSelectionColor(textSelectionColor) {
            // This local shadows the modifier parameter, so the text field is built from
            // focusModifier and not from the row's modifier. weight(1f) gives the field all the
            // width left after the two 40dp tiles.
            var modifier = focusModifier
                .fillMaxHeight()
                .weight(1f)
            // Focus handling, including the select-all on focus, is attached only when
            // onFocusChanged is non-null. The previews pass none, so they never select on focus.
            if (onFocusChanged != null) {
                modifier = modifier.then(
                    Modifier.onFocusChanged {
                        if (it.isFocused) {
                            // Example: with text "12.5", gaining focus sets the selection to
                            // TextRange(0, 4), so the next typed character replaces the whole
                            // value.
                            val value = inputState.value
                            inputState.value = value.copy(
                                selection = TextRange(0, value.text.length)
                            )
                            // The flag is set after the select-all, so the field's next
                            // onValueChange can select the whole text again if it reports a
                            // collapsed selection.
                            keepWholeSelection = true
                        }
                        // The callback receives both focus gain and focus loss. On loss,
                        // inputState is left untouched.
                        onFocusChanged(it.isFocused)
                    }
                )
            }

            TextFieldWithPaddingOptions(
                value = inputState.value,
                onValueChange = {
                    if (keepWholeSelection) {
                        // The flag is cleared so only one value change is rewritten. Later edits
                        // keep whatever selection the field reports.
                        keepWholeSelection = false
                        // Only the selection is replaced. The reported text is kept, so for text
                        // "12.5" with a selection of (4, 4), the stored value becomes "12.5" with
                        // (0, 4).
                        inputState.value =
                            it.copy(selection = TextRange(0, it.text.length))
                    } else {
                        // In the normal case the reported value, selection included, is stored as
                        // given.
                        inputState.value = it
                    }
                },
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
                modifier = modifier, // pass-through so caller retains focus semantics
                enabled = enabled,
                textStyle = TextStyle.Default.copy(
                    color = SR.colors.text_primary(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.End,
                    lineHeight = 22.sp
                ),
                keyboardOptions = keyboardOptions,
                keyboardActions =keyboardActions,
                singleLine = true,
                shape = RoundedCornerShape(0.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = SR.colors.border_primary(),
                    unfocusedContainerColor = SR.colors.border_primary(),
                    disabledContainerColor = SR.colors.gray_600(),
                    cursorColor = textSelectionColor,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
            )
        }

        // This tile mirrors the minus tile, with only the right corners rounded, and sends presses
        // to onRightClick.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp))
                .background(SR.colors.surface_secondary())
                .fillMaxHeight()
                .width(40.dp)
                .clickable(
                    interactionSource = rapidFireInteractionSource(onRightClick, onRightClick),
                    indication = null,
                    onClick = {}
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // --- plus button ---
            DefaultIcon(
                imageVector = SR.images.add_line.imageVector(),
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

/**
 * Preview with empty text and no-op callbacks, in the default enabled state.
 */
@Preview
@Composable
private fun _P_OrderFormTextFieldWithButtons_enabled() {
    // The field reads its colors from SR.colors, so the preview is wrapped in the app theme.
    UtradeTheme {
        OrderFormTextFieldWithButtons(
            inputState = remember { mutableStateOf(TextFieldValue("")) },
            onLeftClick = {},
            onRightClick = {}
        )
    }

}

/**
 * Preview of the disabled state, where the field's container uses disabledContainerColor
 * (gray_600).
 */
@Preview
@Composable
private fun _P_OrderFormTextFieldWithButtons_disabled() {
    UtradeTheme {
        // Only enabled changes here. The tiles have no enabled check of their own, so they are
        // still built with their interaction sources.
        OrderFormTextFieldWithButtons(
            inputState = remember { mutableStateOf(TextFieldValue("")) },
            onLeftClick = {},
            onRightClick = {},
            enabled = false
        )
    }

}
