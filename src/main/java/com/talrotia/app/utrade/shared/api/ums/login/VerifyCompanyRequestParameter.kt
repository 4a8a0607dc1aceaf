/*
 * Carries the company name for VerifyCompany; instead of the pipe-joined argument list, its body
 * is the single pair company=<value>.
 */
package com.talrotia.app.utrade.shared.api.ums.login

import com.talrotia.app.utrade.shared.api.ums.UmsRequestParameter

data class VerifyCompanyRequestParameter(
    val company: String,
) : UmsRequestParameter() {

    override val requestArguments: List<String>
        get() = emptyList()

    override val requestBody: String
        get() = createRequestParams(mapOf("company" to company))
}
