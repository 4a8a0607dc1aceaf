/*
 * Binds the news detail endpoint to the MContent API by supplying its URL and the deserializer
 * that turns the JSON reply into NewsDetailDataStruct.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import kotlinx.serialization.DeserializationStrategy

internal object NewsDetail : MContentApi<
        NewsDetailRequestParameter,
        NewsDetailDataStruct
        >() {

    // The getter rebuilds the URL on every read from the current build variant's news domain,
    // joining the file name with no separator added.
    override val baseUrl: String
        get() =
            UtradeSharedModuleBuildVariant.current.mContentNewsApiDomain +
                    "news_detail.php"

    override val responseJsonDeserializer: DeserializationStrategy<NewsDetailDataStruct>
        get() = NewsDetailDataStruct.serializer()

}
