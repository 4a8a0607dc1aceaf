/*
 * Renders a single-line rounded search field whose text is owned by the caller. Edits without line
 * breaks go out through onQueryChange, and the field shows whatever query the caller passes back.
 * Taps reach onClick through a remembered interaction source that is also handed to the text
 * field, and focus changes are reported through onFocusChanged. The IME Done action and the
 * hardware Enter key share one handler that hides the soft keyboard and, when clearFocusOnSearch
 * is true, clears focus. A clear button appears only while the query has text, and three previews
 * show the field in different layouts.
 */
package com.talrotia.app.utrade.top.search

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.component.TextFieldWithPaddingOptions
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onClick: (() -> Unit)? = null,
    focusRequester: FocusRequester,
    cornerRadius: Dp = 12.dp,
    keyboardType: KeyboardType = KeyboardType.Text,
    clearFocusOnSearch: Boolean = true,
    isClearFocusOnClearButtonClicked: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = { DefaultIcon(SR.images.search_line.imageVector(), modifier = Modifier.size(16.dp)) },
    placeholder: (@Composable () -> Unit)? = null
) {
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    // Shared by the Done action and the Enter key handler so both ways of submitting act the same.
    // When no soft keyboard controller is present, keyboard is null, the hide step is skipped, and
    // only the optional focus clearing runs.
    val onSearchExplicitlyTriggered: () -> Unit = {
        keyboard?.hide()
        if (clearFocusOnSearch) {
            focusManager.clearFocus()
        }
    }
    // Keyed on onClick, so passing a new lambda instance creates a new source. That restarts the
    // LaunchedEffect below, which then collects from the new source. The same instance goes to the
    // text field, so its presses are emitted here.
    val interactionSource = remember(onClick) { MutableInteractionSource() }
    // Forwards taps on the field to onClick
    LaunchedEffect(interactionSource) {
        // collect suspends for as long as the effect is active. Only a Release is forwarded, so a
        // press that ends in PressInteraction.Cancel, for example one dragged off the field, never
        // calls onClick. With onClick null, releases are still collected but ignored.
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Release) {
                onClick?.invoke()
            }
        }
    }

    TextFieldWithPaddingOptions(
        value = query,
        onValueChange = {
            // Line breaks are not accepted in the search query
            if (!it.text.contains("\n")) {
                // The whole change is dropped rather than stripped of the break. Pasting "a\nb"
                // into "x" leaves the caller's query at "x", and because the field is driven by
                // query, it keeps showing "x".
                onQueryChange(it)
            }
        },
        contentPadding = if (leadingIcon == null) PaddingValues(horizontal = 16.dp) else PaddingValues(0.dp),
        textStyle = TextStyle(
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = -0.4.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = true)
        ),
        leadingIcon = leadingIcon,
        placeholder = placeholder,
        trailingIcon = {
            if (query.text.isNotEmpty()) {
                // Only composed while query.text is non-empty, so an empty query shows no trailing
                // icon. Focus is cleared before the query is reset, so onFocusChanged(false) can
                // arrive first. The new TextFieldValue("") also moves the selection to index 0.
                IconButton(
                    onClick = {
                        if (isClearFocusOnClearButtonClicked) {
                            focusManager.clearFocus()
                        }
                        onQueryChange(TextFieldValue(""))
                    }
                ) {
                    DefaultIcon(SR.images.close_line.imageVector(), modifier = Modifier.size(24.dp))
                }
            }
        },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = SR.colors.surface_tertiary_1(),
            unfocusedContainerColor = SR.colors.surface_tertiary_1(),
            disabledContainerColor = SR.colors.surface_tertiary_1(),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        interactionSource = interactionSource,
        shape = RoundedCornerShape(cornerRadius),
        keyboardActions = KeyboardActions(
            onDone = { onSearchExplicitlyTriggered() },
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        maxLines = 1,
        modifier = modifier
            .border(
                1.dp, SR.colors.border_tertiary(), RoundedCornerShape(cornerRadius)
            )
            .fillMaxWidth()
            .height(32.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { state ->
                onFocusChanged(state.isFocused)
            }
            .onKeyEvent {
                // Returning true consumes Enter so it goes no further, and it runs the same
                // handler as the Done action. Every other key returns false and is left to the
                // text field, so typing still works.
                if (it.key == Key.Enter) {
                    onSearchExplicitlyTriggered()
                    return@onKeyEvent true
                }
                return@onKeyEvent false
            }
    )
}

/**
 * Uses only the required arguments, so it shows the default search icon and zero content padding
 * at whatever width the preview gives.
 */
@Preview
@Composable
fun _P_SearchTextField_Confined() {
    UtradeTheme {
        SearchTextField(
            query = TextFieldValue(""),
            onQueryChange = {},
            onFocusChanged = {},
            focusRequester = remember { FocusRequester() }
        )
    }
}

/**
 * Centres the field in a full-size Box. The field's own fillMaxWidth still stretches it across the
 * width, while its height stays fixed at 32dp.
 */
@Preview
@Composable
fun _P_SearchTextField_Unconfined() {
    UtradeTheme {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize()
        ) {
            SearchTextField(
                query = TextFieldValue(""),
                onQueryChange = {},
                onFocusChanged = {},
                focusRequester = remember { FocusRequester() }
            )
        }
    }
}

/**
 * With leadingIcon null, contentPadding switches to 16dp horizontal so the text does not touch the
 * rounded edge. The placeholder's 32sp line height matches the field's 32dp height.
 */
@Preview
@Composable
fun _P_SearchTextField_no_lead() {
    UtradeTheme {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize()
        ) {
            SearchTextField(
                query = TextFieldValue(""),
                onQueryChange = {},
                onFocusChanged = {},
                leadingIcon = null,
                placeholder = {
                    Text("Add an item", lineHeight = 32.sp)
                },
                focusRequester = remember { FocusRequester() }
            )
        }
    }
}
