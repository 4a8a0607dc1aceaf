/*
 * Two overloads of one composable, one editing a plain String and one editing a TextFieldValue,
 * build a filled text field from BasicTextField and TextFieldDefaults.DecorationBox rather than
 * from TextField. Both first work out the text colour with the private takeOrElse helper. They
 * then hand editing to BasicTextField and pass its innerTextField to DecorationBox, which lays out
 * the placeholder, icons, shape, colours and contentPadding around it. The same interactionSource
 * goes to both calls, so the decoration follows the focus and press state of the editable text,
 * and its default is remembered so it survives recomposition. maxLines defaults from singleLine,
 * so singleLine = true alone gives one line.
 */
package com.talrotia.app.utrade.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A Material3 filled text field whose inner padding is set by [contentPadding] (TextField itself
 * fixes it), so it can be made as low as a row needs.
 */
@Composable
fun TextFieldWithPaddingOptions(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithoutLabel(),
) {
    // When textStyle's colour is Unspecified, an enabled field draws its text in
    // colors.unfocusedTextColor and a disabled one in colors.disabledTextColor. The choice depends
    // only on enabled, so focus does not change the text colour here. A style that carries its own
    // colour, such as Color.Red, keeps that colour in both states.
    val textColor = textStyle.color.takeOrElse(colors, enabled)
    // The chosen colour is written back into textStyle with copy, and the cursor is painted with a
    // solid brush of colors.cursorColor, because BasicTextField takes no TextFieldColors itself.
    // The trailing lambda is the decoration box: BasicTextField supplies innerTextField, and
    // DecorationBox places it exactly once among the decorations.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.copy(color = textColor),
        cursorBrush = SolidColor(colors.cursorColor),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = maxLines,
    ) { innerTextField ->
        TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            shape = shape,
            colors = colors,
            contentPadding = contentPadding,
        )
    }
}

/** As above, for a value that carries the selection and composition too. */
@Composable
fun TextFieldWithPaddingOptions(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithoutLabel(),
) {
    // The colour rule is the same as in the String overload: an Unspecified style colour becomes
    // unfocusedTextColor when enabled and disabledTextColor when not.
    val textColor = textStyle.color.takeOrElse(colors, enabled)
    // BasicTextField receives the whole TextFieldValue, so onValueChange also reports changes to
    // the selection and composition. DecorationBox takes only a String, so it gets value.text,
    // which it uses for things such as showing the placeholder when the text is empty.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.copy(color = textColor),
        cursorBrush = SolidColor(colors.cursorColor),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = maxLines,
    ) { innerTextField ->
        TextFieldDefaults.DecorationBox(
            value = value.text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            shape = shape,
            colors = colors,
            contentPadding = contentPadding,
        )
    }
}

/** The style's own colour wins; else the colours' text colour for the enabled state. */
private fun Color.takeOrElse(colors: TextFieldColors, enabled: Boolean): Color =
    if (this != Color.Unspecified) this
    else if (enabled) colors.unfocusedTextColor else colors.disabledTextColor
