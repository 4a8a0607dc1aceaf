/*
 * Configures an MContentApi for related news by supplying the endpoint URL and the serializer that
 * decodes its RelatedNewsDataStruct response.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import kotlinx.serialization.DeserializationStrategy

object RelatedNews : MContentApi<RelatedNewsRequestParameter, RelatedNewsDataStruct>() {
    /**
     * The getter builds the URL on each read, so it follows the current build variant, and appends
     * the file name directly to the configured domain.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.mContentNewsApiDomain}news_related.php"

    override val responseJsonDeserializer: DeserializationStrategy<RelatedNewsDataStruct>
        get() = RelatedNewsDataStruct.serializer()
}
