/*
 * Defines the US news list endpoint. Its URL joins the current build variant's news domain with
 * us_news_list.php, and its responses decode as NewsListDataStruct.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import kotlinx.serialization.DeserializationStrategy

object NewsUsList: MContentApi<NewsUsListRequestParameter, NewsListDataStruct>() {
    /**
     * The domain is read on each access, so the URL follows whichever build variant is current.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.mContentNewsApiDomain + "us_news_list.php"
    override val responseJsonDeserializer: DeserializationStrategy<NewsListDataStruct>
        get() = NewsListDataStruct.serializer()
}
