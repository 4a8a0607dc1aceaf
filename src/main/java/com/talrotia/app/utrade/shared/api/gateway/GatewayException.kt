/*
 * Sealed hierarchy of gateway failures, each carrying an optional error code and message; the
 * Exception superclass gets no message of its own.
 */
package com.talrotia.app.utrade.shared.api.gateway

internal sealed class GatewayException(
    open val errorCode: String?,
    open val errorMessage: String? = null,
) : Exception() {
    data object SessionExpiredException : GatewayException(errorCode = "RTN00003")

    data class CustomGatewayException(
        override val errorCode: String?,
        override val errorMessage: String?,
    ) : GatewayException(errorCode, errorMessage)
}
