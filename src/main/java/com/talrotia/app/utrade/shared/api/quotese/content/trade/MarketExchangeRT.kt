/*
 * Points the MarketExchange API at content/trade/mkt_exchange.php under the current build
 * variant's Quotese domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketExchangeRT : MarketExchange() {
    /**
     * A getter, so the domain is read again on each access.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/mkt_exchange.php"
}
