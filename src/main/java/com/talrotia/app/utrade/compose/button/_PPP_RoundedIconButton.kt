/*
 * Yields one preview parameter per ButtonStyle entry, in declaration order, each wrapped in
 * _PP_RoundedIconButton.
 */
package com.talrotia.app.utrade.compose.button

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.talrotia.app.utrade.compose.style.ButtonStyle

class _PPP_RoundedIconButton : PreviewParameterProvider<_PP_RoundedIconButton> {
    override val values = ButtonStyle.entries
        .map { _PP_RoundedIconButton(it) }
        .asSequence()
}
