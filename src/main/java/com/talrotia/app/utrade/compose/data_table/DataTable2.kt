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

@Composable
internal fun <T : Any> ContentRow(modifier: Modifier, item: T, column: IDataTableColumn<T>, columnIndex: Int, columnMaxIndex: Int) {
    // Custom columns draw themselves through rowContent; simple columns stack each field's content
    // in one Column.
    when (column) {
        is DataTableCustomColumn<T> -> column.rowContent(modifier, columnIndex, columnMaxIndex - 1, column)
        is DataTableSimpleColumn<T> -> {
            Column(
                modifier = modifier,
                verticalArrangement = column.arrangement,
                horizontalAlignment = column.alignment,
            ) {
                column.fields.forEach { field ->
                    field.content(this, item)
                }
            }
        }
    }
}

@Composable
internal fun HeaderRow(modifier: Modifier = Modifier, column: IDataTableColumn<*>) {
    // Only Alignment.End gives end-aligned header text; centred or any other alignment falls back
    // to TextAlign.Start.
    val textAlign = when (column.alignment) {
        Alignment.End -> TextAlign.End
        else -> TextAlign.Start
    }
    Column(
        modifier = modifier,
        verticalArrangement = column.arrangement,
        horizontalAlignment = column.alignment,
    ) {
        when (column) {
            is DataTableCustomColumn<*> -> {
                // The flag is per column, so a column with any sortable field reserves 16 dp of
                // icon space in every one of its header cells.
                val hasSortable = column.fields.any { it.onSortClick != null }
                column.fields.forEach { field -> HeaderCell(hasSortable, field, textAlign) }
            }
            is DataTableSimpleColumn<*> -> {
                val hasSortable = column.fields.any { it.onSortClick != null }
                column.fields.forEach { field -> HeaderCell(hasSortable, field, textAlign) }
            }
        }
    }
}

@Composable
private fun HeaderCell(
    hasSortable: Boolean,
    field: IDataTableField<*>,
    textAlign: TextAlign
) {
    // Disabled when there is no sort callback, so plain headers take no clicks and show no press
    // feedback.
    val modifier = Modifier.clickable(enabled = field.onSortClick != null) {
        field.onSortClick?.invoke()
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = field.fieldNameProducer(),
            color = if (field.isSortActive) invoke(SR.colors.uob_red) else invoke(SR.colors.text_primary),
            fontSize = 13.sp,
            lineHeight = 16.sp,
            textAlign = textAlign,
        )
        if (field.onSortClick != null) {
            // The up arrow shows only for an active ascending sort. Descending and inactive
            // sortable fields both show the down arrow, and only an active one is tinted red.
            DefaultIcon(
                icon = if (field.isSortActive && !field.isSortDescending)
                    imageVector(SR.images.arrow_up_s_fill)
                else
                    imageVector(SR.images.arrow_down_s_fill),
                modifier = Modifier.size(16.dp),
                tint = if (field.isSortActive)
                    invoke(SR.colors.uob_red)
                else Color.Unspecified,
            )
        } else if (hasSortable) {
            // Keep the icon's space so headers in a sortable column stay aligned
            Spacer(Modifier.size(16.dp))
        }
    }
}
