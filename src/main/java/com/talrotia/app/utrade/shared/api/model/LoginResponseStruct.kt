/*
 * Holds the decoded reply to a login request as a kotlinx.serialization model, with the four error
 * and return fields overriding members of GatewayResponseData and the rest carrying session, quote
 * and authentication values.
 */
package com.talrotia.app.utrade.shared.api.model

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a payload that leaves out any key still
 * decodes, with that property null. The class is open, so subclasses can add fields to the reply.
 */
@Serializable
open class LoginResponseStruct(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    val sessionId: String? = null,
    val ettSessionId: String? = null,
    val clientId: String? = null,
    val tradeDate: String? = null,
    val firstLogin: String? = null,
    val pwdExpDays: String? = null,
    val supportedExch: List<String>? = null,
    val supportedOrderType: List<String>? = null,
    val quoteId: String? = null,
    val quotePwd: String? = null,
    val url: String? = null,
    val authToken: String? = null,
    val ccds: String? = null,
    val modules: List<Int>? = null,
    val settleCcyMode: String? = null,
    val tfAuthStatus: String? = null,
    val authTimeoutDuration: Int? = null,
    val totpPrefix: String? = null,
    val authType: String? = null,
    val isRegDevice: String? = null,
    val pwdRemindDays: Int? = null,
    val userId: String? = null,
    val userPackage: String? = null,
    val quoteComp: String? = null,
    val quoteUrl: String? = null,
    val quoteMultiUrl: String? = null,
    val quoteToken: String? = null,
    val quoteLoginToken: String? = null,
    val quoteBrowserTrigger: String? = null,
    val passwordExt: String? = null,
) : GatewayResponseData()
