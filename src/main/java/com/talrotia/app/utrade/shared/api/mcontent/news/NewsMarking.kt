/*
 * Points the shared content API at news_marking.php under the current build variant's news domain
 * and decodes replies with the NewsMarkingDataStruct serializer.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import kotlinx.serialization.DeserializationStrategy

object NewsMarking :
    MContentApi<NewsMarkingRequestParameter, NewsMarkingDataStruct>() {
    /**
     * The getter re-reads the build variant on each access, so the URL follows the current one.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.mContentNewsApiDomain + "news_marking.php"
    override val responseJsonDeserializer: DeserializationStrategy<NewsMarkingDataStruct>
        get() = NewsMarkingDataStruct.serializer()
}
