package com.talrotia.app.utrade.feature.quote.financials

import com.talrotia.app.utrade.shared.resource.SR

/**
 * Tab entries for the quote Financials screen.
 */
enum class QuoteFinancialsTab(
    val titleTextId: Int,
) {
    /**
     * Entries store string resource ids, not text.
     */
    SUMMARY(SR.strings.quote_financials_summary.resourceId),
    STATEMENT(SR.strings.quote_financials_statement.resourceId),
    RATIO(SR.strings.quote_financials_ratio.resourceId),
    DIVIDEND(SR.strings.quote_financials_dividend.resourceId);

    /**
     * tabsForHk is built on first access and lists every entry in declaration order.
     */
    companion object {
        /**
         * Tabs shown for Hong Kong stocks.
         */
        val tabsForHk by lazy { listOf(SUMMARY, STATEMENT, RATIO, DIVIDEND) }
    }
}
