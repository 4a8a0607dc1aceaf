/*
 * Query parameters for reordering the stock codes in a portfolio.
 */
package com.talrotia.app.utrade.shared.api.iq6

import kotlin.sequences.generateSequence

data class Iq6UpdatePortfolioOrderRequestParameter(
	override val index: Int?,
	override val uid: String?,
	override val token: String?,
	override val isUs: Boolean,
	val codes: List<String>,
): Iq6UpdatePortfolioRequestParameter(index, uid, token, isUs) {

	/**
	 * cpcode repeats index once per code, and corderno counts down to zero. For example, index 3
	 * with codes A,B,C gives cpcode 3,3,3, ccode A,B,C and corderno 2,1,0. A null index ends the
	 * sequence at once, so cpcode is empty.
	 */
	override val urlQueryParameters: Map<String, String>
		get() = mapOf(
			"uid" to uid.orEmpty(),
			"token" to token.orEmpty(),
			"market" to if (isUs) {
				"US"
			} else {
				""
			},
			"cpcode" to generateSequence { index }
				.take(codes.size)
				.joinToString(",") { it.toString() },
		"ccode" to codes.joinToString(","),
		"corderno" to generateSequence(0, Int::inc)
			.take(codes.size)
			.toList()
			.asReversed()
			.joinToString(",") { it.toString() },
		)

}
