package com.talrotia.app.utrade.feature.trade.place_order.form.row

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

val priceRowPreview = @Composable {
    val focusManager = LocalFocusManager.current
    // Remembered state lets onPriceChanged store typed values across recompositions, starting
    // from 0.0.
    var price by remember { mutableStateOf<Double?>(0.0) }
    // priceProvider ignores both arguments, so every price uses a fixed step of 0.01.
    OrderFormPriceRow(
        currency = "HKD",
        price = price,
        onPriceChanged = { price = it },
        priceProvider = { _, _ -> 0.01 },
        focusManager = focusManager,
        useUsFormat = false,
        enabled = true,
        onEnabledChanged = {},
        modifier = Modifier.fillMaxWidth()
    )
}
