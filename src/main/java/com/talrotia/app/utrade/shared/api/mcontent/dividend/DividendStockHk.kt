/*
 * Binds DividendStock to the HK response model by supplying its JSON decoder and its request URL.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.serialization.DeserializationStrategy

object DividendStockHk : DividendStock<DividendStockHKResponseData, DividendStockHKEntry>() {
    override val responseJsonDeserializer: DeserializationStrategy<DividendStockHKResponseData>
        get() = DividendStockHKResponseData.serializer()

    /**
     * Rebuilt from the current build variant on each access, with no separator added before the
     * file name.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.run {
            "${mContentApiDomain}compdividend.php"
        }
}
