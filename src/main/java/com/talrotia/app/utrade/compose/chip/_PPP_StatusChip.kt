/*
 * Supplies six StatusChip preview cases, each pairing a label with a color resource id that the
 * preview resolves through colorResource.
 */
package com.talrotia.app.utrade.compose.chip

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.talrotia.app.utrade.shared.resource.SR

class _PPP_StatusChip : PreviewParameterProvider<_PP_StatusChip> {
    /**
     * Only the last two cases pass a drawable id, so they exercise the icon path. Labels range
     * from four characters to a long phrase to test the single-line layout.
     */
    override val values: Sequence<_PP_StatusChip> =
        sequenceOf(
            _PP_StatusChip("SGX" , SR.colors.accent_brand_secondary.resourceId),
            _PP_StatusChip("1mH" , SR.colors.text_up.resourceId),
            _PP_StatusChip("52wL" , SR.colors.text_down.resourceId),
            _PP_StatusChip("Latest Dividend" , SR.colors.accent_orange.resourceId),
            _PP_StatusChip("Real Time Data" , SR.colors.accent_blue.resourceId ,SR.images.flashlight_line.drawableResId ),
            _PP_StatusChip("Data Delayed 15 Min.", SR.colors.accent_brand_secondary.resourceId,SR.images.time_line.drawableResId),
        )
}
