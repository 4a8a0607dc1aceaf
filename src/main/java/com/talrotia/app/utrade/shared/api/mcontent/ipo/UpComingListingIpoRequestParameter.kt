/*
 * Request parameter that fixes type to "listing" and otherwise mirrors the listed parameter, with
 * lang and an optional code.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ipo

data class UpComingListingIpoRequestParameter(
    override val lang: String,
    override val code: String? = null
): UpComingIpoRequestParameter(
    type = "listing",
    lang = lang,
    code = code
)
