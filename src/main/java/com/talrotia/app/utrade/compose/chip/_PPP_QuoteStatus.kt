/*
 * Gives previews thirteen IQuoteIndicator values directly, without a wrapper type, covering each
 * indicator kind the list names.
 */
package com.talrotia.app.utrade.compose.chip

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_QuoteStatus : PreviewParameterProvider<IQuoteIndicator> {
    /**
     * Each month and 52-week high or low indicator appears once with false and once with true, so
     * both states of its flag get rendered; the reminder carries a sample text.
     */
    override val values: Sequence<IQuoteIndicator> =
        sequenceOf(

            IQuoteIndicator.EventReminderData("最新業績"),
            IQuoteIndicator.SuspendIndicatorData,
            IQuoteIndicator.MonthHighIndicatorData(false),
            IQuoteIndicator.MonthHighIndicatorData(true),
            IQuoteIndicator.MonthLowIndicatorData(false),
            IQuoteIndicator.MonthLowIndicatorData(true),
            IQuoteIndicator.Week52HighIndicatorData(false),
            IQuoteIndicator.Week52HighIndicatorData(true),
            IQuoteIndicator.Week52LowIndicatorData(false),
            IQuoteIndicator.Week52LowIndicatorData(true),
            IQuoteIndicator.VcmIndicatorData,
            IQuoteIndicator.CasIndicatorData,
            IQuoteIndicator.PosIndicatorData,
        )
}
