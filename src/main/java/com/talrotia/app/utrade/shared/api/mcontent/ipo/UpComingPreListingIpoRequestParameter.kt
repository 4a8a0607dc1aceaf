/*
 * Upcoming-IPO request parameters with the category fixed to "prelisting"; code defaults to null.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ipo

data class UpComingPreListingIpoRequestParameter(override val lang: String, override val code: String? = null ): UpComingIpoRequestParameter("prelisting",lang, code)
