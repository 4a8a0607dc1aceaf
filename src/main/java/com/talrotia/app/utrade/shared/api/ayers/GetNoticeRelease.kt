/*
 * Sets up the notice release call by pairing its request parameter type with the response type
 * decoded from its JSON.
 */
package com.talrotia.app.utrade.shared.api.ayers

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.serialization.DeserializationStrategy

object GetNoticeRelease : AyersApi<GetNoticeReleaseRequestParameter, GetNoticeReleaseResponseData>() {

    /**
     * Recomputed on each access from the current build variant; no separator is inserted, so the
     * domain string must supply it.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.ayersApiDomain}notice/release"

    override val responseJsonDeserializer: DeserializationStrategy<GetNoticeReleaseResponseData>
        get() = GetNoticeReleaseResponseData.serializer()
}
