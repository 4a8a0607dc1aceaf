/*
 * Abstract base for portfolio-update request parameters holding index, uid, token and a US flag,
 * with no request body.
 */
package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

abstract class Iq6UpdatePortfolioRequestParameter(
    open val index: Int?,
    open val uid: String?,
    open val token: String?,
    open val isUs: Boolean
) :
    HttpApiRequestParameter(false) {

    override val requestBody: String?
        get() = null
}
