/*
 * Shared sealed base giving each market's order types a code and title resource.
 */
package com.talrotia.app.utrade.feature.trade.data

sealed class TradeOrderType(val code: String, val titleRes: Int)
