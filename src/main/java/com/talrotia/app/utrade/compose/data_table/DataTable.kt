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
 * This sample data feeds the previews below. It includes a negative change, a zero change and a
 * null fourth value to exercise the change formatting.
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

@Composable
fun <T> DataTable(
    dataList: List<T>,
    modifier: Modifier = Modifier,
    rowModifier: Modifier = Modifier,
    heightSpec: DataTableHeight = DataTableHeight.ByRowsDisplayed(dataList.size),
    onRowClick: ((T) -> Unit)? = null,
    verticalScrollEnabled: Boolean = false,
    isFirstRowSticky: Boolean = false,
    isFirstColumnSticky: Boolean = false,
    design: DataTableDesignValues = DataTableDesignDefaults.designValues(),
    colors: DataTableColors = DataTableDesignDefaults.colors(),
    columnsSpecsBuilder: DataTableColumnBuilder<T>.(maxTableWidth: Dp) -> Unit
) = BoxWithConstraints {
    // The builder gets the width available to the table, so columns can size themselves from it.
    val maxTableWidth = maxWidth
    // No remember is used here, so the builder runs again and the columns are rebuilt on every
    // recomposition of this box.
    val builderState = DataTableColumnBuilder<T>()
    builderState.columnsSpecsBuilder(maxTableWidth) // call the client builder
    val columns = builderState.build()

    val actualTableModifier = modifier.background(colors.tableBackgroundColor).let {
        // By default the height comes from the number of data rows, so the table is sized to show
        // every row unless a fixed ByDp height is given.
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
        // The table counts the header as row 0, so table row N maps to dataList[N - 1]. Callers
        // must only pass rowIndex >= 1; the click wiring below never supplies row 0.
        if (onRowClick != null) onRowClick(dataList[rowIndex - 1]) // account for Header Row
    }

    // Each inner edge gets half of columnPadding, so neighbouring columns are separated by the
    // full amount. For example, 8dp of columnPadding gives 4dp + 4dp. The outer edges use the
    // table's own start and end padding instead.
    fun colPadding(
        modifier: Modifier,
        values: DataTableDesignValues,
        list: List<IDataTableColumn<T>>,
        columnIndex: Int
    ) = when (columnIndex) {
        // With a single column, index 0 is also lastIndex, but this branch wins. That column gets
        // tableStartPadding on the left and only half of columnPadding on the right, never
        // tableEndPadding.
        0 -> modifier.padding(
            start = values.tableStartPadding,
            end = values.columnPadding / 2
        )

        list.lastIndex -> modifier.padding(
            start = values.columnPadding / 2,
            end = values.tableEndPadding
        )

        else -> modifier.padding(
            start = values.columnPadding / 2,
            end = values.columnPadding / 2
        )
    }

    // Every data row is shifted down by one to make room for the header. An empty dataList still
    // renders the header row.
    FixedWidthTable(
        columnWidths = columns.map { it.width },
        rowsCount = dataList.size + 1,  // plus 1 for header
        dividerContent = { width ->
            Box(
                modifier
                    .width(width)
                    .height(design.dividerHeight)
                    .background(colors.dividerColor)
            )
        },
        // row 0 is the header, the data rows follow
        cellsContent = { columnIndex, rowIndex ->
            val cellModifier = colPadding(Modifier, design, columns, columnIndex)
            if (rowIndex == 0) {
                HeaderRow(cellModifier, columns[columnIndex])
            } else {
                ContentRow(cellModifier, dataList, columns[columnIndex], columnIndex, rowIndex)
            }
        },
        modifier = actualTableModifier,
        rowModifier = rowModifier,
        isFirstRowSticky = isFirstRowSticky,
        isFirstColumnSticky = isFirstColumnSticky,
        verticalScrollEnabled = verticalScrollEnabled,
        onRowClick = { rowIndex ->
            if (onRowClick != null && rowIndex > 0) {
                { index: Int -> onRowClickHandler(onRowClick, dataList, index) }
            } else null
        }
    )
}

