/*
 * Decoded body of the listed upcoming IPO call: nullable entries read from the JSON key "listed",
 * plus the remark and timestamp that UpComingIpoResponseData declares.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ipo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpComingListedIpoResponseData(
    @SerialName("listed")
    val listedData: List<UpComingListedIpoEntry>?,
    // region [UpComingIpoResponseData]
    @SerialName("remark")
    override val remark: String?,
    @SerialName("timestamp")
    override val timestamp: String?
    // endregion
) : UpComingIpoResponseData()
