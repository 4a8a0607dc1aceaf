/*
 * Lists the capital-flow screen's tabs, each carrying the string resource id of its title.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow

import com.talrotia.app.utrade.shared.resource.SR

enum class QuoteCapitalFlowTab(val titleRes: Int) {
    CAPITAL_FLOW(SR.strings.quote_capital_flow_title_capital_flow.resourceId),
    CHART(SR.strings.quote_capital_flow_title_chart.resourceId),
    TURNOVER(SR.strings.quote_capital_flow_title_turnover.resourceId),
    ;

    companion object {
        /**
         * Holds the three tabs in declaration order, created once on first read.
         */
        val tabs by lazy { listOf(CAPITAL_FLOW, CHART, TURNOVER) }
    }
}
