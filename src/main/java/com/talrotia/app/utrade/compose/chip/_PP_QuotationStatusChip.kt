/*
 * Wraps one QuotationStatusChipStyle as a single preview parameter value.
 */
package com.talrotia.app.utrade.compose.chip

data class _PP_QuotationStatusChip(
    val style: QuotationStatusChipStyle,
)
