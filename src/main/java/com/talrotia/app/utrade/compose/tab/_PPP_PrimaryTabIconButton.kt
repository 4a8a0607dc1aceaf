/*
 * Supplies icon-button previews that pair every tab style with each of two drawable ids. With the
 * style as the outer loop, three styles times two icons gives six values. The list is built once,
 * eagerly, when the provider is created, and is then exposed as a sequence.
 */
package com.talrotia.app.utrade.compose.tab

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.talrotia.app.utrade.shared.resource.SR

class _PPP_PrimaryTabIconButton : PreviewParameterProvider<_PP_PrimaryTabIconButton> {
    override val values: Sequence<_PP_PrimaryTabIconButton> =
        run {
            val drawableResIds = listOf(SR.images.settings_3_line.drawableResId, SR.images.function_line.drawableResId)
            buildList(PrimaryTabStyle.entries.size * drawableResIds.size) {
                PrimaryTabStyle.entries.forEach { tabStyle ->
                    drawableResIds.forEach { drawableResId ->
                        add(_PP_PrimaryTabIconButton(tabStyle, drawableResId))
                    }
                }
            }.asSequence()
        }
}
