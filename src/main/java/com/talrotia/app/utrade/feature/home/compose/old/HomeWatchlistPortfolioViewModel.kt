package com.talrotia.app.utrade.feature.home.compose.old

import com.talrotia.app.shared.dclb.model.quote.IqPortfolioStockData
import com.talrotia.app.shared.quotese.QuoteseDataSorting

import kotlin.collections.sortedWith
import kotlin.comparisons.compareValues
import kotlin.comparisons.nullsLast

/**
 * Always returns a new list. Sort types not listed here keep the input order.
 */
fun Iterable<IqPortfolioStockData>.sortedBy(sorting: QuoteseDataSorting): List<IqPortfolioStockData> {
    return when (sorting) {
        is QuoteseDataSorting.ByCode -> sortedByDirection(sorting.isSortDescending) { it.stockCode }
        is QuoteseDataSorting.ByName -> sortedByDirection(sorting.isSortDescending) { it.name }
        is QuoteseDataSorting.ByNominal -> sortedByDirection(sorting.isSortDescending) { it.nominal }
        is QuoteseDataSorting.ByChange -> sortedByDirection(sorting.isSortDescending) { it.change }
        is QuoteseDataSorting.ByPerChange -> {
            sortedByDirection(sorting.isSortDescending) { it.percentChange }
        }

        else -> toList()
    }
}

private inline fun <T : Any, R : Comparable<R>> Iterable<T>.sortedByDirection(
    isSortDescending: Boolean,
    crossinline selector: (T) -> R?
): List<T> {
    // sortedWith is stable, so items with equal keys keep their input order.
    return sortedWith(
        nullsLast(
            if (isSortDescending) {
                // Swapping the arguments reverses the order. compareValues ranks a null key below
                // any value, so null keys come first ascending and last descending.
                Comparator { a, b -> compareValues(selector(b), selector(a)) }
            } else {
                Comparator { a, b -> compareValues(selector(a), selector(b)) }
            }
        )
    )
}
