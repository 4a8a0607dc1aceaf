/*
 * Points the simple market index API at its collapse endpoint under the current quote domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketIndexSimpleRT : MarketIndexSimple() {
    /**
     * A getter rather than a stored value, so the domain is reread from the current build variant
     * on every access.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/mkt_indexCollapse.php"
}
