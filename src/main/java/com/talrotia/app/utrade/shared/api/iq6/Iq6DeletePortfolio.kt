/*
 * Endpoint object that removes a member from a portfolio with a GET to a path under the build
 * variant's iq6 domain. It still supplies the JSON serializer the base class requires. It
 * overrides the deserializer, so replies are read as plain text rather than JSON.
 */
package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

import kotlinx.serialization.DeserializationStrategy

object Iq6DeletePortfolio :
    Iq6Api<Iq6DeletePortfolioRequestParameter, Iq6DeletePortfolioResponseData>(HttpApi.HttpMethod.GET) {

    /**
     * Rebuilt on every access, so it follows the current build variant.
     */
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.iq6ApiDomain}HttpServer/PortfolioServer/servlet/DelPortfolioMember"

    override fun getResponseJsonDeserializer(): DeserializationStrategy<Iq6DeletePortfolioResponseData> =
        Iq6DeletePortfolioResponseData.serializer()

    // The response is plain text; success when its first line is exactly "true"
    override val responseDeserializer: (String) -> Iq6DeletePortfolioResponseData? = { rawResponse ->
        runCatching {
            // Only an exact match counts. "true\nok" gives success, while "True", " true" or
            // "true\r\n" (first line "true\r") give false.
            val isSuccess = rawResponse.split('\n').firstOrNull() == "true"
            Iq6DeletePortfolioResponseData(isSuccess = isSuccess)
        }.getOrNull()
    }
}
