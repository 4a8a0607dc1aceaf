package com.talrotia.app.utrade.shared.api.lab_ci

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

/**
 * The quotes of several index symbols (e.g. .DJX, .HSI), each with the listed fields (e.g.
 * TRDPRC_1, PCTCHNG), both comma-joined in the order given.
 */
data class LabCiGlobalIndexRequestParameter(
    val codeList: List<String>,
    val fieldList: List<String>,
) : HttpApiRequestParameter() {

    override val urlQueryParameters: Map<String, String>
        get() = mapOf(
            "codes" to codeList.joinToString(","),
            "fields" to fieldList.joinToString(","),
        )

    override val requestBody: String?
        get() = null
}