@Composable
internal fun <T> ContentRow(
    modifier: Modifier,
    list: List<T>,
    column: IDataTableColumn<T>,
    columnIndex: Int,
    rowIndex: Int
) {
    // Both branches receive the table's row index, including the header. A custom column is handed
    // the zero-based data index, while a simple column subtracts 1 itself before reading the list.
    // rowIndex must therefore be at least 1.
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
            // The fields of a simple column are stacked vertically in one cell, and all of them
            // read the same data item.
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
    // Only an exact Alignment.End right-aligns the header text. Any other alignment, centre
    // included, falls back to Start.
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
                // This is the same spacer rule as for simple columns. A custom column's header is
                // still drawn from its fields, even though its rows come from rowContent.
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
                // If any field in the column is sortable, the non-sortable fields reserve the same
                // 16dp as the sort icon. This keeps their labels aligned with the sortable ones.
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
    // The header is clickable only when the field has a sort callback; otherwise clicks are
    // ignored.
    Row(
        modifier = Modifier.clickable(
            enabled = field.onSortClick != null,
            onClick = { field.onSortClick?.invoke() }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val fieldName: String = field.fieldNameProducer()
        // The active sort field is highlighted in the same colour as its arrow tint below.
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
                    // The up arrow shows only for an active ascending sort. Inactive sortable
                    // fields show a down arrow with no tint, so they are told apart by colour, not
                    // by direction.
                    field.isSortActive && !field.isSortDescending -> SR.images.arrow_up_s_fill.imageVector()
                    else -> SR.images.arrow_down_s_fill.imageVector()
                },
                tint = if (field.isSortActive) SR.colors.uob_red() else Color.Unspecified
            )
        } else if (sortableColumn) {
            // This matches the 16dp icon size above. Change both together or the header labels
            // drift out of line.
            Spacer(Modifier.size(16.dp))
        }
    }
}

@Composable
@Preview(device = "spec:width=375dp,height=1000dp,dpi=240")
internal fun _P_DataTable1() = UtradeTheme {
    DataTable(
        dataList = testDataList,
    columnsSpecsBuilder = {
        column {
            field(R.string.code, width = 52.dp) { stock ->
                Text(stock.stockCode.code)
            }
        }
        column {
            field(R.string.name, weight = 1f, alignment = Alignment.Start) { stock ->
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stock.stockName,
                    textAlign = TextAlign.Start
                )
            }
        }
        column {
            field(R.string.change, R.string.pct, width = 70.dp) { stock ->
                ContentText.Change(stock.changeValue, stock.changePct)

            }
        }
        column {
            // Weighted fields share whatever width is left after the fixed-width fields, here with
            // the name column at 1f each.
            field(R.string.turnover, weight = 1f) {
                ContentText.Turnover(it.turnoverDouble)
            }
        }
    }
    )
}

@Composable
@Preview(device = "spec:width=375dp,height=1000dp,dpi=240")
internal fun _P_DataTable2() = UtradeTheme {
    DataTable(
        dataList = testDataList,
        columnsSpecsBuilder = {
            column {
                field(R.string.date, width = 52.dp) { stock ->
                    Text(stock.stockCode.code)
                }
                field(R.string.time) { stock ->
                    Text(stock.stockCode.code)
                }

            }
            column {
                field(R.string.volume, weight = 1f, alignment = Alignment.Start) { stock ->
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stock.stockName,
                        textAlign = TextAlign.Start
                    )
                }
            }
            column {
                field(R.string.change, R.string.pct) { stock ->

                    ContentText.Change(stock.changeValue, stock.changePct)
                }
            }
            column {
                // The second label comes from SR rather than R, so a header can mix string
                // sources.
                field(R.string.price, SR.string.hkd, weight = 1f) { stock ->
                    Text(stock.lastTradedPrice.toString())
                }
            }
            column {
                // The bold fieldNameStyle applies to the header label only. The cell content keeps
                // its own text styling.
                field(
                    R.string.best_bid,
                    width = 106.dp,
                    fieldNameStyle = FontWeights.BOLD
                ) { stock ->
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Both texts take equal weight, so each gets half the cell, with the
                        // second right-aligned to the cell's end.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = "321.000",
                            fontSize = 12.sp,
                            lineHeight = 12.sp
                        )

                        Text(
                            modifier = Modifier.weight(1f),
                            text = "2.33K",
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            textAlign = TextAlign.End
                        )
                    }

                }
            }
            column {
                field(R.string.best_ask, SR.string.hkd, width = 106.dp) { stock ->
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = "323.400",
                            fontSize = 12.sp,
                            lineHeight = 12.sp
                        )

                        Text(
                            modifier = Modifier.weight(1f),
                            text = "323.400",
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            textAlign = TextAlign.End
                        )
                    }

                }
            }
        }
    )
}

