/*
 * Closed set of four sort options: ascending and descending for each of two keys, ByHkCode and
 * ByACode, each a singleton object. Each option fixes isSortDescending, and its inverted points to
 * the other direction of the same key, so flipping twice returns the starting object.
 */
package com.talrotia.app.shared.quotese

/**
 * All possible values to sort with quote-se dtdc
 */
sealed interface DtdcDataSorting : DataSorting {
    sealed class ByHkCode : DtdcDataSorting {
        data object Ascending : ByHkCode() {
            override val isSortDescending: Boolean = false

            override val inverted: DtdcDataSorting
                get() = Descending
        }

        data object Descending : ByHkCode() {
            override val isSortDescending: Boolean = true

            override val inverted: DtdcDataSorting
                get() = Ascending
        }
    }

    sealed class ByACode : DtdcDataSorting {
        data object Ascending : ByACode() {
            override val isSortDescending: Boolean = false

            override val inverted: DtdcDataSorting
                get() = Descending
        }

        data object Descending : ByACode() {
            override val isSortDescending: Boolean = true

            override val inverted: DtdcDataSorting
                get() = Ascending
        }
    }

    override val isSortDescending: Boolean

    /**
     * Narrowing inverted to DtdcDataSorting keeps an inverted option inside this sealed set, so a
     * when over the result can stay exhaustive.
     */
    override val inverted: DtdcDataSorting
}
