/*
 * Binds the generic latest-dividend API to the US market by giving its endpoint URL and the
 * serializer for its response data.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.serialization.DeserializationStrategy

object DividendLatestUs : DividendLatest<
    DividendLatestUSResponseData,
    DividendLatestUSEntry,
>() {
    /**
     * A getter, so the domain is read from the current build variant on each access.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.mContentApiDomain + "us_market_dividend.php"
    override val responseJsonDeserializer: DeserializationStrategy<DividendLatestUSResponseData>
        get() = DividendLatestUSResponseData.serializer()
}