@Composable
@Preview(device = "spec:width=375dp,height=1000dp,dpi=240")
internal fun _P_DataTable3() = UtradeTheme {
    DataTable(
        dataList = testDataList,
        isFirstColumnSticky = true,
        columnsSpecsBuilder = {
            customColumn {
                fields(
                    field(R.string.date, width = 52.dp) { list, index ->
                        Text(list[index].stockCode.code)
                    },
                    field(R.string.time, fieldNameAlignment = Alignment.Start, weight = 1f) { list, index ->
                        Text(list[index].stockCode.code)
                    }
                )
                // The index received here is already zero-based. It is shifted back up by one
                // because ContentRow subtracts the header row again. Each field is then drawn as
                // its own ContentRow reading testDataList.
                rowContent { modifier, _, index, builtColumn ->
                    Row(modifier) {
                        // This first part takes the field's fixed width, and the second part below
                        // takes the remaining space by weight.
                        ContentRow(
                            modifier = Modifier.width(builtColumn.width),
                            list = testDataList,
                            column = builtColumn.fields[0],
                            columnIndex = 0,
                            rowIndex = index + 1 // account for header Row
                        )
                        ContentRow(
                            modifier = Modifier.weight(1f),
                            list = testDataList,
                            column = builtColumn.fields[1],
                            columnIndex = 1,
                            rowIndex = index + 1 // account for header Row
                        )
                    }
                }
            }
            column {
                field(R.string.volume, weight = 1f, alignment = Alignment.Start) { stock ->
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stock.stockName,
                        textAlign = TextAlign.Start
                    )
                }
            }
            column {
                field(R.string.change, R.string.pct) { stock ->

                    ContentText.Change(stock.changeValue, stock.changePct)
                }
            }
            column {
                field(R.string.price, SR.string.hkd, weight = 1f) { stock ->
                    Text(stock.lastTradedPrice.toString())
                }
            }
            column {
                field(
                    R.string.best_bid,
                    width = 106.dp,
                    fieldNameStyle = FontWeights.BOLD
                ) { stock ->
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = "321.000",
                            fontSize = 12.sp,
                            lineHeight = 12.sp
                        )

                        Text(
                            modifier = Modifier.weight(1f),
                            text = "2.33K",
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            textAlign = TextAlign.End
                        )
                    }

                }
            }
            column {
                field(R.string.best_ask, SR.string.hkd, width = 106.dp) { stock ->
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = "323.400",
                            fontSize = 12.sp,
                            lineHeight = 12.sp
                        )

                        Text(
                            modifier = Modifier.weight(1f),
                            text = "323.400",
                            fontSize = 12.sp,
                            lineHeight = 12.sp,
                            textAlign = TextAlign.End
                        )
                    }

                }
            }
        }
    )
}

@Composable
@Preview(device = "spec:width=375dp,height=1000dp,dpi=240")
internal fun _P_DataTable4() = UtradeTheme {
    // An empty onRowClick still makes the data rows clickable, while the header stays unclickable.
    DataTable(
        dataList = testDataList,
        onRowClick = {

        },
        columnsSpecsBuilder = {
            // test with 6 columns
            repeat(6) {
                column {
                    // Six columns of equal weight split the available width evenly. This checks
                    // how narrow columns behave on a 375dp screen.
                    field(R.string.code, weight = 1f, alignment = Alignment.Start) { stock ->
                        Text(stock.stockCode.code)
                    }
                }
            }

        }
    )
}
