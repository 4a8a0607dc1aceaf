/*
 * Carries the fields sent to verify a session, mapping each one to the request key it is sent
 * under.
 */
package com.talrotia.app.utrade.shared.api.ums.login

import com.talrotia.app.utrade.shared.api.ums.UmsRequestParameter

data class VerifySessionRequestParameter(
    val company: String,
    val iqLogin: String,
    val timestamp: String,
    val sessionTimeout: Int
) : UmsRequestParameter() {

    override val requestBody: String
        get() {
            // The integer timeout is turned into text here, since every value in this map is a
            // string.
            return createRequestParams(mapOf(
                "Company" to company,
                "Userid" to iqLogin,
                "LOGIN_TIMESTAMP" to timestamp,
                "sessionTimeout" to sessionTimeout.toString()
            ))
        }

    override val requestArguments: List<String>
        get() {
            return emptyList()
        }
}
