package com.talrotia.app.utrade.feature.market.common.compose.etf

/**
 * One chip label for the EtfChip previews.
 */
data class _PP_EtfChip(val text: String)
