package com.talrotia.app.utrade.shared.api.lab_ci

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

/**
 * The quotes reply as sent: symbol to (field to value), e.g. {".HSI": {"TRDPRC_1": "17000.5"}}.
 */
@Serializable
data class LabCiGlobalIndexResponseData(
    val dataMap: Map<String, Map<String, String>>,
) : HttpApiResponseData()
