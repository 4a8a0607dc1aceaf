/*
 * Defines the LabCI token call as a GET with no arguments, decoded into
 * LabCiAuthTokenLoginResponseData.
 */
package com.talrotia.app.utrade.shared.api.lab_ci

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.serialization.DeserializationStrategy

/**
 * Gets the token that [LabCiGlobalIndex] sends with its quotes request.
 */
internal object LabCiAuthTokenLogin : LabCiApi<LabCiAuthTokenLoginRequestParameter, LabCiAuthTokenLoginResponseData>(
    httpMethod = HttpApi.HttpMethod.GET
) {
    /**
     * A getter rather than a stored value, so the host is read from the stubs property on each
     * call.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.labCiApiDomain}auth/token"

    override val responseJsonDeserializer: DeserializationStrategy<LabCiAuthTokenLoginResponseData>
        get() = LabCiAuthTokenLoginResponseData.serializer()
}
