/*
 * Renders a table whose data list can be swapped after construction, built on
 * FixedWidthTableComposer. Column specs come from a builder run once with maxWidth; their widths
 * become the composer's fixed column widths. The composer counts the header as row 0, so content
 * row i shows dataList[i - 1], both in cells and in click handling. Cell and click lambdas read
 * dataList when they run rather than capturing it, so a replaced list takes effect on the next
 * draw or click.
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
 * The primary constructor is private and takes finished columns, so callers go through the
 * secondary constructor or create, which both build columns from a builder.
 */
@Deprecated("combine with [DataTable], this exists for an adhoc fix")
class DataTableComposerWithReplaceableData<T> private constructor(
    dataList: List<T>? = null,
    val horizontalScrollState: ScrollState,
    val rowModifier: Modifier = Modifier,
    val onRowClick: ((T) -> Unit)?,
    val isFirstRowSticky: Boolean,
    val isFirstColumnSticky: Boolean,
    val design: DataTableDesignValues,
    val colors: DataTableColors,
    val columns: List<IDataTableColumn<T>>,
) {
    /**
     * Kept mutable because the composer's cellContent and click lambdas look it up through this at
     * use time. A null list renders only the header and disables row clicks.
     */
    var dataList = dataList
        set(value) {
            field = value
        }

    @Composable
    fun HeaderRow() {
        // The header occupies composer row 0, ahead of all data rows.
        tableComposer.Row(0)
    }

    @Composable
    fun Divider() {
        tableComposer.Divider()
    }

    @Composable
    fun ContentRow(index: Int) {
        // Shifts past the header: ContentRow(0) draws composer row 1, which cellContent maps back
        // to dataList[0].
        tableComposer.Row(index + 1)
    }

    /**
     * ByDp returns its value as is, while ByRowsDisplayed converts a row count using this table's
     * design values.
     */
    fun calculateHeight(heightSpec: DataTableHeight): Dp = when (heightSpec) {
        is DataTableHeight.ByDp -> heightSpec.dp
        is DataTableHeight.ByRowsDisplayed -> heightSpec.toDp(design)
    }

    /**
     * Builds the columns by running columnsBuilder on a fresh DataTableColumnBuilder with maxWidth
     * as its argument, then passes the result to the private constructor.
     */
    constructor(
        dataList: List<T>? = null,
        horizontalScrollState: ScrollState,
        rowModifier: Modifier = Modifier,
        onRowClick: ((T) -> Unit)? = null,
        isFirstRowSticky: Boolean = false,
        isFirstColumnSticky: Boolean = false,
        design: DataTableDesignValues,
        colors: DataTableColors,
        maxWidth: Dp,
        columnsBuilder: DataTableColumnBuilder<T>.(Dp) -> Unit,
    ) : this(
        dataList,
        horizontalScrollState,
        rowModifier,
        onRowClick,
        isFirstRowSticky,
        isFirstColumnSticky,
        design,
        colors,
        columns = DataTableColumnBuilder<T>().also { it.columnsBuilder(maxWidth) }.build()
    )

    companion object {
        // Being @Composable lets its defaults call rememberScrollState and
        // DataTableDesignDefaults, and lets the builder lambda be composable. The modifier
        // argument is used as the row modifier.
        @Deprecated("Migrate to other variants (e.g. the secondary constructor) to reduce recomposition")
        @Composable
        fun <T> create(
            dataList: List<T>? = null,
            maxWidth: Dp,
            modifier: Modifier = Modifier,
            horizontalScrollState: ScrollState = rememberScrollState(),
            onRowClick: ((T) -> Unit)? = null,
            isFirstRowSticky: Boolean = false,
            isFirstColumnSticky: Boolean = false,
            design: DataTableDesignValues = DataTableDesignDefaults.designValues(),
            colors: DataTableColors = DataTableDesignDefaults.colors(),
            columnsSpecsBuilder: @Composable DataTableColumnBuilder<T>.(Dp) -> Unit,
        ) = DataTableComposerWithReplaceableData<T>(
            dataList,
            horizontalScrollState,
            modifier,
            onRowClick,
            isFirstRowSticky,
            isFirstColumnSticky,
            design,
            colors,
            columns = DataTableColumnBuilder<T>().also { it.columnsSpecsBuilder(maxWidth) }.build()
        )
    }

    /**
     * Declared after the constructor properties, so columns, colors and design are already set
     * when this initializer runs. The row modifier gains the table background colour, and dividers
     * are boxes of the given width, dividerHeight tall, filled with dividerColor.
     */
    private val tableComposer = FixedWidthTableComposer(
        colWidths = columns.map { it.width },
        horizontalScrollState = horizontalScrollState,
        rowModifier = rowModifier.background(colors.tableBackgroundColor),
        isFirstRowSticky = isFirstRowSticky,
        isFirstColumnSticky = isFirstColumnSticky,
        divider = { width ->
            Box(
                Modifier
                    .width(width)
                    .height(design.dividerHeight)
                    .background(colors.dividerColor)
            )
        },
        onRowClickFunctionProvider = { index ->
            if (onRowClick != null && index > 0) {
                // reads the current data list at click time, as it may have been replaced
                { position: Int -> this.dataList?.getOrNull(position - 1)?.let { onRowClick(it) }; Unit }
            } else null
        },
        cellContent = { col, i ->
            val column = columns[col]
            if (i == 0) {
                HeaderRow(
                    modifier = colPadding(
                        Modifier
                            .fillMaxWidth()
                            .background(colors.headerBackgroundColor)
                            .height(design.headerRowHeight),
                        col
                    ),
                    column = column
                )
            } else {
                // getOrNull leaves a cell empty when the row lies past the list end: with three
                // items, i = 4 looks up index 3 and draws nothing.
                this.dataList?.getOrNull(i - 1)?.let { item ->
                    ContentRow(
                        modifier = colPadding(
                            column.modifier
                                .fillMaxWidth()
                                .background(colors.contentBackgroundColor)
                                .height(design.contentRowHeight)
                                .padding(
                                    top = design.contentTopPadding,
                                    bottom = design.contentBottomPadding
                                ),
                            col
                        ),
                        item = item,
                        column = column,
                        columnIndex = col,
                        rowIndex = i
                    )
                }
            }
        }
    )

    /**
     * Gives inner column edges half of columnPadding, so two neighbouring cells add up to the full
     * gap: with columnPadding 16dp each side gets 8dp. Only the outer edges use tableStartPadding
     * and tableEndPadding.
     */
    @Composable
    private fun colPadding(
        modifier: Modifier,
        colIndex: Int
    ): Modifier = when (colIndex) {
        // Branch order matters: index 0 is tested before lastIndex.
        0 -> modifier.padding(
            start = design.tableStartPadding,
            end = if (columns.lastIndex == 0) design.tableEndPadding else design.columnPadding / 2
        )
        // With a single column, index 0 matches the branch above first, so that branch gives the
        // column both the start padding and tableEndPadding.
        columns.lastIndex -> modifier.padding(
            start = design.columnPadding / 2,
            end = design.tableEndPadding
        )
        else -> modifier.padding(
            start = design.columnPadding / 2,
            end = design.columnPadding / 2
        )
    }
}
