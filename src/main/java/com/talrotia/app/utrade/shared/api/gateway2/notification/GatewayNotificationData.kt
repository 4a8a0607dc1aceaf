/*
 * Models one gateway notification for kotlinx.serialization: three headline objects plus the date,
 * typeId, pid and msgKey strings.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON lacking any key still decodes; the headlines are read from
 * the keys msgTC, msgSC and msgEng.
 */
@Serializable
data class GatewayNotificationData(
	val date: String? = null,
	@SerialName("msgTC")
	val tcHeadline: GatewayNotificationHeadlineData? = null,
	@SerialName("msgSC")
	val scHeadline: GatewayNotificationHeadlineData? = null,
	@SerialName("msgEng")
	val engHeadline: GatewayNotificationHeadlineData? = null,
	val typeId: String? = null,
	val pid: String? = null,
	val msgKey: String? = null,
)
