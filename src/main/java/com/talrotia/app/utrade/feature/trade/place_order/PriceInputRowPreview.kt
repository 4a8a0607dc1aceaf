package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * onChangePrice ignores both arguments and always returns 0.01. The price starts at 1234.00 in
 * remembered state, so edits survive recomposition.
 */
internal val priceInputRowPreview : @Composable () -> Unit = {
    PriceInputRow (
        onChangePrice = {
                _, _ ->
            0.01
        },
        label = SR.strings.trade_place_order_confirmation_order_price(),
        priceState = remember { mutableStateOf(1234.00) },
        focusManager = LocalFocusManager.current,
        isEnabled = true,
        isUsFormat = false
    )
}
