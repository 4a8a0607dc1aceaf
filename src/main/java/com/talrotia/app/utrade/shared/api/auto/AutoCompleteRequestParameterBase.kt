/*
 * Sealed parent of autocomplete requests that holds lang, q and limit.
 */
package com.talrotia.app.utrade.shared.api.auto

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

sealed class AutoCompleteRequestParameterBase(
    open val lang: String,
    open val q: String,
    open val limit: String?,
) : HttpApiRequestParameter() {
    /**
     * Final, so no subclass can attach a body to these GET requests.
     */
    final override val requestBody: String?
        get() = null
}
