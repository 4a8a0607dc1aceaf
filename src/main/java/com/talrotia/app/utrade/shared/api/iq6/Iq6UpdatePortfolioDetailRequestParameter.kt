/*
 * Query parameters for editing a single holding in a portfolio.
 */
package com.talrotia.app.utrade.shared.api.iq6

data class Iq6UpdatePortfolioDetailRequestParameter(
	override val index: Int?,
	override val uid: String?,
	override val token: String?,
	override val isUs: Boolean,
	val code: String?,
	val holdingShares: String?,
	val averagePrice: String?,
	val handlingFee: String?,
	val date: String?,
): Iq6UpdatePortfolioRequestParameter(index, uid, token, isUs) {

	/**
	 * Every key is always sent, and null values become empty strings. market is "US" only when
	 * isUs is true and empty otherwise.
	 */
	override val urlQueryParameters: Map<String, String>
		get() = mapOf(
			"cpcode" to index?.toString().orEmpty(),
			"uid" to uid.orEmpty(),
			"token" to token.orEmpty(),
			"ccode" to code.orEmpty(),
			"choldingshares" to holdingShares.orEmpty(),
			"cavgprice" to averagePrice.orEmpty(),
			"chandingfee" to handlingFee.orEmpty(),
			"yyyyMMdd" to date.orEmpty(),
			"market" to if (isUs) {
				"US"
			} else {
				""
			}
		)

}
