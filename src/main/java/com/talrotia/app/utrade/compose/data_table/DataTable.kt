/*
 * Renders a generic list as a Compose table on top of FixedWidthTable. DataTable runs the caller's
 * column builder against the width measured by BoxWithConstraints, then sizes the table from a
 * height spec. It hands FixedWidthTable the column widths and a cell callback. Row 0 of that table
 * is always the header, drawn by HeaderRow and HeaderCell, and every later row r shows dataList[r
 * - 1] through ContentRow and the row click handler. Header cells show each field's sort state
 * with colour and an arrow icon.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.R
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.table.FixedWidthTable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * Five StockDataNew entries, all in StockMarket.HK, each with null as the fourth argument and the
 * same final two values.
 */
internal val testDataList = listOf(
    StockDataNew(
        StockCode("00700", StockMarket.HK),
        "Tencent",
        321.000,
        null,
        0.940,
        0.123,
        345.56,
        340.04
    ),
    StockDataNew(
        StockCode("09988", StockMarket.HK),
        "Baba-sw",
        88.101,
        null,
        -0.920,
        -0.123,
        345.56,
        340.04
    ),
    StockDataNew(
        StockCode("01398", StockMarket.HK),
        "lcbc",
        3.421,
        null,
        0.0,
        0.003,
        345.56,
        340.04
    ),
    StockDataNew(
        StockCode("00857", StockMarket.HK),
        "Petrochina",
        5.680,
        null,
        0.890,
        0.123,
        345.56,
        340.04
    ),
    StockDataNew(
        StockCode("00941", StockMarket.HK),
        "China Mobile",
        65.056,
        null,
        0.080,
        0.123,
        345.56,
        340.04
    ),
)

/**
 * By default heightSpec asks for as many rows as dataList holds, and ByRowsDisplayed.toDp turns
 * that count into a height using design. onRowClick is only wired up for data rows, never for the
 * header.
 */
@Composable
fun <T> DataTable(
    dataList: List<T>,
    modifier: Modifier = Modifier,
    rowModifier: Modifier = Modifier,
    heightSpec: DataTableHeight = DataTableHeight.ByRowsDisplayed(dataList.size.toFloat()),
    onRowClick: ((T) -> Unit)? = null,
    verticalScrollEnabled: Boolean = false,
    isFirstRowSticky: Boolean = false,
    isFirstColumnSticky: Boolean = false,
    design: DataTableDesignValues = DataTableDesignDefaults.designValues(),
    colors: DataTableColors = DataTableDesignDefaults.colors(),
    columnsSpecsBuilder: DataTableColumnBuilder<T>.(maxTableWidth: Dp) -> Unit
) = BoxWithConstraints {
    // The builder runs again on every recomposition, so the columns always follow the current
    // maxWidth. The order in which the builder adds columns becomes the columnIndex used for
    // widths, padding and cells.
    val maxTableWidth = maxWidth
    val builderState = DataTableColumnBuilder<T>()
    builderState.columnsSpecsBuilder(maxTableWidth) // call the client builder
    val columns = builderState.build()

    // The background is applied before the height, and the height comes from heightSpec: ByDp is
    // used as is, while ByRowsDisplayed is converted with the design values.
    val actualTableModifier = modifier.background(colors.tableBackgroundColor).let {
        val actualTableHeight = when (heightSpec) {
            is DataTableHeight.ByDp -> heightSpec.dp
            is DataTableHeight.ByRowsDisplayed -> heightSpec.toDp(design)
        }
        it.height(actualTableHeight)
    }

    fun onRowClickHandler(
        onRowClick: ((T) -> Unit)?,
        dataList: List<T>,
        rowIndex: Int,
    ) {
        // Table row indices include the header, so row 1 maps to dataList[0]. Row 0 would map to
        // -1, but the provider below never gives row 0 a handler.
        if (onRowClick != null) onRowClick(dataList[rowIndex - 1]) // account for Header Row
    }

    // Padding is split so that neighbouring columns together leave a full columnPadding between
    // them. For three columns, column 0 gets tableStartPadding and columnPadding/2, column 1 gets
    // columnPadding/2 on both sides, and column 2 gets columnPadding/2 and tableEndPadding.
    fun colPadding(
        modifier: Modifier,
        values: DataTableDesignValues,
        list: List<IDataTableColumn<T>>,
        columnIndex: Int
    ) = when (columnIndex) {
        // With a single column, index 0 is also lastIndex, but this branch wins. That column gets
        // tableStartPadding on the left and tableEndPadding on the right.
        0 -> modifier.padding(
            start = values.tableStartPadding,
            end = if (list.lastIndex == 0) values.tableEndPadding else values.columnPadding / 2
        )

        // This branch is reached only when there are at least two columns, because a single column
        // is caught by the 0 branch first.
        list.lastIndex -> modifier.padding(
            start = values.columnPadding / 2,
            end = values.tableEndPadding
        )

        else -> modifier.padding(
            start = values.columnPadding / 2,
            end = values.columnPadding / 2
        )
    }

    // colWidths follows builder order, and rowCount adds one row for the header. The divider
    // lambda receives the width to draw.
    FixedWidthTable(
        colWidths = columns.map { it.width },
        rowCount = dataList.size + 1,  // plus 1 for header
        divider = { width ->
            Box(
                Modifier
                    .width(width)
                    .height(design.dividerHeight)
                    .background(colors.dividerColor)
            )
        },
        // row 0 is the header, the data rows follow
        cellContent = { columnIndex, rowIndex ->
            val cellModifier = colPadding(Modifier, design, columns, columnIndex)
            if (rowIndex == 0) {
                // The header cell is drawn from the column spec alone and needs no data item.
                HeaderRow(cellModifier, columns[columnIndex])
            } else {
                // The full list and the raw table rowIndex are passed on, and ContentRow itself
                // subtracts the header offset.
                ContentRow(cellModifier, dataList, columns[columnIndex], columnIndex, rowIndex)
            }
        },
        modifier = actualTableModifier,
        rowModifier = rowModifier,
        isFirstRowSticky = isFirstRowSticky,
        isFirstColumnSticky = isFirstColumnSticky,
        userScrollEnabled = verticalScrollEnabled,
        onRowClickFunctionProvider = { rowIndex ->
            if (onRowClick != null && rowIndex > 0) {
                { index: Int -> onRowClickHandler(onRowClick, dataList, index) }
            } else null
        }
    )
}

