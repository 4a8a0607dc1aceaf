/*
 * Holds the decoded fields of a company verification reply; each field defaults to null, so a
 * reply missing any key still decodes.
 */
package com.talrotia.app.utrade.shared.api.ums.login

import com.talrotia.app.utrade.shared.api.ums.UmsResponseData
import kotlinx.serialization.Serializable

@Serializable
class VerifyCompanyResponseStruct(
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val returnCode: String? = null,
    val returnMessage: String? = null,
    val status: String? = null,
    val mobile: String? = null
) : UmsResponseData()
