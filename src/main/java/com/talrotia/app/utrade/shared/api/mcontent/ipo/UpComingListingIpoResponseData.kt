/*
 * Holds a decoded listing-stage IPO response, mapping the JSON key "listing" to listingData while
 * remark and timestamp fill the shared response base; any field may be null.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ipo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpComingListingIpoResponseData(
    @SerialName("listing") val listingData: List<UpComingListingIpoEntry>?,
    override val remark: String?,
    override val timestamp: String?
) : UpComingIpoResponseData()
