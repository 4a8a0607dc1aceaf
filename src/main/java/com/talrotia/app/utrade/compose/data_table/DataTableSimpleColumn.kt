/*
 * Describes a fixed-width table column whose cells stack a list of fields vertically. Each field
 * pairs a composable header name and sort state with composable content drawn for one row item of
 * type T. Fields are collected through FieldsBuilder, which appends them in call order.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

data class DataTableSimpleColumn<T>(
    override val width: Dp,
    override val modifier: Modifier = Modifier,
    override val alignment: Alignment.Horizontal = Alignment.Start,
    override val arrangement: Arrangement.Vertical = Arrangement.Top,
    val fields: List<Field<T>>
) : IDataTableColumn<T> {
    data class Field<T>
    internal constructor(
        override val fieldNameProducer: @Composable () -> String,
        override val isSortActive: Boolean = false,
        override val onSortClick: (() -> Unit)? = null,
        override val isSortDescending: Boolean = true,
        val content: @Composable ColumnScope.(T) -> Unit
    ): IDataTableField<T>

    class FieldsBuilder<T> internal constructor(
        private val fieldSpecs: MutableList<Field<T>> = mutableListOf()
    ) {
        /**
         * Returns the builder's own mutable list rather than a copy, so later addField calls also
         * change any list already returned.
         */
        fun build(): List<Field<T>> = fieldSpecs
        fun addField(
            fieldNameProducer: @Composable () -> String,
            isSortActive: Boolean = false,
            onSortClick: (() -> Unit)? = null,
            isSortDescending: Boolean = true,
            content: @Composable ColumnScope.(T) -> Unit
        ) {
            // Duplicates are not checked, so adding the same name twice gives two fields.
            fieldSpecs += Field(fieldNameProducer, isSortActive, onSortClick, isSortDescending, content)
        }
    }
}
