/*
 * Serializable UmsResponseData payload whose fields all default to null, so keys missing from the
 * input decode as null.
 */
package com.talrotia.app.utrade.shared.api.model

import com.talrotia.app.utrade.shared.api.ums.UmsResponseData
import kotlinx.serialization.Serializable

@Serializable
open class VerifyUserResponseStruct(
    val productid: String? = null,
    val compid: String? = null,
    val serverip: String? = null,
    val userid: String? = null,
    val timestamp: String? = null,
    val token: String? = null
) : UmsResponseData()
