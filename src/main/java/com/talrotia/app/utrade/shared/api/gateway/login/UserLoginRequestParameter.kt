/*
 * Supplies the UserLogin arguments as an ordered list of strings. The timestamp is built on every
 * read of the list.
 */
package com.talrotia.app.utrade.shared.api.gateway.login

import com.talrotia.app.shared.codec.urlencoder.urlEncode
import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class UserLoginRequestParameter(
        val loginToken: String,
        val password: String,
        val language: String,
        val deviceId: String,
        val channel: String
) : GatewayRequestParameter(true) {
    /**
     * Only password, language and channel go through urlEncode; loginToken and deviceId go as
     * given. Two reads can carry different timestamps.
     */
    override val requestArguments: List<String>
        get() = listOf(
                loginToken,
                password.urlEncode(),
                language.urlEncode(),
                deviceId,
                channel.urlEncode(),
                GatewayRequestParameter.createTimestamp()
        )
}
