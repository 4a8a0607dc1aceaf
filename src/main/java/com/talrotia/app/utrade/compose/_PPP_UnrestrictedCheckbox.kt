/*
 * Produces checkbox preview parameters for sizes 12, 24, 36 and 48 dp, each wrapped in
 * _PP_UnrestrictedCheckbox.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

class _PPP_UnrestrictedCheckbox : PreviewParameterProvider<_PP_UnrestrictedCheckbox> {
    override val values =
        sequenceOf(12, 24, 36, 48)
            .map { it.dp }
            .map { size -> _PP_UnrestrictedCheckbox(size) }
}
