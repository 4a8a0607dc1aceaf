/*
 * Draws a single-line text field, end-aligned, semi-bold at 18 sp, whose value is the caller's
 * MutableState. Each edit is written into that state first and only then passed to onValueChange,
 * so the callback already sees the new value in state. Focus is reported as a plain Boolean, and
 * only when a listener is given. The hint reuses the field's text style in the tertiary colour,
 * and with no hint there is no placeholder slot at all.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.component.TextFieldWithPaddingOptions
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Single-line order input styled like the field of [OrderFormTextFieldWithButtons], without the
 * step buttons. The text lives in [state]; [hint] shows while it is empty.
 */
@Composable
fun OrderFormTextField(
    state: MutableState<TextFieldValue>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    hint: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    onValueChange: (TextFieldValue) -> Unit = {},
) {
    // One style serves both the typed text and the hint, so the two line up at the end edge with
    // the same size and line height; the hint changes only the colour.
    val textStyle = TextStyle.Default.copy(
        color = SR.colors.text_primary(),
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.End,
        lineHeight = 22.sp
    )
    // The focus observer is added after the caller's modifier only when onFocusChanged is
    // non-null. The indicator colours are transparent in every state, so the rounded 12 dp
    // container shows no underline, and a disabled field is marked only by its grey container.
    TextFieldWithPaddingOptions(
        value = state.value,
        onValueChange = {
            state.value = it
            onValueChange(it)
        },
        modifier = if (onFocusChanged != null) modifier.onFocusChanged { onFocusChanged(it.isFocused) } else modifier,
        enabled = enabled,
        textStyle = textStyle,
        placeholder = hint?.let {
            { Text(text = it, modifier = Modifier, style = textStyle.copy(color = SR.colors.text_tertiary())) }
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = SR.colors.border_primary(),
            unfocusedContainerColor = SR.colors.border_primary(),
            disabledContainerColor = SR.colors.gray_600(),
            cursorColor = SR.colors.accent_brand_primary(),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    )
}
