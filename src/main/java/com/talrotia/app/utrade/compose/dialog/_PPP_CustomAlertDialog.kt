/*
 * Supplies sample inputs for Compose previews of a custom alert dialog, and the preview tool
 * renders one variant per entry.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.talrotia.app.utrade.shared.resource.SR

class _PPP_CustomAlertDialog : PreviewParameterProvider<_PP_CustomAlertDialog> {
    /**
     * The three samples drop fields one at a time: first icon plus title, then title alone, then
     * content alone.
     */
    override val values = listOf(
        _PP_CustomAlertDialog(
            drawableResId = SR.images.information_line.drawableResId,
            title = "Alert dialog example",
            content = "This is an example of an alert dialog with buttons.",
        ),
        _PP_CustomAlertDialog(
            title = "Alert dialog example",
            content = "This is an example of an alert dialog with buttons.",
        ),
        _PP_CustomAlertDialog(
            content = "This is an example of an alert dialog with buttons.",
        ),
    ).asSequence()
}
