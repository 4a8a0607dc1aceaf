/*
 * Holds the session-verification reply, whose error and return code and message fields each fall
 * back to null when missing.
 */
package com.talrotia.app.utrade.shared.api.ums.login

import com.talrotia.app.utrade.shared.api.ums.UmsResponseData
import kotlinx.serialization.Serializable

@Serializable
class VerifySessionResponseData(
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val returnCode: String? = null,
    val returnMessage: String? = null,
) : UmsResponseData()
