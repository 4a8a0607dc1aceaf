/*
 * Collects column definitions for a table whose rows are of type T. Each add call appends one
 * column, so columns end up in the order of the calls. A simple column gets its fields from a
 * FieldsBuilder lambda. A custom column takes a ready field list and a composable that draws each
 * cell from its row and column index.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class DataTableColumnBuilder<T>(
    private val columnSpecs: MutableList<IDataTableColumn<T>> = mutableListOf(),
) {
    /**
     * Hands back the builder's own list rather than a copy, so later add calls still change what
     * was returned.
     */
    fun build(): List<IDataTableColumn<T>> {
        return columnSpecs
    }

    fun addSimpleDataColumn(
        width: Dp,
        modifier: Modifier = Modifier,
        alignment: Alignment.Horizontal = Alignment.Start,
        arrangement: Arrangement.Vertical = Arrangement.Center,
        fieldSpecsBuilder: DataTableSimpleColumn.FieldsBuilder<T>.() -> Unit,
    ) {
        columnSpecs.add(
            DataTableSimpleColumn(
                width = width,
                modifier = modifier,
                alignment = alignment,
                arrangement = arrangement,
                fields = DataTableSimpleColumn.FieldsBuilder<T>().apply(fieldSpecsBuilder).build()
            )
        )
    }

    fun addCustomDataColumn(
        width: Dp,
        fields: List<DataTableCustomColumn.Field<T>>,
        modifier: Modifier = Modifier,
        alignment: Alignment.Horizontal = Alignment.Start,
        arrangement: Arrangement.Vertical = Arrangement.Center,
        content: @Composable (modifier: Modifier, rowIndex: Int, columnIndex: Int, column: DataTableCustomColumn<T>) -> Unit,
    ) {
        columnSpecs.add(
            DataTableCustomColumn(
                width = width,
                modifier = modifier,
                alignment = alignment,
                arrangement = arrangement,
                fields = fields,
                rowContent = content
            )
        )
    }
}
