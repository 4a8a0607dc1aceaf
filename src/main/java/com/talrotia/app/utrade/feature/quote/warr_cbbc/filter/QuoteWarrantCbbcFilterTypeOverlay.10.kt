package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.component.TextFieldWithPaddingOptions
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.format1Dp
import com.talrotia.app.utrade.util.invoke
import kotlin.ranges.coerceIn
import kotlin.text.toDoubleOrNull

/**
 * 內部的起始/結束數值輸入框，失去焦點時提交限制於 0 至 99999.9 的數值
 */
@Composable
private fun InternalInputField(
    onFocusChanged: (Boolean) -> Unit,
    onValueCommit: (Double?) -> Unit,
    initialValue: Double?,
    focusManager: FocusManager,
    modifier: Modifier = Modifier
) {
    // Keyed on initialValue, so the typed text is discarded whenever the caller passes a different
    // initial value. Null shows an empty field.
    var textValueState by remember(initialValue) {
        mutableStateOf(
            TextFieldValue(initialValue?.format1Dp().orEmpty())
        )
    }

    // When Next finds no further field, focus is cleared instead, so the last field still loses
    // focus and commits.
    TextFieldWithPaddingOptions(
        value = textValueState,
        onValueChange = { newTextValue -> textValueState = newTextValue },
        paddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        modifier = modifier
            .fillMaxWidth()
            .height(28.dp)
            .border(1.dp, SR.colors.border_tertiary(), RoundedCornerShape(4.dp))
            .onFocusChanged { focusState ->
                onFocusChanged(focusState.isFocused)
                // Commit happens only on focus loss, so typing alone never reports a value.
                // Compose also reports the focus state when the field first attaches, so an
                // unfocused field commits its current text once on appearing.
                if (!focusState.isFocused) {
                    // Empty or non-numeric text (e.g. "1,000" or ".") parses to null, and null is
                    // committed as is, which clears the bound.
                    val parsed = textValueState.text.toDoubleOrNull()
                    // Out-of-range input is clamped rather than rejected: 123456 commits 99999.9
                    // and -5 commits 0.0. The field text is not rewritten to the clamped value.
                    onValueCommit(parsed?.coerceIn(0.0, 99999.9))
                }
            },
        textStyle = TextStyle.Default.copy(
            color = SR.colors.text_primary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 16.sp,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = {
                val isMoved = focusManager.moveFocus(FocusDirection.Next)
                if (!isMoved) focusManager.clearFocus()
            }
        ),
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(4.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = SR.colors.surface_primary(),
            unfocusedContainerColor = SR.colors.surface_primary(),
            disabledContainerColor = SR.colors.gray_600(),

            // 關閉所有輸入底線
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )
    )
}

/**
 * Each preview renders in both light and dark themes inside UtradeTheme.
 */
@PreviewLightDark
@Composable
private fun _P_QuoteWarrantCbbcFilterContent() = UtradeTheme {
    QuoteWarrantCbbcFilterContent()
}

@PreviewLightDark
@Composable
private fun _P_QuoteWarrantCbbcFilterTypeContent() = UtradeTheme {
    QuoteWarrantCbbcFilterTypeContent()
}

@PreviewLightDark
@Composable
private fun _P_QuoteWarrantCbbcFilterIssuerContent() = UtradeTheme {
    QuoteWarrantCbbcFilterIssuerContent()
}

@PreviewLightDark
@Composable
private fun _P_QuoteWarrantCbbcFilterLastTransactionDayContent() = UtradeTheme {
    QuoteWarrantCbbcFilterLastTransactionDayContent()
}
