/*
 * Describes the popularity list endpoint. The URL is the build variant's content domain with a
 * fixed script name appended, and replies are decoded by the response data serializer.
 */
package com.talrotia.app.utrade.shared.api.mcontent.hot_stock

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import kotlinx.serialization.DeserializationStrategy

object PopularityListHk :
    MContentApi<PopularityListHkRequestParameter, PopularityListHkResponseData>() {

    /**
     * A getter rather than a stored value, so the domain is read from
     * UtradeSharedModuleBuildVariant.current each time.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.mContentApiDomain +
            "popularity_list.php"

    override val responseJsonDeserializer: DeserializationStrategy<PopularityListHkResponseData>
        get() = PopularityListHkResponseData.serializer()

}
