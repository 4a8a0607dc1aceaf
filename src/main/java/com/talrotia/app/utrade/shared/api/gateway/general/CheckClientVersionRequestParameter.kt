/*
 * Builds the client version check request; channel and version have defaults, while imei must
 * always be supplied.
 */
package com.talrotia.app.utrade.shared.api.gateway.general

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildConfig
import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class CheckClientVersionRequestParameter(
    var clientChannel: String = "ANP",
    var clientVersion: String = UtradeSharedModuleBuildConfig.APP_VERSION_NAME,
    val imei: String
) : GatewayRequestParameter(false) {

    /**
     * Order matters: arguments are sent positionally as channel, version, imei.
     */
    override val requestArguments: List<String> get() = listOf(clientChannel, clientVersion, imei)

}
