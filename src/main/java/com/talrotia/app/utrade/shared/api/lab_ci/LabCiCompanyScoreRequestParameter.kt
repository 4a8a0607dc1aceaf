package com.talrotia.app.utrade.shared.api.lab_ci

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

/**
 * Company score of one stock: its LabCI code, the encrypted LabCI token and the language (zhHK,
 * zhCN or en). A null code or token is sent empty.
 */
data class LabCiCompanyScoreRequestParameter(
    val code: String?,
    val token: String?,
    val lang: String,
) : HttpApiRequestParameter() {

    override val urlQueryParameters: Map<String, String>
        get() = mapOf(
            "code" to code.orEmpty(),
            "token" to token.orEmpty(),
            "lang" to lang,
        )

    override val requestBody: String?
        get() = null
}
