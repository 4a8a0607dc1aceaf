/*
 * Yields four preview sizes, 12, 24, 36 and 48 dp, each wrapped in _PP_UnrestrictedIconButton.
 */
package com.talrotia.app.utrade.compose.button

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

class _PPP_UnrestrictedIconButton : PreviewParameterProvider<_PP_UnrestrictedIconButton> {
    override val values = sequenceOf(12, 24, 36, 48)
        .map { it.dp }
        .map(::_PP_UnrestrictedIconButton)
}
