/*
 * Request parameter that carries a single token.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

import com.talrotia.app.utrade.shared.api.gateway2.Gateway2RequestParameter

data class DeleteDeviceServletRequestParameter(
    val token: String?
) : MobileInfoServletRequestParameter() {

    /**
     * A null token is sent as an empty string, so the token key is always present in the request.
     */
    override val requestBody: String
        get() = Gateway2RequestParameter.createRequestParams(
            mapOf("token" to (token ?: ""))
        )
}
