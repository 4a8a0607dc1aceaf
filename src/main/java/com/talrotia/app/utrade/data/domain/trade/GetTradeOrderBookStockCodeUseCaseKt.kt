/*
 * Sorts order book rows by the field that a TradeOrderBookDataSorting value names, in the
 * direction it gives. The selector picks one field per row for each ascending and descending pair,
 * and a single comparator is built from it for the whole list.
 */
@file:JvmName("GetTradeOrderBookStockCodeUseCaseKt")

package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.quotese.TradeOrderBookDataSorting
import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData

fun List<OrderBookData>.sortedWith(
    sorting: TradeOrderBookDataSorting
): List<OrderBookData> {
    // Null keys, such as a missing status, are allowed; compareBy puts nulls first in ascending
    // order and compareByDescending puts them last.
    val selector: (OrderBookData) -> Comparable<*>? = { item ->
        when (sorting) {
            TradeOrderBookDataSorting.ByCode.Ascending,
            TradeOrderBookDataSorting.ByCode.Descending -> item.stockCode

            TradeOrderBookDataSorting.ByName.Ascending,
            TradeOrderBookDataSorting.ByName.Descending -> item.stockName

            TradeOrderBookDataSorting.ByPrice.Ascending,
            TradeOrderBookDataSorting.ByPrice.Descending -> item.orderPrice

            TradeOrderBookDataSorting.ByQueueType.Ascending,
            TradeOrderBookDataSorting.ByQueueType.Descending -> item._queueType

            TradeOrderBookDataSorting.ByBuySell.Ascending,
            TradeOrderBookDataSorting.ByBuySell.Descending -> item.orderType

            TradeOrderBookDataSorting.ByStatus.Ascending,
            TradeOrderBookDataSorting.ByStatus.Descending -> item.orderStatus?.code

            TradeOrderBookDataSorting.ByRefNo.Ascending,
            TradeOrderBookDataSorting.ByRefNo.Descending -> item.orderRefNumber

            TradeOrderBookDataSorting.ByGoodTil.Ascending,
            TradeOrderBookDataSorting.ByGoodTil.Descending -> item.goodTilDate
        }
    }

    return when {
        // Direction comes only from isSortDescending, not from which subtype matched. Kotlin's
        // sortedWith is stable, so rows with equal keys keep their incoming order.
        sorting.isSortDescending -> sortedWith(compareByDescending(selector = selector))
        else -> sortedWith(compareBy(selector = selector))
    }
}
