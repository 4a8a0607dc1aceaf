/*
 * Sends an empty token-login request: both the query parameters and the body are null.
 */
package com.talrotia.app.utrade.shared.api.lab_ci

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

/**
 * The token login takes no arguments.
 */
class LabCiAuthTokenLoginRequestParameter : HttpApiRequestParameter() {

    override val urlQueryParameters: Map<String, String>?
        get() = null

    override val requestBody: String?
        get() = null
}
