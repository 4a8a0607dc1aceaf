/*
 * Builds the VerifyUser request body: the user fields are packed into a parameter string, passed
 * through umsMessageEncrypt, and sent as the token beside the company value.
 */
package com.talrotia.app.utrade.shared.api.ums.login

import com.talrotia.app.utrade.shared.api.ums.UmsRequestParameter
import com.talrotia.app.utrade.shared.api.ums.umsMessageEncrypt

data class VerifyUserRequestParameter(
    val company: String,
    val iqLogin: String,
    val timestamp: String,
) : UmsRequestParameter() {

    override val requestArguments: List<String?>
        get() = emptyList()

    /**
     * Computed on each access; channel and services are fixed, while iqLogin and timestamp vary
     * per call.
     */
    override val requestBody: String
        get() = UmsRequestParameter.createRequestParams(
            mapOf(
                "company" to company,
                "token" to umsMessageEncrypt(
                    UmsRequestParameter.createRequestParams(
                        mapOf(
                            "userId" to iqLogin,
                            "channel" to "WEB",
                            "services" to "MOBILE",
                            "timestamp" to timestamp,
                        )
                    )
                )
            )
        )
}
