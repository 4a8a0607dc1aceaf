/*
 * Base request parameter whose subclasses supply one map. That map serves as the URL query
 * parameters and, URL-encoded as key=value pairs joined by &, as the request body. Both overrides
 * are final, so the two cannot drift apart.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.shared.api.http.HttpApiRequestParameter
import com.talrotia.app.shared.codec.urlencoder.urlEncode

abstract class ChartseRequestParameter : HttpApiRequestParameter() {

    abstract val parameters: Map<String, String>

    final override val urlQueryParameters: Map<String, String>
        get() = parameters

    final override val requestBody: String
        get() = urlQueryParameters.map { (key, value) ->
            "${key.urlEncode()}=${value.urlEncode()}"
        }.joinToString("&")

    // Drops entries whose value is null
    protected fun Map<String, String?>.processParameter(): Map<String, String> {
        // Copies only the non-null entries into a new map in their original order, so subclasses
        // can mark optional parameters with null.
        return buildMap {
            this@processParameter.forEach { entry ->
                if (entry.value != null) {
                    // The !! cannot throw, because the value was checked just above.
                    put(entry.key, entry.value!!)
                }
            }
        }
    }

}
