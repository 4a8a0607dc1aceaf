/*
 * Turns a list of items and a set of column specs into a fixed-width table: row 0 is the header,
 * and rows 1 to n show dataList items 0 to n-1. The create factory runs the column builder. The
 * resulting columns supply both the widths handed to FixedWidthTableComposer and the rendering of
 * each cell. All drawing goes through that inner composer, and the public HeaderRow, ContentRow
 * and Divider simply forward to it, shifting data indices by one. The click handler undoes that
 * same one-row offset, so the two must stay in step.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.talrotia.app.utrade.compose.table.FixedWidthTableComposer

/**
 * Composable helper that assembles the header row and content rows for a [DataTable].
 *
 * It uses the table composer layer (FixedWidthTableComposer) to manage
 * sticky rows/columns and provide the header/content rows.
 *
 * @param T The type of data items displayed in the table.
 */
class DataTableComposer<T> private constructor(
    val dataList: List<T>,
    val horizontalScrollState: ScrollState, // Horizontal scroll state for the table
    val rowModifier: Modifier = Modifier,
    val onRowClick: ((T) -> Unit)?,
    val isFirstRowSticky: Boolean,
    val isFirstColumnSticky: Boolean,
    val design: DataTableDesignValues,
    val colors: DataTableColors,

    val columns: List<IDataTableColumn<T>>
) {
    companion object {

        /**
         * Factory for creating a [DataTableComposer] given data and a column specs builder.
         */
        @Composable
        fun <T> create(
            dataList: List<T>,
            defaultWidth: Dp,
            modifier: Modifier = Modifier,
            state: ScrollState = rememberScrollState(),
            onRowClick: ((T) -> Unit)? = null,
            isFirstRowSticky: Boolean = false,
            isFirstColumnSticky: Boolean = false,
            tableDesignValues: DataTableDesignValues = DataTableDesignDefaults.designValues(),
            tableColors: DataTableColors = DataTableDesignDefaults.colors(),
            columnsSpecsBuilder: @Composable DataTableColumnBuilder<T>.(defaultWidth: Dp) -> Unit,
        ): DataTableComposer<T> {
            // A fresh builder is made on every call of create, so the columns are rebuilt on each
            // recomposition rather than remembered.
            val columnBuilder = DataTableColumnBuilder<T>()
            columnBuilder.columnsSpecsBuilder(defaultWidth)
            val columns = columnBuilder.build()

            return DataTableComposer(
                dataList = dataList,
                horizontalScrollState = state,
                rowModifier = modifier,
                onRowClick = onRowClick,
                isFirstRowSticky = isFirstRowSticky,
                isFirstColumnSticky = isFirstColumnSticky,
                design = tableDesignValues,
                colors = tableColors,
                columns = columns
            )
        }
    }

    /**
     * Built once, when the instance is constructed, so it captures columns, design and colors as
     * they were at that time. colWidths keeps the column order, and cellContent looks up columns
     * by that same position, so the two lists line up index for index.
     */
    private val tableComposer: FixedWidthTableComposer = FixedWidthTableComposer(
        colWidths = columns.map { it.width },
        horizontalScrollState = horizontalScrollState,
        rowModifier = rowModifier.background(colors.tableBackgroundColor),
        isFirstRowSticky = isFirstRowSticky,
        isFirstColumnSticky = isFirstColumnSticky,

        divider = { columnWidth: Dp ->
            Box(
                modifier = Modifier
                    .width(columnWidth)
                    .height(design.dividerHeight)
                    .background(colors.dividerColor),
            )
        },

        onRowClickFunctionProvider = { rowIdx ->
            // row 0 is the header row, so it gets no click handler
            if (onRowClick != null && rowIdx > 0) ::onRowClickHandler else null
        },

        cellContent = { colIdx, rowIdx ->
            val col = columns[colIdx]

            if (rowIdx == 0) {
                // Header cells start from a plain Modifier, so a column's own modifier is applied
                // only to content cells, never to the header.
                val modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.headerBackgroundColor)
                    .height(design.headerRowHeight)
                    .colPadding(colIdx) // column-specific padding

                HeaderRow(modifier, col)
            } else {
                // Padding is chained after height, so the top and bottom content padding comes out
                // of contentRowHeight rather than being added to it.
                val modifier = col.modifier
                    .fillMaxWidth()
                    .background(colors.contentBackgroundColor)
                    .height(design.contentRowHeight)
                    .padding(
                        top = design.contentTopPadding,
                        bottom = design.contentBottomPadding
                    ).colPadding(colIdx) // column-specific padding

                // The table's row index counts the header, so table row 1 shows dataList[0].
                ContentRow(modifier, dataList[rowIdx - 1], col, colIdx, rowIdx)
            }
        },
    )

    /**
     * Compute the total height for the table using [DataTableHeight] specification.
     */
    fun calculateHeight(heightSpec: DataTableHeight): Dp {
        // A ByDp height is returned as given, while ByRowsDisplayed is converted from a row count
        // using this table's design values.
        return when (heightSpec) {
            is DataTableHeight.ByDp -> heightSpec.dp
            is DataTableHeight.ByRowsDisplayed -> heightSpec.toDp(design)
        }
    }

    /**
     * Render the header row.
     */
    @Composable
    fun HeaderRow() {
        tableComposer.Row(rowIndex = 0)
    }

    /**
     * Render a content row at the given index.
     */
    @Composable
    fun ContentRow(index: Int) {
        // Data index 0 maps to table row 1, because row 0 is reserved for the header.
        tableComposer.Row(rowIndex = index + 1)
    }


    /**
     * Divide column or row with thin line
     */
    @Composable
    fun Divider() {
        tableComposer.Divider()
    }

    /**
     * Splits columnPadding evenly between neighbouring columns and uses the table's own start and
     * end padding on the outer edges. With a columnPadding of 16dp, two adjacent columns each give
     * 8dp, leaving 16dp between their contents. A single column is both first and last, so the
     * first branch gives it tableEndPadding at its end.
     */
    @Composable
    private fun Modifier.colPadding(colIdx: Int) = if (colIdx == 0) {
        padding(
            start = design.tableStartPadding,
            end = if (columns.lastIndex == 0) design.tableEndPadding else design.columnPadding / 2
        )
    } else if (colIdx == columns.lastIndex) {
        padding(
            start = design.columnPadding / 2,
            end = design.tableEndPadding
        )
    } else {
        padding(
            start = design.columnPadding / 2,
            end = design.columnPadding / 2
        )
    }


    /**
     * Undoes the header offset: a click on table row 3 calls onRowClick with dataList[2]. The
     * provider only hands this out for rows above 0 and only when onRowClick is set.
     */
    internal fun onRowClickHandler(rowIdx: Int) {
        onRowClick?.invoke(dataList[rowIdx - 1])
    }
}
