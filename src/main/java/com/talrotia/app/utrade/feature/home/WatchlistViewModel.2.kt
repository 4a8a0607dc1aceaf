package com.talrotia.app.utrade.feature.home

import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.shared.quotese.QuoteseDataSorting.ByChange
import com.talrotia.app.shared.quotese.QuoteseDataSorting.ByCode
import com.talrotia.app.shared.quotese.QuoteseDataSorting.ByName
import com.talrotia.app.shared.quotese.QuoteseDataSorting.ByNominal
import com.talrotia.app.shared.quotese.QuoteseDataSorting.ByPerChange
import com.talrotia.app.shared.quotese.QuoteseDataSorting.ByTurnover

/**
 * Any sorting kind not listed here returns the items as a new list in their input order. Sorting
 * is stable, so items with equal keys also keep their input order.
 */
fun <T : StockDataNew> Iterable<T>.sortedBy(sorting: QuoteseDataSorting): List<T> {
    return when (sorting) {
        is ByCode -> sortedByDirection(sorting.isSortDescending()) { it.stockCode }
        is ByName -> sortedByDirection(sorting.isSortDescending()) { it.name }
        is ByNominal -> sortedByDirection(sorting.isSortDescending()) { it.nominal }
        is ByChange -> sortedByDirection(sorting.isSortDescending()) { it.change }
        is ByPerChange -> sortedByDirection(sorting.isSortDescending()) { it.percentChange }
        is ByTurnover -> sortedByDirection(sorting.isSortDescending()) { it.turnover }
        else -> toList()
    }
}

private inline fun <T : Any, R : Comparable<R>> Iterable<T>.sortedByDirection(
    isSortDescending: Boolean,
    crossinline selector: (T) -> R?,
): List<T> {
    // The selector reads one field of each item. The flag only picks which way to compare that
    // field.
    return if (isSortDescending) {
        sortedWith(nullsLast(compareByDescending(selector)))
    } else {
        sortedWith(nullsLast(compareBy(selector)))
    }
}
