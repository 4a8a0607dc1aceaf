/*
 * Sets up the dividend lookup for US stocks by supplying the endpoint URL and the serializer that
 * decodes the reply into US response data.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.serialization.DeserializationStrategy

/**
 * Dividend API for US stocks.
 */
object DividendStockUs
    : DividendStock<DividendStockUSResponseData, DividendStockUSEntry>() {

    // The getter runs on each read, so the URL follows the current build variant's domain.
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.mContentApiDomain}us_quote_dividend.php"

    override val responseJsonDeserializer: DeserializationStrategy<DividendStockUSResponseData>
        get() = DividendStockUSResponseData.serializer()

}
