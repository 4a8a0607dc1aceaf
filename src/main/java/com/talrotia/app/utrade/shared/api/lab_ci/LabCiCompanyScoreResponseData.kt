/*
 * Serializable envelope for a company score response: optional response code and time strings,
 * plus the score payload, usable wherever an HttpApiResponseData is expected.
 */
package com.talrotia.app.utrade.shared.api.lab_ci

import com.talrotia.app.shared.api.http.HttpApiResponseData

import kotlinx.serialization.Serializable

@Serializable
class LabCiCompanyScoreResponseData(
    val responseCode: String?,
    val responseTime: String?,
    val data: LabCiCompanyScoreData?
) : HttpApiResponseData()
