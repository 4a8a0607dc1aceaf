/*
 * Design-time preview that renders Content with a fixed input and no-op callbacks, so typing,
 * cancel and confirm do nothing.
 */
package com.talrotia.app.utrade.feature.screener

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun StockScreenerStrategyNameEditDialogPreview(){
    Content(
        onTextChange = {},
        onCancel = {},
        onConfirm = {},
        input = "1234"
    )
}