/**
 * A custom column is given only the data index (rowIndex - 1) and draws itself. A simple column is
 * given the item at that index for each of its fields.
 */
@Composable
internal fun <T> ContentRow(
    modifier: Modifier,
    list: List<T>,
    column: IDataTableColumn<T>,
    columnIndex: Int,
    rowIndex: Int
) {
    when (column) {
        is DataTableCustomColumn -> column.rowContent(
            modifier,
            columnIndex,
            rowIndex - 1, // account for header row
            column
        )

        is DataTableSimpleColumn -> Column(
            modifier,
            verticalArrangement = column.arrangement,
            horizontalAlignment = column.alignment
        ) {
            // Fields stack vertically in declaration order. Each one receives the ColumnScope and
            // the same item, so several values can share one cell.
            column.fields.forEach { field ->
                field.content(this, list[rowIndex - 1]) // account for header row
            }
        }
    }
}

@Composable
internal fun HeaderRow(
    modifier: Modifier = Modifier,
    column: IDataTableColumn<*>
) {
    // Only Alignment.End makes right-aligned header text. Any other alignment, centre included,
    // falls back to TextAlign.Start.
    val textAlign = when (column.alignment) {
        Alignment.End -> TextAlign.End
        else -> TextAlign.Start
    }
    Column(
        modifier,
        verticalArrangement = column.arrangement,
        horizontalAlignment = column.alignment
    ) {
        when (column) {
            is DataTableCustomColumn -> {
                // If any field in the column is sortable, the fields without a sort action get a
                // blank 16dp space in place of the icon, so their text lines up with the sortable
                // ones.
                val containsSortableFields = column.fields.any { it.onSortClick != null }

                column.fields.forEach { field ->
                    HeaderCell(
                        sortableColumn = containsSortableFields,
                        field = field,
                        textAlign = textAlign
                    )
                }
            }

            is DataTableSimpleColumn -> {
                val containsSortableFields = column.fields.any { it.onSortClick != null }
                column.fields.forEach { field ->
                    HeaderCell(
                        sortableColumn = containsSortableFields,
                        field = field,
                        textAlign = textAlign
                    )
                }
            }
        }
    }
}

@Composable
private fun HeaderCell(
    sortableColumn: Boolean,
    field: IDataTableField<*>,
    textAlign: TextAlign
) {
    // The whole header cell, text and icon together, is clickable only when the field has an
    // onSortClick.
    Row(
        modifier = Modifier.clickable(
            enabled = field.onSortClick != null,
            onClick = { field.onSortClick?.invoke() }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val fieldName: String = field.fieldNameProducer()
        // The field whose sort is active is shown in the highlight colour, and all other fields
        // use the primary text colour.
        val color = if (field.isSortActive) SR.colors.uob_red() else SR.colors.text_primary()
        Text(
            text = fieldName,
            color = color,
            fontSize = 13.sp,
            textAlign = textAlign,
            lineHeight = 16.sp
        )
        if (field.onSortClick != null) {
            DefaultIcon(
                modifier = Modifier.size(16.dp),
                imageVector = when {
                    // The up arrow appears only for an active ascending sort. An active descending
                    // sort or an inactive field shows the down arrow, and the inactive one is left
                    // untinted.
                    field.isSortActive && !field.isSortDescending -> SR.images.arrow_up_s_fill.imageVector()
                    else -> SR.images.arrow_down_s_fill.imageVector()
                },
                tint = if (field.isSortActive) SR.colors.uob_red() else Color.Unspecified
            )
        } else if (sortableColumn) {
            // The spacer matches the icon's 16dp size, which keeps non-sortable fields aligned
            // within a sortable column.
            Spacer(Modifier.size(16.dp))
        }
    }
}
