/*
 * Lays out one labelled order-form row: a title column on the left, with optional caller content
 * stacked below it, next to an input field with left and right buttons. The caller owns the text
 * state, click handlers and keyboard settings, and the row passes them unchanged to
 * OrderFormTextFieldWithButtons.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Note that `modifier` is not applied to the row. It is handed to the field as its focusModifier,
 * so use rowModifier to size or pad the row itself. The default keyboard is decimal, with a Next
 * action.
 */
@Composable
fun OrderFormValueChangeRow(
    modifier: Modifier = Modifier,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
    title: String,
    inputState: MutableState<TextFieldValue>,
    rowModifier: Modifier = Modifier,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    options: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
    actions: KeyboardActions = KeyboardActions.Default,
    content: @Composable (ColumnScope.() -> Unit)? = null,
) {
    // fillMaxWidth comes after rowModifier, so the row always fills the available width. The two
    // weights then split it one quarter to three quarters; for example, 400dp gives the title
    // 100dp and the field 300dp.
    Row(
        modifier = rowModifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(.25f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The style copies the current LocalTextStyle and only sets includeFontPadding, so
            // every other inherited attribute is kept.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = SR.colors.text_secondary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.Start,
                style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
            )
            // Content runs in this Column's scope, so it stacks under the title within the narrow
            // quarter. When null, nothing extra is drawn.
            content?.invoke(this)
        }
        // The field is fixed at 32dp tall, whatever the title column's height; the row centres
        // both vertically.
        OrderFormTextFieldWithButtons(
            inputState = inputState,
            onLeftClick = onLeftClick,
            onRightClick = onRightClick,
            modifier = Modifier
                .weight(.75f)
                .height(32.dp),
            focusModifier = modifier,
            enabled = enabled,
            onFocusChanged = onFocusChanged,
            keyboardOptions = options,
            keyboardActions = actions
        )
    }
}
