/*
 * Supplies one preview value per ButtonStyle entry, in declaration order, by wrapping each entry
 * in _PP_ButtonStyle.
 */
package com.talrotia.app.utrade.compose.style

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_ButtonStyle : PreviewParameterProvider<_PP_ButtonStyle> {
    override val values: Sequence<_PP_ButtonStyle> =
        ButtonStyle.entries.map { _PP_ButtonStyle(it) }.asSequence()
}
