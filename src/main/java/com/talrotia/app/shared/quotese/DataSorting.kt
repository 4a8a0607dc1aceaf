package com.talrotia.app.shared.quotese

interface DataSorting {

    /**
     * Whether the sort is in descending order or not.
     * Represents by "D" when true; "A" when false
     */
    val isSortDescending: Boolean

    val sortOrder: String get() = if (isSortDescending) "D" else "A"

    /**
     * The same sort in the opposite direction.
     */
    val inverted: DataSorting
}
