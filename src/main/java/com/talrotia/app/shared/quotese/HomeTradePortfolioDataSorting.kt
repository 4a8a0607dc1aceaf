/*
 * Models the sort orders for a trade portfolio list as a closed set of singleton objects: five
 * sort keys, each with an ascending and a descending object. Each object reports its direction and
 * returns its opposite within the same key through inverted. The two switch methods are called on
 * the current sort with the one just picked and return the next sort to apply.
 */
package com.talrotia.app.shared.quotese

sealed interface HomeTradePortfolioDataSorting : DataSorting {

    override val isSortDescending: Boolean
    /**
     * Each override narrows this to its own key's class, so inverting changes only the direction,
     * never the key.
     */
    override val inverted: HomeTradePortfolioDataSorting

    /**
     * sealed class for sorting of stock code list
     */
    sealed class ByCode : HomeTradePortfolioDataSorting {
        data object Ascending : ByCode() {
            override val isSortDescending = false
            override val inverted: ByCode get() = Descending
        }

        data object Descending : ByCode() {
            override val isSortDescending = true
            override val inverted: ByCode get() = Ascending
        }
    }

    /**
     * sealed class for sorting of stock name list
     */
    sealed class ByName : HomeTradePortfolioDataSorting {
        data object Ascending : ByName() {
            override val isSortDescending = false
            override val inverted: ByName get() = Descending
        }

        data object Descending : ByName() {
            override val isSortDescending = true
            override val inverted: ByName get() = Ascending
        }
    }

    /**
     * sealed class for sorting of Stock On Hand list by stock on hand
     */
    sealed class ByStockOnHand : HomeTradePortfolioDataSorting {
        data object Ascending : ByStockOnHand() {
            override val isSortDescending = false
            override val inverted: ByStockOnHand get() = Descending
        }

        data object Descending : ByStockOnHand() {
            override val isSortDescending = true
            override val inverted: ByStockOnHand get() = Ascending
        }
    }

    /**
     * sealed class for sorting of Stock On Hand list by nominal
     */
    sealed class ByNominal : HomeTradePortfolioDataSorting{
        data object Ascending : ByNominal(){
            override val isSortDescending = false
            override val inverted: ByNominal get() = Descending
        }

        data object Descending : ByNominal(){
            override val isSortDescending = true
            override val inverted: ByNominal get() = Ascending
        }
    }

    /**
     * sealed class for sorting of Stock On Hand list by market value
     */
    sealed class ByMarketValue : HomeTradePortfolioDataSorting {
        data object Ascending : ByMarketValue(){
            override val isSortDescending = false
            override val inverted: ByMarketValue get() = Descending
        }

        data object Descending : ByMarketValue(){
            override val isSortDescending = true
            override val inverted: ByMarketValue get() = Ascending
        }
    }

    /**
     * Picking the current sort again flips its direction; any other pick, including the same key's
     * other direction, is returned unchanged. For example, ByName.Ascending given ByName.Ascending
     * yields ByName.Descending.
     */
    fun switchToOrInvert(new: HomeTradePortfolioDataSorting): HomeTradePortfolioDataSorting =
        if (this == new) inverted else new

    /**
     * Three-way cycle: the same sort gives inverted, its opposite gives sorting2, which may be
     * null, and anything else gives new. For example, current ByCode.Ascending with new
     * ByCode.Descending returns sorting2.
     */
    fun switchToOrInvertUobCustomized(
        new: HomeTradePortfolioDataSorting,
        sorting2: HomeTradePortfolioDataSorting?
    ): HomeTradePortfolioDataSorting? {
        var result: HomeTradePortfolioDataSorting? = new

        // Data objects are singletons, so == matches only the exact key and direction.
        if (this == new)
            result = inverted
        else if (inverted == new)
            result = sorting2

        return result
    }



}
