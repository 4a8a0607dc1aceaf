/*
 * Shows a single-line stock input inside a modal bottom sheet. StockInputBottomSheet hosts the
 * sheet and passes every field setting unchanged to the private StockInputRow, which draws the
 * bordered text field. The text is owned by the caller: each edit leaves through onValueChange and
 * returns as value, so the field changes only when the caller updates its state. Focus handling is
 * optional and attached only when the caller supplies it. Two previews render the sheet with local
 * state and the row on its own.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text_field.SimpleTextField
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Dismissal is only reported through onDismissRequest, so the caller must stop showing the sheet
 * itself. The default state skips the partially expanded stop, so the sheet opens straight to full
 * height.
 */
@Composable
fun StockInputBottomSheet(
    value: String,
    onValueChange: (String) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    isError: Boolean = false,
    isTextFieldEnabled: Boolean = true,
    textFieldFocusRequester: FocusRequester? = null,
    textFieldOnFocusChanged: ((FocusState) -> Unit)? = null,
) {
    // 使用 Box + safeDrawingPadding() 确保底部导航栏和安全区域在所有屏幕上都有适当的 padding
    Box(
        modifier = modifier.safeDrawingPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Content insets follow only the IME, so the row is lifted by the keyboard height.
        // Container and content colors both use surface_primary.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = state,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            containerColor = SR.colors.surface_primary.invoke(),
            contentColor = SR.colors.surface_primary.invoke(),
            contentWindowInsets = { WindowInsets.ime },
        ) {
            StockInputRow(
                modifier = Modifier.fillMaxWidth(),
                onValueChange = onValueChange,
                value = value,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                isError = isError,
                isTextFieldEnabled = isTextFieldEnabled,
                textFieldFocusRequester = textFieldFocusRequester,
                textFieldOnFocusChanged = textFieldOnFocusChanged,
            )
        }
    }
}

/**
 * The field and a trailing spacer share the row with weights 1 and 2, so the field gets one third
 * of the width left after the 16 dp side padding. On a 360 dp row that is (360 − 32) / 3 ≈ 109 dp.
 */
@Composable
private fun StockInputRow(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    value: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    isError: Boolean = false,
    isTextFieldEnabled: Boolean = true,
    textFieldFocusRequester: FocusRequester? = null,
    textFieldOnFocusChanged: ((FocusState) -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary.invoke())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The focus requester and the focus listener are chained only when they are non-null, with
        // the requester first. When the field is disabled it shows an empty string while the
        // caller's value stays untouched, so re-enabling the field shows that value again.
        SimpleTextField(
            modifier = Modifier
                .defaultMinSize(minHeight = 40.dp)
                .weight(1f)
                .let { mod ->
                    // the optional modifier is appended to the chain
                    if (textFieldFocusRequester != null) mod.focusRequester(textFieldFocusRequester) else mod
                }
                .let { mod ->
                    if (textFieldOnFocusChanged != null) mod.onFocusChanged(textFieldOnFocusChanged) else mod
                },
            onValueChange = onValueChange,
            enabled = isTextFieldEnabled,
            contentPadding = PaddingValues(horizontal = 16.dp),
            shape = RoundedCornerShape(8.dp),
            borderColor = if (isError) {
                // isError changes only the border color; no message or other styling is added.
                SR.colors.trade_edda_dropdown_border_error.invoke()
            } else {
                SR.colors.border_tertiary.invoke()
            },
            value = if (isTextFieldEnabled) value else "",
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
        // Takes the remaining two thirds of the width, keeping the field narrow and at the start
        // of the row.
        Spacer(
            modifier = Modifier
                .weight(2f)
        )
    }
}

@PreviewLightDark
@Composable
fun _P_StockInputBottomSheet() {
    // remember keeps the text across recompositions, so typing in the preview round-trips through
    // the same value and onValueChange loop used in real screens.
    val textState = remember {
        mutableStateOf("")
    }
    StockInputBottomSheet(value = textState.value, onValueChange = {
        textState.value = it
    }, onDismissRequest = {})
}

@PreviewLightDark
@Composable
private fun _P_StockInputRow() {
    // Renders the row on its own, with an empty value and a no-op callback, inside UtradeTheme.
    UtradeTheme {
        StockInputRow(
            onValueChange = {},
            value = "",
        )
    }
}
