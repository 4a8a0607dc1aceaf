/*
 * Request parameter that fixes type to "listed" and passes lang and an optional code, which
 * defaults to null, on to UpComingIpoRequestParameter.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ipo

data class UpComingListedIpoRequestParameter(
    override val lang: String,
    override val code: String? = null
): UpComingIpoRequestParameter(
    type = "listed",
    lang = lang,
    code = code
)
