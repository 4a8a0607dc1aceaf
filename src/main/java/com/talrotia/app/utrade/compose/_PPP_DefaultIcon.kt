/*
 * Supplies three drawable resource ids, each wrapped in _PP_DefaultIcon, as preview parameters, so
 * an icon preview is rendered once per id.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.talrotia.app.utrade.shared.resource.SR

class _PPP_DefaultIcon : PreviewParameterProvider<_PP_DefaultIcon> {
    override val values =
        sequenceOf(
            _PP_DefaultIcon(SR.images.search_line.drawableResId),
            _PP_DefaultIcon(SR.images.home_4_fill.drawableResId),
            _PP_DefaultIcon(SR.images.home_4_line.drawableResId),
        )
}
