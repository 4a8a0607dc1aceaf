/*
 * Every quote-service request comes from one parameter map that subclasses supply. It is sent
 * unchanged as the URL query, and URL-encoded and joined with & as the body; both are final so
 * they stay in step.
 */
package com.talrotia.app.utrade.shared.api.quotese

import com.talrotia.app.shared.api.http.HttpApiRequestParameter
import com.talrotia.app.shared.codec.urlencoder.urlEncode

abstract class QuoteseRequestParameter : HttpApiRequestParameter() {

    abstract val parameters: Map<String, String>

    final override val urlQueryParameters: Map<String, String>
        get() = parameters

    final override val requestBody: String
        get() = urlQueryParameters.entries.joinToString("&") { (key, value) ->
            "${key.urlEncode()}=${value.urlEncode()}"
        }
}
