/*
 * Singleton endpoint for notice history. Its URL is recomputed on each read as the current build
 * variant's Ayers domain plus "notice/history", and replies decode with
 * GetNoticeHistoryResponseData's generated serializer.
 */
package com.talrotia.app.utrade.shared.api.ayers

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.serialization.DeserializationStrategy

object GetNoticeHistory : AyersApi<GetNoticeHistoryRequestParameter, GetNoticeHistoryResponseData>() {

    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.ayersApiDomain + "notice/history"

    override val responseJsonDeserializer: DeserializationStrategy<GetNoticeHistoryResponseData>
        get() = GetNoticeHistoryResponseData.serializer()

}
