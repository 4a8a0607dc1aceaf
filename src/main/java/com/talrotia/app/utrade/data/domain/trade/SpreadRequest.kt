/*
 * Holds the current price for a spread lookup, with one variant per market. Each variant adds only
 * its own input: a spread type id, a numeric spread, or nothing.
 */
package com.talrotia.app.utrade.data.domain.trade

sealed class SpreadRequest(open val currentPrice: Double) {
    data class HkSpreadRequest(
        val spreadTypeId: String?,
        override val currentPrice: Double,
    ) : SpreadRequest(currentPrice = currentPrice)

    data class ASpreadRequest(
        val spread: Double?,
        override val currentPrice: Double,
    ) : SpreadRequest(currentPrice = currentPrice)

    data class UsSpreadRequest(
        override val currentPrice: Double,
    ) : SpreadRequest(currentPrice = currentPrice)
}
