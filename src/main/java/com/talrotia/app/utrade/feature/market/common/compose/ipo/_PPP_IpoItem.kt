/*
 * Supplies two sample IPO rows to Compose previews; they differ only in the lot label, one plain
 * text and one written as an escaped character.
 */
package com.talrotia.app.utrade.feature.market.common.compose.ipo

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_IpoItem : PreviewParameterProvider<_PP_IpoItem> {

    /**
     * Each element of this sequence yields one preview instance.
     */
    override val values = listOf(
        _PP_IpoItem(
            title = "02442 EASY SMART GP 0",
            industry = "Construction",
            lotToPrice = "1 Lot" to "$2,787.83",
            ),
        _PP_IpoItem(
            title = "02442 EASY SMART GP 0",
            industry = "Construction",
            lotToPrice = "1\u624b" to "$2,787.83",
            ),
    ).asSequence()
}
