/*
 * Describes a table's height either as a possibly fractional number of content rows or as a fixed
 * Dp value.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.ui.unit.Dp

sealed interface DataTableHeight {
    data class ByRowsDisplayed(
        val count: Float
    ): DataTableHeight {
        fun toDp(design: DataTableDesignValues) = design.run {
            // Each row adds one divider, plus a closing divider: a count of 2.5 gives the header,
            // 2.5 rows and 3.5 dividers.
            headerRowHeight + (contentRowHeight + dividerHeight) * count + dividerHeight
        }
    }

    data class ByDp(
        val dp: Dp
    ): DataTableHeight
}
