/*
 * Defines the closed set of sort orders for pre-listing IPO data. There are two keys, first
 * posting date and latest posting date, and each has an ascending and a descending singleton. Each
 * singleton points at its opposite through inverted. switchToOrInvertUobCustomized turns a user's
 * choice into the next order.
 */
package com.talrotia.app.shared.quotese

/**
 * Because this is sealed, a when over it can be exhaustive without an else branch.
 */
sealed interface PreListingIpoDataSorting : DataSorting {
    override val inverted: PreListingIpoDataSorting

    override val isSortDescending: Boolean

    // Selecting the current sorting again inverts it; selecting its inverse falls back to the given sorting.
    fun switchToOrInvertUobCustomized(
        new: PreListingIpoDataSorting,
        fallbackSorting: PreListingIpoDataSorting?,
    ): PreListingIpoDataSorting? =
        when {
            // Example: on ByFirstPostingDate.Ascending, choosing Ascending again returns
            // Descending.
            this == new -> inverted
            // Example: on Ascending, choosing Descending returns fallbackSorting. This is the only
            // branch that can return null.
            inverted == new -> fallbackSorting
            else -> new
        }

    /**
     * inverted stays within the same key, so inverting never changes which date is sorted on.
     */
    sealed class ByFirstPostingDate : PreListingIpoDataSorting {
        data object Ascending : PreListingIpoDataSorting.ByFirstPostingDate() {
            override val isSortDescending: Boolean = false
            override val inverted: PreListingIpoDataSorting.ByFirstPostingDate
                get() = Descending
        }

        data object Descending : PreListingIpoDataSorting.ByFirstPostingDate() {
            override val isSortDescending: Boolean = true
            override val inverted: PreListingIpoDataSorting.ByFirstPostingDate
                get() = Ascending
        }
    }

    sealed class ByLatestPostingDate : PreListingIpoDataSorting {
        data object Ascending : PreListingIpoDataSorting.ByLatestPostingDate() {
            override val isSortDescending: Boolean = false
            override val inverted: PreListingIpoDataSorting.ByLatestPostingDate
                get() = Descending
        }
        data object Descending : PreListingIpoDataSorting.ByLatestPostingDate() {
            override val isSortDescending: Boolean = true
            override val inverted: PreListingIpoDataSorting.ByLatestPostingDate
                get() = Ascending
        }
    }
}
