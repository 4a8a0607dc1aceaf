/*
 * Provides preview samples for the message dialog and turns a list into the sequence that the
 * provider interface expects.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_UtradeMessageDialog : PreviewParameterProvider<_PP_UtradeMessageDialog> {
    /**
     * The samples shrink from a title with both buttons down to a message with only the right
     * button.
     */
    override val values = listOf(
        _PP_UtradeMessageDialog(title = "Title", message = "Message", buttonLeftText = "Cancel", buttonRightText = "Confirm"),
        _PP_UtradeMessageDialog(message = "Message", buttonLeftText = "Cancel", buttonRightText = "Confirm"),
        _PP_UtradeMessageDialog(message = "Message", buttonRightText = "Confirm"),
    ).asSequence()
}
