/*
 * Describes a POST session-verification call, tying its request parameters to the response type
 * that replies decode into.
 */
package com.talrotia.app.utrade.shared.api.ums.login

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.ums.UmsApi
import kotlinx.serialization.DeserializationStrategy

object VerifySession : UmsApi<VerifySessionRequestParameter, VerifySessionResponseData>(HttpApi.HttpMethod.POST) {

    override val baseUrl: String
        get() {
            // Read afresh on each access from the current build variant; the domain is joined to
            // the path with no separator added.
            return "${UtradeSharedModuleBuildVariant.current.umsApiDomain}VerifySession.do"
        }

    override val responseJsonDeserializer: DeserializationStrategy<VerifySessionResponseData>
        get() {
            return VerifySessionResponseData.serializer()
        }
}
