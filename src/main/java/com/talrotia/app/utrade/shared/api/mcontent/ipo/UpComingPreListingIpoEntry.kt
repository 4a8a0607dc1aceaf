/*
 * Holds one upcoming pre-listing IPO record for kotlinx.serialization; every field is a nullable
 * String, so explicit JSON nulls decode without error.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ipo

import kotlinx.serialization.Serializable

@Serializable
data class UpComingPreListingIpoEntry(
    val namechi: String?,
    val nameeng: String?,
    val hkexid: String?,
    val industry: String?,
    val board: String?,

    val firstpostingdate: String?,
    val latestpostingdate: String?,
    val liststatus: String?,

)
