/*
 * Defines a closed set of sort orders for order book rows, one per column: code, name, buy/sell,
 * queue type, price, status, good-til and reference number. Each column is a sealed class with two
 * singleton objects, Ascending and Descending, and each object fixes isSortDescending as a
 * constant. The inverted property maps each object to its partner in the same column, so flipping
 * the direction never changes the column. Because all types are sealed, a when over
 * TradeOrderBookDataSorting can cover all sixteen objects without an else branch.
 */
package com.talrotia.app.shared.quotese

sealed interface TradeOrderBookDataSorting : DataSorting {

    /**
     * Redeclared without a value; every object below sets it to false for Ascending and true for
     * Descending.
     */
    override val isSortDescending: Boolean

    /**
     * Narrows the inherited type, so flipping a sort returns this type again and callers need no
     * cast.
     */
    override val inverted: TradeOrderBookDataSorting

    sealed class ByCode : TradeOrderBookDataSorting {

        data object Ascending : ByCode() {
            override val isSortDescending = false
            /**
             * Inverting twice returns the starting object, e.g. ByCode.Ascending.inverted.inverted
             * is ByCode.Ascending.
             */
            override val inverted: TradeOrderBookDataSorting
                get() = Descending
        }

        data object Descending : ByCode() {
            override val isSortDescending = true
            override val inverted: TradeOrderBookDataSorting
                get() = Ascending
        }
    }

    sealed class ByName : TradeOrderBookDataSorting {

        data object Ascending : ByName() {
            override val isSortDescending = false
            override val inverted: TradeOrderBookDataSorting
                get() = Descending
        }

        data object Descending : ByName() {
            override val isSortDescending = true
            override val inverted: TradeOrderBookDataSorting
                get() = Ascending
        }
    }

    /**
     * A when on ByBuySell alone is exhaustive with just its two objects.
     */
    sealed class ByBuySell : TradeOrderBookDataSorting {

        data object Ascending : ByBuySell() {
            override val isSortDescending = false

            override val inverted: TradeOrderBookDataSorting
                get() = Descending
        }

        data object Descending : ByBuySell() {
            override val isSortDescending = true

            override val inverted: TradeOrderBookDataSorting
                get() = Ascending
        }
    }

    sealed class ByQueueType : TradeOrderBookDataSorting {

        data object Ascending : ByQueueType() {
            override val isSortDescending = false
            override val inverted: TradeOrderBookDataSorting
                get() = Descending
        }

        data object Descending : ByQueueType() {
            override val isSortDescending = true
            override val inverted: TradeOrderBookDataSorting
                get() = Ascending
        }
    }

    /**
     * These objects hold only a column and a direction, with no comparison logic of their own.
     */
    sealed class ByPrice : TradeOrderBookDataSorting {

        data object Ascending : ByPrice() {
            override val isSortDescending = false
            override val inverted: TradeOrderBookDataSorting
                get() = Descending
        }

        data object Descending : ByPrice() {
            override val isSortDescending = true
            override val inverted: TradeOrderBookDataSorting
                get() = Ascending
        }
    }

    sealed class ByStatus : TradeOrderBookDataSorting {

        data object Ascending : ByStatus() {
            override val isSortDescending = false
            override val inverted: TradeOrderBookDataSorting
                get() = Descending
        }

        data object Descending : ByStatus() {
            override val isSortDescending = true
            override val inverted: TradeOrderBookDataSorting
                get() = Ascending
        }
    }

    sealed class ByGoodTil : TradeOrderBookDataSorting {

        data object Ascending : ByGoodTil() {
            override val isSortDescending = false
            override val inverted: TradeOrderBookDataSorting
                get() = Descending
        }

        data object Descending : ByGoodTil() {
            override val isSortDescending = true
            override val inverted: TradeOrderBookDataSorting
                get() = Ascending
        }
    }

    /**
     * Adding a column means a new sealed class with both objects, and any exhaustive when over
     * this interface then needs a branch for it.
     */
    sealed class ByRefNo : TradeOrderBookDataSorting {

        data object Ascending : ByRefNo() {
            override val isSortDescending = false
            override val inverted: TradeOrderBookDataSorting
                get() = Descending
        }

        data object Descending : ByRefNo() {
            override val isSortDescending = true
            override val inverted: TradeOrderBookDataSorting
                get() = Ascending
        }
    }
}
