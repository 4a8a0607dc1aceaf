/*
 * Defines rounded, bordered text-field composables that all end in TextFieldWithPaddingOptions.
 * The two SimpleTextField overloads, one for a plain String and one for a TextFieldValue, wrap the
 * field in CompositionLocalTextSelectionColor, add a 1 dp border only while enabled, and forward
 * every other argument unchanged. The SimpleNumberTextField overloads differ only by defaulting
 * the keyboard to KeyboardType.Decimal, and pass straight on to the matching SimpleTextField. The
 * last overload takes a plain placeholder string, turns it into a Text composable, and then calls
 * the String number field, so its call goes through three layers before reaching the inner field.
 */
package com.talrotia.app.utrade.compose.text_field

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.component.TextFieldWithPaddingOptions
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.CompositionLocalTextSelectionColor
import com.talrotia.app.utrade.util.invoke

/**
 * String-based field. The default colors read selectionColor, so passing only a custom
 * selectionColor also recolors the cursor; passing your own colors drops that link. All indicator
 * colors are transparent, so the only visible outline is the border added below.
 */
@Composable
fun SimpleTextField(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(vertical = 4.dp, horizontal = 16.dp),
    shape: RoundedCornerShape = RoundedCornerShape(4.dp),
    selectionColor: Color = SR.colors.accent_brand_primary(),
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = SR.colors.surface_primary(),
        unfocusedContainerColor = SR.colors.surface_primary(),
        disabledContainerColor = SR.colors.border_primary(),
        cursorColor = selectionColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    ),
    borderColor: Color = SR.colors.border_tertiary(),
    textStyle: TextStyle = TextStyle.Default.copy(
        color = SR.colors.text_primary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp
    ),
    singleLine: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    value: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // The caller's modifier stays outermost in both branches. Any size or padding it carries
    // therefore applies to the bordered field as a whole.
    CompositionLocalTextSelectionColor(selectionColor) {
        // A disabled field gets no border. It is set apart only by disabledContainerColor, which
        // defaults to the border_primary color.
        val mainModifier = if (!enabled) {
            modifier
        } else {
            // The border uses the same shape as the field. With the default
            // RoundedCornerShape(4.dp), both the outline and the field have 4 dp corners, so they
            // line up.
            modifier.border(1.dp, borderColor, shape)
        }
        // Both the bordered-or-plain modifier and the shape are passed on. The shape given here
        // must match the one used for the border, or the outline and the field edges will differ.
        TextFieldWithPaddingOptions(
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            textStyle = textStyle,
            placeholder = placeholder,
            contentPadding = contentPadding,
            visualTransformation = visualTransformation,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = colors,
            modifier = mainModifier,
            shape = shape
        )
    }
}

/**
 * Same as the String overload, but value and onValueChange use TextFieldValue. The caller then
 * holds the selection and composition range along with the text, and can, for example, place the
 * cursor at the end after setting the text programmatically.
 */
@Composable
fun SimpleTextField(
    modifier: Modifier = Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(vertical = 4.dp, horizontal = 16.dp),
    shape: RoundedCornerShape = RoundedCornerShape(4.dp),
    selectionColor: Color = SR.colors.accent_brand_primary(),
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = SR.colors.surface_primary(),
        unfocusedContainerColor = SR.colors.surface_primary(),
        disabledContainerColor = SR.colors.border_primary(),
        cursorColor = selectionColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    ),
    borderColor: Color = SR.colors.border_tertiary(),
    textStyle: TextStyle = TextStyle.Default.copy(
        color = SR.colors.text_primary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp
    ),
    singleLine: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    value: TextFieldValue,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    CompositionLocalTextSelectionColor(selectionColor) {
        // The enabled/border rule and the argument forwarding are identical to the String
        // overload. A change made to one should be made to the other.
        val mainModifier = if (!enabled) {
            modifier
        } else {
            modifier.border(1.dp, borderColor, shape)
        }
        TextFieldWithPaddingOptions(
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            textStyle = textStyle,
            placeholder = placeholder,
            contentPadding = contentPadding,
            visualTransformation = visualTransformation,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = colors,
            modifier = mainModifier,
            shape = shape
        )
    }
}

/**
 * Number field for String values. Its only different default is KeyboardOptions(keyboardType =
 * KeyboardType.Decimal). Passing any keyboardOptions replaces that whole object, so it must set
 * the keyboard type again to keep the decimal keyboard. This code does not filter the text:
 * whatever is typed or pasted reaches onValueChange as is.
 */
