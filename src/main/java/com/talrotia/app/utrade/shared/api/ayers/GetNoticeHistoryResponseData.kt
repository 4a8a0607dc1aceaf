/*
 * Describes a notice-history reply: a date range whose two ends may each be null, plus a required
 * list of history entries.
 */
package com.talrotia.app.utrade.shared.api.ayers

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetNoticeHistoryResponseData(
    @SerialName("from_date") val fromDate: String?,
    @SerialName("to_date") val toDate: String?,
    val result: List<GetNoticeHistoryData>,
) : HttpApiResponseData()
