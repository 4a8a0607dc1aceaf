/*
 * Supplies one sample label to the EtfChip preview, so each theme variant renders a single chip.
 */
package com.talrotia.app.utrade.feature.market.common.compose.etf

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_EtfChip : PreviewParameterProvider<_PP_EtfChip> {
    override val values = listOf(
        _PP_EtfChip(
            text = "Hang Seng Index",
        ),
    ).asSequence()
}
