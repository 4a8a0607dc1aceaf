/*
 * Renders one data-table cell for a single column and item, choosing how by the column's type: a
 * custom column draws the cell itself, while a simple column stacks its fields.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * rowIndex counts the header as row 0, so custom columns receive rowIndex - 1, the position in the
 * data list; table row 1, for example, gives 0. Custom columns are not handed item and must look
 * up their data by that index.
 */
@Composable
internal fun <T> ContentRow(modifier: Modifier, item: T, column: IDataTableColumn<T>, columnIndex: Int, rowIndex: Int) {
    // Custom columns draw themselves through rowContent; simple columns stack each field's content
    // in one Column.
    when (column) {
        is DataTableCustomColumn<T> -> column.rowContent(modifier, columnIndex, rowIndex - 1, column)
        is DataTableSimpleColumn<T> -> {
            Column(
                modifier = modifier,
                verticalArrangement = column.arrangement,
                horizontalAlignment = column.alignment,
            ) {
                // Fields render from top to bottom in list order. Each one gets this ColumnScope,
                // so its content can use column modifiers such as weight.
                column.fields.forEach { field ->
                    field.content(this, item)
                }
            }
        }
    }
}
