/*
 * Response body for the notice release request, with its data in the result list.
 */
package com.talrotia.app.utrade.shared.api.ayers

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

@Serializable
data class GetNoticeReleaseResponseData(
    /** Main Data */
    val result: List<GetNoticeReleaseData>
) : HttpApiResponseData()
