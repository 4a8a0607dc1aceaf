/*
 * Pairs a category label with its turnover, both held as text.
 */
package com.talrotia.app.utrade.feature.market.capital_flow

data class CategoryTurnoverWrapper(
    val category: String,
    val turnover: String
)
