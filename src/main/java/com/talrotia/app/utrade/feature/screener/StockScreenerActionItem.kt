/*
 * Sealed set of screener actions (adding, removing, renaming or updating a strategy, and adding
 * stock codes to a watchlist), so a `when` over it can be exhaustive.
 */
package com.talrotia.app.utrade.feature.screener

sealed interface StockScreenerActionItem {
    data class AddNewStrategy(val strategyInfo: String?): StockScreenerActionItem
    data class RemoveStrategy(val strategyName: String?): StockScreenerActionItem
    data class RenameStrategy(val oldName: String?): StockScreenerActionItem
    data class UpdateExistingStrategyInfo(
        val strategyName: String?,
        val newStrategyInfo: String?): StockScreenerActionItem
    /**
     * Unlike the strategy actions, its payload is non-null, though the list may be empty.
     */
    data class AddToWatchlist(val codes: List<String>) : StockScreenerActionItem
}
