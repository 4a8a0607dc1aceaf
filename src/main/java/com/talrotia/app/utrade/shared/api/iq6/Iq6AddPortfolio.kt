/*
 * Defines the add-portfolio-member endpoint as a GET call. Its URL is built from the current build
 * variant's domain, and its plain-text reply becomes a success flag.
 */
package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

import kotlinx.serialization.DeserializationStrategy

object Iq6AddPortfolio : Iq6Api<
        Iq6AddPortfolioRequestParameter,
        Iq6AddPortfolioResponseData,
        >(
    httpMethod = HttpApi.HttpMethod.GET,
) {

    override val baseUrl: String
        get() = with(UtradeSharedModuleBuildVariant.current) {
            iq6ApiDomain + "HttpServer/PortfolioServer/servlet/AddPortfolioMember"
        }

    /**
     * Success holds only when the reply's first line is exactly "true", so "true\nok" succeeds
     * while "false" or "TRUE" fails. Any exception during parsing yields null.
     */
    override val responseDeserializer: (String) -> Iq6AddPortfolioResponseData? = { rawResponse: String ->
        rawResponse.runCatching {
            Iq6AddPortfolioResponseData(
                isSuccess = split('\n').firstOrNull() == "true",
            )
        }.getOrNull()
    }

    override fun getResponseJsonDeserializer(): DeserializationStrategy<Iq6AddPortfolioResponseData> {
        return Iq6AddPortfolioResponseData.serializer()
    }
}
