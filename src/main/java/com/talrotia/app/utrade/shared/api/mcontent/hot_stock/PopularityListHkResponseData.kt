/*
 * Decodes the reply body. The JSON key "stock" fills dataList, and both fields are nullable, so a
 * null list or timestamp is accepted.
 */
package com.talrotia.app.utrade.shared.api.mcontent.hot_stock

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PopularityListHkResponseData(
    @SerialName("stock") val dataList: List<PopularityListHkEntry>?,
    val timestamp: String?
) : HttpApiResponseData()
