/*
 * Fetches a portfolio's member list with a GET request and parses the reply as plain text, not
 * JSON. The deserializer splits the body into lines and hands each line to formatSingleLine, which
 * turns its comma-separated fields into one entry.
 */
package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.serializer

object Iq6PortfolioList: Iq6Api<
	IQ6PortfolioListRequestParameter,
	IQ6PortfolioListResponseData
>(
	httpMethod = HttpApi.HttpMethod.GET,
) {
	override val baseUrl: String
		get() = "${UtradeSharedModuleBuildVariant.current.iq6ApiDomain}HttpServer/PortfolioServer/servlet/PortfolioMemberList"

	override val responseDeserializer: (String) -> IQ6PortfolioListResponseData? = {
		runCatching {
			// mapNotNull drops every line that fails to parse, so a body with no valid line gives
			// an empty list, not null.
			val stockCodesContent = it
				.split('\n')
				.mapNotNull(::formatSingleLine)
			IQ6PortfolioListResponseData(stockCodesContent)
		}.getOrNull()
	}

	override fun getResponseJsonDeserializer(): DeserializationStrategy<IQ6PortfolioListResponseData> {
		return serializer<IQ6PortfolioListResponseData>()
	}

	private fun formatSingleLine(
		singleLine: String,
	): IQ6PortfolioListData? {
		return runCatching {
			val data = singleLine.split(",")
			// A line needs at least seven fields, and anything past the seventh is ignored. For
			// example, "a,b,c,d,e,f,g,h" keeps a to g, while "a,b" is skipped.
			if (data.size < 7) {
				null
			} else {
				IQ6PortfolioListData(
					orderNumber = data.getOrNull(0),
					remarks = data.getOrNull(1),
					handlingFee = data.getOrNull(2),
					date = data.getOrNull(3),
					avgPrice = data.getOrNull(4),
					holdingShares = data.getOrNull(5),
					code = data.getOrNull(6),
				)
			}
		}.getOrNull()
	}

}
