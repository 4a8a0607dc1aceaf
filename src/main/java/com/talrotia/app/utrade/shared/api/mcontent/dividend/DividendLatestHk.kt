/*
 * Binds the HK dividend request to its endpoint and to the decoder for its response.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.serialization.DeserializationStrategy

object DividendLatestHk : DividendLatest<DividendLatestHKResponseData, DividendLatestHKEntry>() {
    /**
     * The URL is rebuilt from the current build variant's domain on each read, so it follows
     * whichever variant is active.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.mContentApiDomain}dividend.php"

    override val responseJsonDeserializer: DeserializationStrategy<DividendLatestHKResponseData>
        get() = DividendLatestHKResponseData.serializer()
}
