/*
 * Binds the trans chart API to its content_dl endpoint path under the current build variant's
 * Quotese domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteTransChartDL : QuoteTransChart() {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content_dl/trade/quoteTransChart.php"
}
