/*
 * Sealed type for gateway response codes; ReturnCode implements it.
 */
package com.talrotia.app.utrade.shared.api.gateway

internal sealed interface ResponseCode : GatewayApiValue
