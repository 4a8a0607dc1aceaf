/*
 * Defines a request parameter whose query-parameter map and request body getters always return
 * null, so it supplies values of neither kind.
 */
package com.talrotia.app.utrade.shared.api.ayers

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

class GetNoticeReleaseRequestParameter: HttpApiRequestParameter() {
    override val urlQueryParameters: Map<String, String>?
        get() {
            return null
        }

    override val requestBody: String?
        get() {
            return null
        }


}
