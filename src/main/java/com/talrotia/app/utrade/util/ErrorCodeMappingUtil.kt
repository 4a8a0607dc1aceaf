package com.talrotia.app.utrade.util

import android.content.Context
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.login.GatewayLoginErrorCode
import dev.icerock.moko.resources.StringResource

/**
 * Util class for mapping errorCode to its message.
 * Use it only when the message is from client side(not come from gateway/web). i.e. default error message is RTN_UNKNOWN, instead of service not available
 */
object ErrorCodeMappingUtil {
    /**
     * Get default error message.
     * Use this when the errorCode is from client side.
     * It will only return errorCode's matching string, if no matching found, RTN_UNKNOWN message would be returned instead
     */
    fun getErrorMessage(context: Context, errorCode: String?, errorMessage: String?, defaultMessage: String = SR.strings.RTN_UNKNOWN.getString(context)): String {
        // Failures in the resource lookups fall back to defaultMessage. defaultMessage itself is
        // evaluated before this block, so a failure there is not caught.
        return runCatching {
            // A non-empty errorMessage always wins over errorCode. An empty string is treated as
            // absent.
            errorMessage?.takeUnless { it.isEmpty() }
                ?: if (errorCode.isNullOrEmpty()) {
                    context.getString(SR.strings.RTN_UNKNOWN.resourceId)
                } else mapErrorCode(context, errorCode) ?: SR.strings.RTN_UNKNOWN.getString(context)
        }.getOrNull() ?: defaultMessage
    }


    /**
     * Mapping errorCode to message.
     * If empty, fallback with service_unavailable
     * Custom failed case:
     *  > RTN00002: mapped with RTN00001's message, regardless of response's message
     *  > RTN00100/RTN00102: mapped with invalid ids(same with login -> invalid id/password message), regardless of response's message
     */
    fun getErrorMessageForVersionAdapt(context: Context, errorCode: String?, errorMessage: String?) : String {
        // The listed codes are mapped first. Otherwise a non-empty errorMessage is returned as is,
        // and a null or unlisted code gives service_unavailable.
        return when(errorCode) {
                "RTN00002" -> SR.strings.RTN00001.getString(context)
                "RTN00100", "RTN00102" -> SR.strings.login_failed_invalid_user_info.getString(context)
                else -> errorMessage?.takeUnless { it.isEmpty() } ?: SR.strings.service_unavailable.getString(context)
            }
    }

    fun getNetworkErrorMessage(context: Context): String? = SR.strings.network_error.getString(context)

    fun getNetworkErrorMessageWithGatewayErrorCode(context: Context, errorCode: GatewayLoginErrorCode, statusCode: String?): String {
        val default = getNetworkErrorMessage(context)
        // Example: code "E1" with statusCode "500" gives "E1-500". A null or empty statusCode
        // gives just "E1".
        var errorCodeToDisplay: String? = listOfNotNull(
            errorCode.code,
            statusCode.takeIf { it.isNullOrEmpty().not() }
        ).joinToString("-")
        // If both parts are absent the join is "", which becomes null so no empty "()" is shown.
        errorCodeToDisplay = errorCodeToDisplay?.takeIf { it.isNotEmpty() }?.let { "($it)" }
        return listOfNotNull(default, errorCodeToDisplay).joinToString(" ")
    }


    /**
     * Returns null for unlisted codes so the caller falls back to RTN_UNKNOWN. Several transport
     * codes share the RTN_UNKNOWN text, and "timeout" reuses RTN00003.
     */
    private fun mapErrorCode(context: Context, errorCode: String?): String? {
        return when(errorCode) {
            "RTN_UNKNOWN" -> SR.strings.RTN_UNKNOWN
            "timeout" -> SR.strings.RTN00003
            "connection" -> SR.strings.RTN_UNKNOWN
            "unknown" -> SR.strings.RTN_UNKNOWN
            "RTN_CONNECTION" -> SR.strings.RTN_UNKNOWN
            "RTN00100" -> SR.strings.RTN00100
            "RTN00108" -> SR.strings.RTN00108
            "RTN00220" -> SR.strings.RTN00220
            "RTN00222" -> SR.strings.RTN00222
            "RTN00001" -> SR.strings.RTN00001
            "RTN00002" -> SR.strings.RTN00002
            "RTN00003" -> SR.strings.RTN00003
            "RTN00004" -> SR.strings.RTN00004
            "RTN00005" -> SR.strings.RTN00005
            "RTN00006" -> SR.strings.RTN00006
            "RTN00102" -> SR.strings.RTN00102
            "RTN00103" -> SR.strings.RTN00103
            "RTN00201" -> SR.strings.RTN00201
            "RTN00202" -> SR.strings.RTN00202
            "RTN00203" -> SR.strings.RTN00203
            "RTN00204" -> SR.strings.RTN00204
            "RTN00205" -> SR.strings.RTN00205
            "RTN00206" -> SR.strings.RTN00206
            "RTN00207" -> SR.strings.RTN00207
            "RTN00208" -> SR.strings.RTN00208
            "RTN00209" -> SR.strings.RTN00209
            "RTN00210" -> SR.strings.RTN00210
            "RTN00211" -> SR.strings.RTN00211
            "RTN00212" -> SR.strings.RTN00212
            "RTN00213" -> SR.strings.RTN00213
            "RTN00214" -> SR.strings.RTN00214
            "RTN00215" -> SR.strings.RTN00215
            "RTN00216" -> SR.strings.RTN00216
            "RTN00217" -> SR.strings.RTN00217
            "RTN00218" -> SR.strings.RTN00218
            "RTN00219" -> SR.strings.RTN00219
            else -> null
        }?.getString(context)
    }
}
