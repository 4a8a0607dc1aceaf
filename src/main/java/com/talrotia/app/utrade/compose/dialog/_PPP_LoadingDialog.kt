/*
 * Feeds previews of the loading dialog with its two message states.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_LoadingDialog : PreviewParameterProvider<_PP_LoadingDialog> {
    /**
     * A null message and a text message, so both the bare and the labelled form render.
     */
    override val values = sequenceOf(
        _PP_LoadingDialog(message = null),
        _PP_LoadingDialog(message = "Loading..."),
    )
}
