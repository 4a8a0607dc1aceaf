/*
 * Forex endpoint under content. It shares MarketForexBase parsing, and its URL is rebuilt from the
 * build variant's domain on each read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object MarketForexRT : MarketForexBase() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/mkt_forex.php"
}
