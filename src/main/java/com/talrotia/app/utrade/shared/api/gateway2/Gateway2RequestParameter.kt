/*
 * Base for Gateway request parameters: body and query map default to null, and subclasses get
 * helpers that build an "&"-joined key=value string and a current-time timestamp string.
 */
package com.talrotia.app.utrade.shared.api.gateway2

import com.talrotia.app.shared.api.http.HttpApiRequestParameter
import com.talrotia.app.shared.util.getNow

/**
 * The parameters used to send a HTTP request to the Gateway server.
 */
abstract class Gateway2RequestParameter : HttpApiRequestParameter() {
    override val requestBody: String? = null
    override val urlQueryParameters: Map<String, String>? = null
    companion object {
        /**
         * Null values become empty, so {a=1, b=null} gives "a=1&b="; entries follow map iteration
         * order without URL encoding.
         */
        @JvmStatic
        @OptIn(ExperimentalStdlibApi::class)
        protected fun createRequestParams(params: Map<String, String?>) =
            params.entries.joinToString("&") { (key, value) ->
                "$key=${value ?: ""}"
            }

        @JvmStatic
        @OptIn(ExperimentalStdlibApi::class)
        protected fun createTimestamp() = Long.getNow().toString()
    }
}
