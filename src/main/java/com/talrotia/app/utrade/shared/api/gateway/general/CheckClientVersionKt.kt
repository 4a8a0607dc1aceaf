/*
 * Holds a file-private channel constant equal to the request's default channel.
 */
@file:JvmName("CheckClientVersionKt")

package com.talrotia.app.utrade.shared.api.gateway.general

private const val CHANNEL: String = "ANP"
