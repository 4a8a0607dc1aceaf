/*
 * Layout settings shared by every column kind. Being sealed, all implementations live in this
 * module and package.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

sealed interface IDataTableColumn<T> {
    val width: Dp
    val modifier: Modifier
    val alignment: Alignment.Horizontal
    val arrangement: Arrangement.Vertical
}