@Composable
fun SimpleNumberTextField(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(vertical = 4.dp, horizontal = 16.dp),
    shape: RoundedCornerShape = RoundedCornerShape(4.dp),
    selectionColor: Color = SR.colors.accent_brand_primary(),
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = SR.colors.surface_primary(),
        unfocusedContainerColor = SR.colors.surface_primary(),
        disabledContainerColor = SR.colors.border_primary(),
        cursorColor = selectionColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    ),
    borderColor: Color = SR.colors.border_tertiary(),
    textStyle: TextStyle = TextStyle.Default.copy(
        color = SR.colors.text_primary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp
    ),
    singleLine: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    value: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // Since value and onValueChange are Strings, this call resolves to the String overload of
    // SimpleTextField. That overload adds the border and applies the selection-color wrapper again
    // inside this one.
    CompositionLocalTextSelectionColor(selectionColor) {
        // Everything, selectionColor included, is forwarded. The inner field therefore uses the
        // same selection color.
        SimpleTextField(
            modifier = modifier,
            selectionColor = selectionColor,
            onValueChange = onValueChange,
            enabled = enabled,
            contentPadding = contentPadding,
            shape = shape,
            colors = colors,
            borderColor = borderColor,
            textStyle = textStyle,
            singleLine = singleLine,
            placeholder = placeholder,
            value = value,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation
        )
    }
}

/**
 * TextFieldValue form of the number field. It keeps the decimal keyboard default and lets the
 * caller control the selection as well as the text.
 */
@Composable
fun SimpleNumberTextField(
    modifier: Modifier = Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(vertical = 4.dp, horizontal = 16.dp),
    shape: RoundedCornerShape = RoundedCornerShape(4.dp),
    selectionColor: Color = SR.colors.accent_brand_primary(),
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = SR.colors.surface_primary(),
        unfocusedContainerColor = SR.colors.surface_primary(),
        disabledContainerColor = SR.colors.border_primary(),
        cursorColor = selectionColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    ),
    borderColor: Color = SR.colors.border_tertiary(),
    textStyle: TextStyle = TextStyle.Default.copy(
        color = SR.colors.text_primary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp
    ),
    singleLine: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    value: TextFieldValue,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // Here value is a TextFieldValue, so the call resolves to the TextFieldValue overload of
    // SimpleTextField.
    CompositionLocalTextSelectionColor(selectionColor) {
        // Everything, selectionColor included, is forwarded. The inner field therefore uses the
        // same selection color.
        SimpleTextField(
            modifier = modifier,
            selectionColor = selectionColor,
            onValueChange = onValueChange,
            enabled = enabled,
            contentPadding = contentPadding,
            shape = shape,
            colors = colors,
            borderColor = borderColor,
            textStyle = textStyle,
            singleLine = singleLine,
            placeholder = placeholder,
            value = value,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation
        )
    }
}

/**
 * Convenience number field that takes placeHolderText as a nullable String instead of a composable
 * placeholder. Callers pick this overload by naming placeHolderText. Its other parameters and
 * defaults match the String number field it forwards to.
 */
@Composable
fun SimpleNumberTextField(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(vertical = 4.dp, horizontal = 16.dp),
    shape: RoundedCornerShape = RoundedCornerShape(4.dp),
    selectionColor: Color = SR.colors.accent_brand_primary(),
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = SR.colors.surface_primary(),
        unfocusedContainerColor = SR.colors.surface_primary(),
        disabledContainerColor = SR.colors.border_primary(),
        cursorColor = selectionColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    ),
    borderColor: Color = SR.colors.border_tertiary(),
    textStyle: TextStyle = TextStyle.Default.copy(
        color = SR.colors.text_primary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp
    ),
    singleLine: Boolean = true,
    placeHolderText: String? = null,
    value: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // If placeHolderText is null, placeholder stays null and no placeholder slot is passed on. If
    // it is non-null, the lambda captures the text and renders it with a default Text; the field's
    // textStyle is not applied here.
    CompositionLocalTextSelectionColor(selectionColor) {
        // Only show a placeholder when a placeholder text is given
        val placeholder: (@Composable () -> Unit)? = placeHolderText?.let { text ->
            { Text(text = text) }
        }
        // The placeholder is now a composable, so this resolves to the String
        // SimpleNumberTextField with a placeholder parameter. That overload then calls
        // SimpleTextField, which calls TextFieldWithPaddingOptions.
        SimpleNumberTextField(
            modifier = modifier,
            selectionColor = selectionColor,
            onValueChange = onValueChange,
            enabled = enabled,
            contentPadding = contentPadding,
            shape = shape,
            colors = colors,
            borderColor = borderColor,
            textStyle = textStyle,
            singleLine = singleLine,
            placeholder = placeholder,
            value = value,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation
        )
    }
}
