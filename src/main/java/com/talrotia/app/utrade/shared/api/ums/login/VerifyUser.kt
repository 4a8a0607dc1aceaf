/*
 * Defines a POST endpoint that verifies a user against the UMS domain of the current build
 * variant, decoding the reply as a list and keeping only its first entry.
 */
package com.talrotia.app.utrade.shared.api.ums.login

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.model.VerifyUserResponseStruct
import com.talrotia.app.utrade.shared.api.ums.UmsApi
import com.talrotia.app.utrade.shared.util.log
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.decodeFromString

object VerifyUser :
    UmsApi<VerifyUserRequestParameter, VerifyUserResponseStruct>(HttpApi.HttpMethod.POST) {
    /**
     * Rebuilt on each access, so the URL always follows whichever build variant is current.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.umsApiDomain}User/VerifyUser"
    override val responseJsonDeserializer: DeserializationStrategy<VerifyUserResponseStruct>
        get() = VerifyUserResponseStruct.serializer()

    // The response is a JSON array; only its first element is used.
    override val responseDeserializer: (responseString: String) -> VerifyUserResponseStruct?
        get() = { responseString ->
            try {
                // An empty array yields null through firstOrNull rather than throwing.
                defaultJsonDecoder.decodeFromString<List<VerifyUserResponseStruct>>(responseString).firstOrNull()
            } catch (e: Exception) {
                if (UtradeSharedModuleBuildVariant.current.isLoggingEnabled) {
                    e.message.log(TAG)
                }
                // Any decoding failure ends here, so callers get null for both malformed and empty
                // replies.
                null
            }
        }
}
