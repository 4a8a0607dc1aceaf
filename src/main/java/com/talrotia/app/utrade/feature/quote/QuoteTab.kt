/*
 * Defines the quote page tabs, each tied to the string resource id of its title, plus fixed tab
 * lists for the kinds named in the companion. Every list keeps OVERVIEW first and otherwise
 * follows declaration order.
 */
package com.talrotia.app.utrade.feature.quote

import com.talrotia.app.utrade.shared.resource.SR

enum class QuoteTab(
    val titleTextId: Int,
) {
    OVERVIEW(SR.strings.quote_overview.resourceId),
    BROKER_QUEUE(SR.strings.quote_broker_queue.resourceId),
    CAPITAL_FLOW(SR.strings.quote_capital_flow.resourceId),

    ABOUT(SR.strings.quote_about.resourceId),
    FINANCIALS(SR.strings.quote_financials.resourceId),
    NEWS(SR.strings.quote_news.resourceId),
    COMPARISON(SR.strings.quote_comparison.resourceId),

    ANALYST_RATING(SR.strings.quote_analyst_rating.resourceId),
    DISCLOSURE_OF_INTEREST(SR.strings.quote_disclosure_interest.resourceId),
    FUND_RAISING(SR.strings.quote_fund_raising.resourceId),
    SHARE_REPURCHASE(SR.strings.quote_share_repurchase.resourceId),
    SHORT_SELL(SR.strings.quote_short_sell.resourceId),
    WARRANT_CBBC(SR.strings.quote_warrant_cbbc.resourceId),
    ;

    companion object {
        /**
         * Each list is built once, on first read, by lazy. The HK stock list holds all thirteen
         * tabs. The ETF list drops FINANCIALS, ANALYST_RATING and the interest, fund raising and
         * repurchase tabs.
         */
        val tabsForHkStock by lazy {
            listOf(OVERVIEW, BROKER_QUEUE, CAPITAL_FLOW, ABOUT, FINANCIALS, NEWS, COMPARISON, ANALYST_RATING, DISCLOSURE_OF_INTEREST, FUND_RAISING, SHARE_REPURCHASE, SHORT_SELL, WARRANT_CBBC)
        }
        val tabsForHkEtf by lazy {
            listOf(OVERVIEW, BROKER_QUEUE, CAPITAL_FLOW, ABOUT, NEWS, COMPARISON, SHORT_SELL, WARRANT_CBBC)
        }
        val tabsForHkWarrant by lazy {
            listOf(OVERVIEW, BROKER_QUEUE, CAPITAL_FLOW, NEWS)
        }
        val tabsForA by lazy {
            listOf(OVERVIEW)
        }
        /**
         * Six tabs, with none of the broker queue, capital flow, short sell or warrant tabs.
         */
        val tabsForUs by lazy {
            listOf(OVERVIEW, ABOUT, FINANCIALS, NEWS, COMPARISON, ANALYST_RATING)
        }
    }
}
