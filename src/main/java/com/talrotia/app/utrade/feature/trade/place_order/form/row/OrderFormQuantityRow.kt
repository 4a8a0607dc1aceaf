/*
 * Renders the order-quantity input row of the place-order form, with two step buttons and an
 * optional lot-size caption. The field text lives in remembered state keyed on quantity: commas
 * are stripped while the field has focus, and when focus leaves the text is parsed, reformatted
 * and reported. Both step buttons parse the current text and pass it to onPlusMinusButtonClick,
 * which moves it by one lot. The caller owns the quantity: this row only reports values through
 * onQuantityChanged and shows whatever comes back as quantity.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form.row

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.trade.place_order.form.component.OrderFormValueChangeRow
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.PlaceOrderFormatUtil
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.invoke

/**
 * Step used when lotSize is null, so each button press changes the quantity by 1.
 */
private const val DEFAULT_LOT_SIZE = 1

@Composable
fun OrderFormQuantityRow(
    lotSize: Int?,
    quantity: Int?,
    onQuantityChanged: (Int?) -> Unit,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onFocusChanged: ((Boolean) -> Unit)? = null,
) {
    // Field text, reset to the comma-formatted quantity whenever the quantity changes
    val textFieldValue = remember(quantity) {
        // A null quantity gives an empty field, and any new quantity from the caller replaces text
        // the user has typed but not yet committed.
        mutableStateOf(
            TextFieldValue(
                text = quantity?.formatComma() ?: ""
            )
        )
    }

    // This runs on every recomposition while the row is disabled, so the caller gets null each
    // time and the field shows empty once that null comes back as quantity.
    if (!enabled) onQuantityChanged(null)

    // PlaceOrderFormatUtil.Config.isLeftMinusRightAdd sets which button adds: when it is true the
    // right button adds and the left subtracts, and when false the roles swap. Both buttons step
    // from the field text, not from quantity, so typed digits that are not yet committed are the
    // base. Text that does not parse, such as empty text or a number too large for Int, becomes
    // null, and a negative number becomes 0.
    OrderFormValueChangeRow(
        onLeftClick = {
            onPlusMinusButtonClick(
                isEnabled = enabled,
                focusManager = focusManager,
                orderQuantity = textFieldValue.value.text.filter { it != ',' }.toIntOrNull()
                    ?.coerceAtLeast(0),
                onOrderQuantityChanged = onQuantityChanged,
                lot = lotSize ?: DEFAULT_LOT_SIZE,
                isIncrement = !PlaceOrderFormatUtil.Config.isLeftMinusRightAdd
            )
        },
        onRightClick = {
            onPlusMinusButtonClick(
                isEnabled = enabled,
                focusManager = focusManager,
                orderQuantity = textFieldValue.value.text.filter { it != ',' }.toIntOrNull()
                    ?.coerceAtLeast(0),
                onOrderQuantityChanged = onQuantityChanged,
                lot = lotSize ?: DEFAULT_LOT_SIZE,
                isIncrement = PlaceOrderFormatUtil.Config.isLeftMinusRightAdd
            )
        },
        title = SR.strings.trade_place_order_order_qty(),
        inputState = textFieldValue,
        onFocusChanged = { isFocused ->
            onFocusChanged?.invoke(isFocused)
            if (enabled) {
                if (isFocused) {
                    // When focused, remove commas for editing
                    val newText = textFieldValue.value.text.filter { it != ',' }
                    textFieldValue.value = textFieldValue.value.copy(text = newText)
                } else {
                    // When focus is lost, report the entered quantity
                    val newQuantity = textFieldValue.value.text.filter { it != ',' }.toIntOrNull()
                        ?.coerceAtLeast(0)
                    // An unchanged quantity does not re-key the state, so the text is formatted here.
                    textFieldValue.value = TextFieldValue(newQuantity?.formatComma() ?: "")
                    // If the caller passes back the same quantity, the remember key does not
                    // change, so the text formatted just above is what stays on screen.
                    onQuantityChanged(newQuantity)
                }
            }
        },
        enabled = enabled,

        rowModifier = modifier,
        options = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        actions = KeyboardActions(
            onNext = { focusManager.run { if (!moveFocus(FocusDirection.Down)) clearFocus() } }
        ),
        content = {
            // Show lot size info if available
            lotSize?.let {
                // The caption appears only for a non-null lotSize, which the string resource takes
                // as its format argument.
                Text(
                    text = stringResource(
                        SR.strings.trade_place_order_lot_size.resourceId,
                        it
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = SR.colors.text_secondary(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    style = LocalTextStyle.current.copy(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = true
                        )
                    ),
                )
            }
        }
    )
}

/**
 * Returns without reporting when the row is disabled, and otherwise clears focus before reporting
 * so the field leaves edit mode. A null quantity starts at one lot whatever the direction.
 * Otherwise the quantity moves by one lot and is floored at 0: with lot 100, 150 minus gives 50,
 * 50 minus gives 0 instead of -50, and 150 plus gives 250.
 */
private fun onPlusMinusButtonClick(
    isEnabled: Boolean,
    focusManager: FocusManager,
    orderQuantity: Int?,
    onOrderQuantityChanged: (value: Int?) -> Unit,
    lot: Int,
    isIncrement: Boolean,
) {
    if (!isEnabled) return
    focusManager.clearFocus()
    if (orderQuantity == null) {
        onOrderQuantityChanged(lot)
        return
    }
    val newQuantity = if (isIncrement) orderQuantity + lot else orderQuantity - lot
    onOrderQuantityChanged(newQuantity.coerceAtLeast(0))
}

/**
 * Preview with a lot size of 1 and quantity 100, showing the caption.
 */
@Preview
@Composable
fun _P_OrderFormQuantityRow() = UtradeTheme {
    OrderFormQuantityRow(
        lotSize = 1,
        quantity = 100,
        onQuantityChanged = {},
        focusManager = LocalFocusManager.current
    )
}

/**
 * Preview without a lot size: no caption is shown, and the buttons fall back to DEFAULT_LOT_SIZE.
 */
@Preview
@Composable
fun _P_OrderFormQuantityRow_null_lot_size() = UtradeTheme {
    OrderFormQuantityRow(
        lotSize = null,
        quantity = 100,
        onQuantityChanged = {},
        focusManager = LocalFocusManager.current
    )
}
