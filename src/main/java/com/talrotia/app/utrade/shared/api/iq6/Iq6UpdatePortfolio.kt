package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.serialization.DeserializationStrategy

object Iq6UpdatePortfolio: Iq6Api<
	Iq6UpdatePortfolioRequestParameter,
	Iq6UpdatePortfolioResponseData
>(
	method = HttpApi.HttpMethod.GET,
) {
	override fun getBaseUrl(): String {
		return "${UtradeSharedModuleBuildVariant.current.iq6ApiDomain}HttpServer/PortfolioServer/servlet/UpdatePortfolioMember"
	}
	private val responseDeserializer: (String) -> Iq6UpdatePortfolioResponseData? = {
		runCatching {
			Iq6UpdatePortfolioResponseData(it.split(*charArrayOf()).firstOrNull() == "true")
		}.getOrNull()
	}
	override fun getResponseDeserializer(): (String) -> Iq6UpdatePortfolioResponseData? {
		return responseDeserializer
	}

	override fun getResponseJsonDeserializer(): DeserializationStrategy<Iq6UpdatePortfolioResponseData> {
		return Iq6UpdatePortfolioResponseData.serializer()
	}

}
