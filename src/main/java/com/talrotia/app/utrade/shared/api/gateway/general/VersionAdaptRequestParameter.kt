/*
 * Holds the login id and API version for a VersionAdapt request, handed to the gateway in that
 * order.
 */
package com.talrotia.app.utrade.shared.api.gateway.general

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class VersionAdaptRequestParameter(
    var loginId: String,
    var apiVersion: String
) : GatewayRequestParameter(true) {

    override val requestArguments: List<String>
        get() {
            return listOf(loginId, apiVersion)
        }
}
