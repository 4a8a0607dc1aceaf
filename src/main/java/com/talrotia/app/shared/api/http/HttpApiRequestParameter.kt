/*
 * Holds a request's POST body and query parameters and renders the parameters as "?k=v&k2=v2",
 * always encoding keys and encoding values only when isEncodeValue is set. A null map gives null,
 * but an empty map gives "?".
 */
package com.talrotia.app.shared.api.http

import com.talrotia.app.shared.codec.urlencoder.urlEncode

abstract class HttpApiRequestParameter(private val isEncodeValue: Boolean = true) {

    abstract val requestBody: String?

    abstract val urlQueryParameters: Map<String, String>?

    val urlQueryParametersString: String?
        get() = urlQueryParameters
            ?.entries
            ?.joinToString(prefix = "?", separator = "&") { (key, value) ->
                "${key.urlEncode()}=${if (isEncodeValue) value.urlEncode() else value}"
            }
}
