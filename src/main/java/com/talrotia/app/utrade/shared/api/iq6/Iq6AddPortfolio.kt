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

    override fun getBaseUrl(): String {
        return with(UtradeSharedModuleBuildVariant.current) {
            iq6ApiDomain + "HttpServer/PortfolioServer/servlet/AddPortfolioMember"
        }
    }

    private val responseDeserializer = { rawResponse: String ->
        rawResponse.runCatching {
            Iq6AddPortfolioResponseData(
                success = split('\n').firstOrNull() == "true",
            )
        }.getOrNull()
    }

    override fun getResponseDeserializer(): ((String) -> Iq6AddPortfolioResponseData?)? {
        return responseDeserializer
    }

    /**
     * A JSON strategy is offered alongside the plain-text parser above.
     */
    override fun getResponseJsonDeserializer(): DeserializationStrategy<Iq6AddPortfolioResponseData>? {
        return Iq6AddPortfolioResponseData.serializer()
    }
}
