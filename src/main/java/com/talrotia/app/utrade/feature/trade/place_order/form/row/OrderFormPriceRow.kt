/*
 * Renders an order-price input with minus and plus buttons and an optional currency subtitle
 * underneath. The field's text lives in state keyed on the incoming price and is formatted either
 * US-style or with comma grouping to three decimals. Focus drives the edit cycle: gaining focus
 * strips the commas, and losing focus parses the text, clamps it at zero, reformats it and reports
 * the price. Button taps clear focus and report whatever priceProvider derives from the current
 * text. The field shows a new number only after the caller passes a different price back in.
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
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatUsNumber
import com.talrotia.app.utrade.util.invoke

import kotlin.text.toDoubleOrNull

@Composable
fun OrderFormPriceRow(
    currency: String?,
    price: Double?,
    onPriceChanged: ((Double?) -> Unit),
    priceProvider: (isIncrement: Boolean, num: Double) -> Double?,
    focusManager: FocusManager,
    useUsFormat: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onEnabledChanged: ((Boolean) -> Unit)? = null,
) {
    // A NaN price becomes null, so the field starts empty instead of showing a formatted NaN.
    val cappedPrice = price?.takeUnless { it.isNaN() }
    // Keyed on price, so typing edits only this state, while a new price from the caller rebuilds
    // the text.
    val text = remember(price) {
        mutableStateOf(TextFieldValue(cappedPrice?.let {
            if (useUsFormat) it.formatUsNumber() else it.formatComma3Dp()
        } ?: ""))
    }
    // This runs on every recomposition while the row is disabled, so the caller keeps receiving
    // null.
    if (!enabled) onPriceChanged(null)

    // The two click lambdas differ only in isIncrement, and the first is the negation of the
    // second. Whichever side the config flag puts each button on, the pair always gives one
    // increment and one decrement.
    OrderFormValueChangeRow(
        Modifier,
        { onPlusMinusButtonClick(enabled, focusManager, text.value.text.filterNot { it == ',' }.toDoubleOrNull()?.coerceAtLeast(0.0), onPriceChanged, priceProvider, isIncrement = !PlaceOrderFormatUtil.Config.isLeftMinusRightAdd) },
        { onPlusMinusButtonClick(enabled, focusManager, text.value.text.filterNot { it == ',' }.toDoubleOrNull()?.coerceAtLeast(0.0), onPriceChanged, priceProvider, isIncrement = PlaceOrderFormatUtil.Config.isLeftMinusRightAdd) },
        SR.strings.trade_place_order_order_price.invoke(),
        text,
        modifier,
        remember(onEnabledChanged, enabled, text, onPriceChanged) { { value: Boolean ->
            onEnabledChanged?.invoke(value)
            if (enabled) {
                // Strip grouping separators while editing, parse and commit the price otherwise
                if (value) {
                    // For example, "1,234.5" becomes "1234.5", so the decimal keyboard edits a
                    // plain number.
                    text.value = text.value.copy(text = text.value.text.filterNot { it == ',' })
                } else {
                    // Negative input is clamped to 0.0. Empty or unparsable text yields null,
                    // which both blanks the field and reports null.
                    val newPrice = text.value.text.filterNot { it == ',' }.toDoubleOrNull()?.coerceAtLeast(0.0)
                    // An unchanged price does not re-key the state, so the text is formatted here.
                    text.value = TextFieldValue(newPrice?.takeUnless { it.isNaN() }?.let {
                        if (useUsFormat) it.formatUsNumber() else it.formatComma3Dp()
                    } ?: "")
                    onPriceChanged(newPrice)
                }
            }
        } },
        enabled,
        KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Next,
        ),
        KeyboardActions(onNext = {
            if (focusManager.moveFocus(FocusDirection.Down).not()) focusManager.clearFocus()
        }),
    ) { Subtitle(currency) }
}

@Composable
private fun Subtitle(text: String?) {
    // With no currency, no subtitle is drawn at all.
    text ?: return
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        color = SR.colors.text_secondary.invoke(),
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = (-0.4).sp,
        textAlign = TextAlign.Start,
        style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
    )
}

/**
 * This is the shared handler for both buttons. It does nothing while the row is disabled.
 */
private fun onPlusMinusButtonClick(
    isEnabled: Boolean,
    focusManager: FocusManager,
    price: Double?,
    onPriceChanged: (Double?) -> Unit,
    priceProvider: (isIncrement: Boolean, num: Double) -> Double?,
    isIncrement: Boolean,
) {
    if (!isEnabled) return
    // Clearing focus takes the field out of editing before the new price is reported.
    focusManager.clearFocus()
    // An empty or unparsable field resets the price to 0.0 instead of stepping it.
    if (price == null || price.isNaN()) { onPriceChanged(0.0); return }
    // A null result from priceProvider is passed on as is.
    onPriceChanged(priceProvider(isIncrement, price))
}

/**
 * The provider always returns 90.0 and onPriceChanged does nothing, so button taps in this preview
 * leave the shown price at 42.35.
 */
@Preview
@Composable
fun _P_OrderFormPriceRow() = UtradeTheme {
    OrderFormPriceRow(
        price = 42.35,
        priceProvider = { _, _ -> 90.0 },
        focusManager = LocalFocusManager.current,
        currency = "USD",
        onPriceChanged = {},
        useUsFormat = false,
        enabled = true,
    )
}
