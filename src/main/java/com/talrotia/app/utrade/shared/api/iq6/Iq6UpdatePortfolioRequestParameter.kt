package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

internal abstract class Iq6UpdatePortfolioRequestParameter(
    val index: Int?,
    val uid: String?,
    val token: String?,
    val isUs: Boolean
) :
    HttpApiRequestParameter(false) {

    /**
     * Always null, so this request never sends a body.
     */
    override val requestBody: String?
        get() = null
}
