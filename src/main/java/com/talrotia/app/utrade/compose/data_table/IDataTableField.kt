/*
 * Header settings shared by every field: a composable name plus an optional sort click and sort
 * state.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.runtime.Composable

sealed interface IDataTableField<T> {
    val fieldNameProducer: @Composable () -> String
    val onSortClick: (() -> Unit)?
    val isSortActive: Boolean
    val isSortDescending: Boolean
}
