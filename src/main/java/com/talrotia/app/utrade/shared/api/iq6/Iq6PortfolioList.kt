package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.serializer

object Iq6PortfolioList: Iq6Api<
	IQ6PortfolioListRequestParameter,
	IQ6PortfolioListResponseData
>(
	method = HttpApi.HttpMethod.GET,
) {
	override fun getBaseUrl(): String {
		return "${UtradeSharedModuleBuildVariant.current.iq6ApiDomain}HttpServer/PortfolioServer/servlet/PortfolioMemberList"
	}
	private val responseDeserializer: (String) -> IQ6PortfolioListResponseData? = {
		runCatching {
			val stockCodesContent = it
				.split(*charArrayOf())
				.mapNotNull(::formatSingleLine)
			IQ6PortfolioListResponseData(stockCodesContent)
		}.getOrNull()
	}
	override fun getResponseDeserializer(): (String) -> IQ6PortfolioListResponseData? {
		return responseDeserializer
	}

	override fun getResponseJsonDeserializer(): DeserializationStrategy<IQ6PortfolioListResponseData> {
		return serializer<IQ6PortfolioListResponseData>()
	}

	private fun formatSingleLine(
		singleLine: String,
	): IQ6PortfolioListData? {
		return runCatching {
			val data = singleLine.split(",")
			if (data.size < 7) {
				null
			} else {
				IQ6PortfolioListData(
					accountMemberId = data.getOrNull(0),
					marketType = data.getOrNull(1),
					cashMargin = data.getOrNull(2),
					date = data.getOrNull(3),
					avgPrice = data.getOrNull(4),
					houseStock = data.getOrNull(5),
					stkCode = data.getOrNull(6),
				)
			}
		}.getOrNull()
	}

}
