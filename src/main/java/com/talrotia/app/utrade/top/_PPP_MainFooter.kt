/*
 * Feeds Compose previews two footer parameter sets, the true flag first and then the false flag.
 */
package com.talrotia.app.utrade.top

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_MainFooter : PreviewParameterProvider<_PP_MainFooter> {
    override val values: Sequence<_PP_MainFooter> = sequenceOf(
        _PP_MainFooter(true),
        _PP_MainFooter(false)
    )
}
