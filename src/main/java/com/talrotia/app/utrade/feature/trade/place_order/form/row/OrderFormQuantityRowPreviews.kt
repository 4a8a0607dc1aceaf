/*
 * Two Compose previews render OrderFormQuantityRow, one with a lot size of 100 and one with none,
 * each keeping its own remembered quantity that onQuantityChanged overwrites while focus changes
 * are ignored.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form.row

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

val quantityRowWithLotSizePreview = @Composable {
    val focusManager = LocalFocusManager.current
    // Remembered state starting at 0 keeps onQuantityChanged edits across recompositions.
    var quantity by remember { mutableStateOf<Int?>(0) }
    OrderFormQuantityRow(
        lotSize = 100,
        quantity = quantity,
        onQuantityChanged = { quantity = it },
        focusManager = focusManager,
        modifier = Modifier.fillMaxWidth(),
        onFocusChanged = {}
    )
}

/**
 * Same setup as the preview above except lotSize is null, showing the row without a lot size.
 */
val quantityRowWithoutLotSizePreview = @Composable {
    val focusManager = LocalFocusManager.current
    // Separate remembered state, so typing in one preview never changes the other.
    var quantity by remember { mutableStateOf<Int?>(0) }
    OrderFormQuantityRow(
        lotSize = null,
        quantity = quantity,
        onQuantityChanged = { quantity = it },
        focusManager = focusManager,
        modifier = Modifier.fillMaxWidth(),
        onFocusChanged = {}
    )
}
