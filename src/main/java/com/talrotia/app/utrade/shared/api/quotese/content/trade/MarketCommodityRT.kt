/*
 * A singleton MarketForexBase subclass that only overrides the endpoint, pointing at the commodity
 * page under the plain content path.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketCommodityRT : MarketForexBase() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/mkt_commodity.php"
}
