package com.talrotia.app.utrade.feature.home

import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.quotese.HomeTradePortfolioDataSorting

import kotlin.comparisons.nullsLast

/**
 * A null or unrecognised sorting keeps the input order as a new list. sortedWith is stable, so
 * items with equal keys keep their relative order.
 */
fun Iterable<TradePortfolioData>.sortedBy(sorting: HomeTradePortfolioDataSorting?): List<TradePortfolioData> =
    when (sorting) {
        is HomeTradePortfolioDataSorting.ByCode -> sortedByDirection(sorting.isSortDescending) { it.stockCode }
        is HomeTradePortfolioDataSorting.ByName -> sortedByDirection(sorting.isSortDescending) { it.stockName }
        is HomeTradePortfolioDataSorting.ByMarketValue -> sortedByDirection(sorting.isSortDescending) { it.marketValue }
        is HomeTradePortfolioDataSorting.ByStockOnHand -> sortedByDirection(sorting.isSortDescending) { it.stockOnHand }
        is HomeTradePortfolioDataSorting.ByNominal -> sortedByDirection(sorting.isSortDescending) { it.nominal }
        else -> toList()
    }

// Sorts by the selected value, ascending or descending.
private inline fun <T, R : Comparable<R>> Iterable<T>.sortedByDirection(
    isSortDescending: Boolean,
    crossinline selector: (T) -> R?,
): List<T> = sortedWith(
    nullsLast(
        if (isSortDescending) compareByDescending(selector) else compareBy(selector)
    )
)
