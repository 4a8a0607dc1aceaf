package com.talrotia.app.utrade.shared.api.ayers

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

/**
 * This request sets no query parameters or body; both overrides return null.
 */
class GetNoticeReleaseRequestParameter: HttpApiRequestParameter() {
    override fun getUrlQueryParameters(): Map<String, String>? {
        return null
    }

    override fun getRequestBody(): String? {
        return null
    }


}
