/*
 * Holds the pre-listing IPO entries from the "prelisting" key and overrides the base type's remark
 * and timestamp; any field may be null.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ipo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpComingPreListingIpoResponseData(
    @SerialName("prelisting")
    val preListingData: List<UpComingPreListingIpoEntry>?,
    @SerialName("remark")
    override val remark: String?,
    @SerialName("timestamp")
    override val timestamp: String?,
) : UpComingIpoResponseData()
