/*
 * Points the shared content API at news_list.php under the current build variant's news domain.
 * Its query comes from NewsListRequestParameter, and replies decode into NewsListDataStruct.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import kotlinx.serialization.DeserializationStrategy

object NewsList :
    MContentApi<NewsListRequestParameter, NewsListDataStruct>() {

    /**
     * The getter re-reads the build variant on each access.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.mContentNewsApiDomain + "news_list.php"
    override val responseJsonDeserializer: DeserializationStrategy<NewsListDataStruct>
        get() = NewsListDataStruct.serializer()

}
