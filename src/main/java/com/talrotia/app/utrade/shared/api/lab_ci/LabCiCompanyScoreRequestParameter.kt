package com.talrotia.app.utrade.shared.api.lab_ci

import com.talrotia.app.shared.api.http.HttpApiRequestParameter

/**
 * Company score of one stock: its LabCI ticker, the encrypted LabCI token and the language
 * (zhHK, zhCN or en), under the same keys as the LabCI widget pages. A null ticker or token is sent
 * empty.
 */
data class LabCiCompanyScoreRequestParameter(
    val code: String?,
    val token: String?,
    val lang: String,
) : HttpApiRequestParameter() {

    override val urlQueryParameters: Map<String, String>
        get() = mapOf(
            "ticker" to code.orEmpty(),
            "token" to token.orEmpty(),
            "lang" to lang,
        )

    override val requestBody: String?
        get() = null
}
