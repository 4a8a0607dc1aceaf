/*
 * Sends a portfolio update as a GET request and reads the reply as plain text, not JSON.
 */
package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.serialization.DeserializationStrategy

object Iq6UpdatePortfolio: Iq6Api<
	Iq6UpdatePortfolioRequestParameter,
	Iq6UpdatePortfolioResponseData
>(
	httpMethod = HttpApi.HttpMethod.GET,
) {
	override val baseUrl: String
		get() = "${UtradeSharedModuleBuildVariant.current.iq6ApiDomain}HttpServer/PortfolioServer/servlet/UpdatePortfolioMember"

	override val responseDeserializer: (String) -> Iq6UpdatePortfolioResponseData? = {
		runCatching {
			// The update counts as a success only when the first line is exactly "true". An empty
			// body, "TRUE" or "true " with a trailing space all give false.
			Iq6UpdatePortfolioResponseData(it.split('\n').firstOrNull() == "true")
		}.getOrNull()
	}

	override fun getResponseJsonDeserializer(): DeserializationStrategy<Iq6UpdatePortfolioResponseData> {
		return Iq6UpdatePortfolioResponseData.serializer()
	}

}
