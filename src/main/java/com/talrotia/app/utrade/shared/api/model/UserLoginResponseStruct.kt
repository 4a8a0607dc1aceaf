/*
 * Models a gateway login reply decoded with kotlinx.serialization, adding session, client,
 * exchange and software-token fields to the base error and return codes. Its helpers turn token
 * fields into booleans that are false on null.
 */
package com.talrotia.app.utrade.shared.api.model

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so replies missing keys still decode.
 */
@Serializable
open class UserLoginResponseStruct(
	override val errorCode: String? = null,
	override val errorMessage: String? = null,
	override val returnCode: String? = null,
	override val returnMessage: String? = null,
	val sessionId: String? = null,
	val clientId: String? = null,
	val clientName: String? = null,
	val accountId: String? = null,
	val iqLogin: String? = null,
	val userCode: String? = null,
	val forceChangePwd: String? = null,
	val tradeDate: String? = null,
	val goodTillDates: String? = null,
	val firstLogin: String? = null,
	val clientList: List<ClientListModel>? = null,
	val exchangeList: List<ExchangeModel>? = null,
	val notification: NotificationModel? = null,
	val twoFactorMode: String? = null,
	val swtoken_activate: String? = null,
	val swtoken_activate_expiry_date: String? = null,
	val swtoken_activation_date: String? = null
) : GatewayResponseData() {
	/**
	 * True only for "Y" in either case; other text or null gives false.
	 */
	fun isTokenActivated(): Boolean = swtoken_activate?.equals("Y", ignoreCase = true) ?: false

	/**
	 * Length alone decides: 9 or more characters pass, 8 fail.
	 */
	fun isValidTokenActivateExpiryDate(): Boolean = swtoken_activate_expiry_date?.let { it.length > 8 } ?: false

	/**
	 * Same length rule, for the activation date.
	 */
	fun isValidTokenActivationDate(): Boolean = swtoken_activation_date?.let { it.length > 8 } ?: false
}
