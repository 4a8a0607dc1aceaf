/*
 * Base for content request parameters: it always gives a null body and offers subclasses helpers
 * that build a timestamp and a query string.
 */
package com.talrotia.app.utrade.shared.api.mcontent

import com.talrotia.app.shared.api.http.HttpApiRequestParameter
import com.talrotia.app.shared.util.getNow

abstract class MContentRequestParameter: HttpApiRequestParameter() {
    override val requestBody: String? get() = null

    companion object {
        @JvmStatic
        protected fun createTimestamp() = Long.getNow().toString()

        @JvmStatic
        protected fun Map<String, String>.createRequestParams(): String{
            // Entries are joined in map order without URL encoding, so mapOf("a" to "1", "b" to "x
            // y") gives "a=1&b=x y".
            return entries.joinToString("&"){(key: String, value: String?) ->
                "${key}=${value ?: ""}"
            }
        }
    }
}
