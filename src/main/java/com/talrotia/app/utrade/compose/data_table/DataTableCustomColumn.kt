/*
 * Describes a data table column whose cells are drawn by a caller-supplied composable, with header
 * fields that each carry their own name producer and sort state, meant to sit beside other
 * IDataTableColumn implementations.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * rowContent is handed the column itself, so the drawing lambda can read fields, width and
 * alignment without capturing them separately.
 */
data class DataTableCustomColumn<T>(
    override val width: Dp,
    override val modifier: Modifier = Modifier,
    override val alignment: Alignment.Horizontal = Alignment.Start,
    override val arrangement: Arrangement.Vertical = Arrangement.Top,
    val fields: List<Field<T>>,
    val rowContent: @Composable (
        contentModifier: Modifier,
        contentStartIndex: Int,
        contentEndIndex: Int,
        column: DataTableCustomColumn<T>
    ) -> Unit
) : IDataTableColumn<T> {
    /**
     * By default, sorting is inactive and descending, and a null onSortClick leaves the field with
     * no sort handler.
     */
    data class Field<T>(
        override val fieldNameProducer: @Composable () -> String,
        override val isSortActive: Boolean = false,
        override val onSortClick: (() -> Unit)? = null,
        override val isSortDescending: Boolean = true
    ) : IDataTableField<T>
}
