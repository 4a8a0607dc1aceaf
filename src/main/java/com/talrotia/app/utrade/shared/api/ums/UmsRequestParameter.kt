package com.talrotia.app.utrade.shared.api.ums

import com.talrotia.app.shared.api.http.HttpApiRequestParameter
import com.talrotia.app.shared.util.getNow

/**
 * [UmsApi] request parameter.
 *
 * @see UmsApi
 */
abstract class UmsRequestParameter : HttpApiRequestParameter() {

    /**
     * Request arguments.
     */
    abstract val requestArguments: List<String?>

    override val urlQueryParameters: Map<String, String>? = null

    override val requestBody: String
        get() = requestArguments.joinToString(separator = "|") { it ?: "" }

    companion object {
        /**
         * Joins the entries as `key=value` pairs separated by `&`; a missing value becomes empty.
         */
        @JvmStatic
        protected fun createRequestParams(params: Map<String, String?>): String =
            params.entries.joinToString(separator = "&") { "${it.key}=${it.value ?: ""}" }

        @JvmStatic
        protected fun createTimestamp(): String = Long.getNow().toString()
    }
}
