/*
 * Supplies preview cases for the quotation status chip by wrapping each of six
 * QuotationStatusChipStyle values in a _PP_QuotationStatusChip.
 */
package com.talrotia.app.utrade.compose.chip

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_QuotationStatusChip : PreviewParameterProvider<_PP_QuotationStatusChip> {
    /**
     * List order sets preview order; the count variant gets the three-character "888" as its
     * sample count.
     */
    override val values: Sequence<_PP_QuotationStatusChip> =
        listOf(
            QuotationStatusChipStyle.STREAMING,
            QuotationStatusChipStyle.REAL_TIME,
            QuotationStatusChipStyle.REAL_TIME_WITH_COUNT("888"),
            QuotationStatusChipStyle.REAL_TIME_SMALL,
            QuotationStatusChipStyle.DELAYED_15_MIN,
            QuotationStatusChipStyle.DELAYED_15_MIN_SMALL

        ).map { _PP_QuotationStatusChip(it) }.asSequence()

}
