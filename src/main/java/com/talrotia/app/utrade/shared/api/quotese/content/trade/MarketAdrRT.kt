/*
 * A singleton MarketAdr subclass whose only change is the endpoint, the real-time ADR page under
 * the content path.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketAdrRT : MarketAdr() {
    /**
     * Recomputed on every read from the current build variant's domain.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/mkt_adr.php"
}
