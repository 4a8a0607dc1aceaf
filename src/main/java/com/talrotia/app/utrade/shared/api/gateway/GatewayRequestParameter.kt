/*
 * Builds a gateway request body from the arguments a subclass supplies. The arguments are joined
 * with pipes and, when the constructor flag asks for it, passed through gatewayMessageEncrypt;
 * both forms are logged if the build variant enables logging. No URL query parameters are sent.
 */
package com.talrotia.app.utrade.shared.api.gateway

import com.talrotia.app.shared.api.http.HttpApiRequestParameter
import com.talrotia.app.shared.util.now
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.util.log

abstract class GatewayRequestParameter(val isRequireEncryption: Boolean) : HttpApiRequestParameter() {
    override val urlQueryParameters: Map<String, String>?
        get() = null

    abstract val requestArguments: List<String?>

    override val requestBody: String
        get() {
                // Nulls become empty fields, so ["A", null, "B"] yields "A||B" and each field
                // keeps its position.
                val plaintext = requestArguments.joinToString(separator = "|") { it.orEmpty() }
                if (isRequireEncryption) {
                    val ciphertext = gatewayMessageEncrypt(plaintext)
                    if (UtradeSharedModuleBuildVariant.current.isLoggingEnabled) {
                        "Plaintext: $plaintext".log(tag = "GatewayApi")
                        "Ciphertext: $ciphertext".log(tag = "GatewayApi")
                    }
                    return ciphertext
                } else {
                    return plaintext
                }
            }

        /**
         * Gives subclasses the string form of Long.now.
         */
        companion object {
            @JvmStatic
            protected fun createTimestamp(): String = Long.now.toString()
        }
}
