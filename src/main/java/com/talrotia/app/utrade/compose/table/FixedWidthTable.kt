package com.talrotia.app.utrade.compose.table

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * By default, [FixedWidthTable]'s width is the sum of all widths specified in [colWidths].
 * It also has 2 options to make the first row and first column sticky (that is, always show it on top even when scrolling up/down)
 *
 * @param colWidths A list of column widths. The first dp always belongs to the first column, the second belongs to the second column, etc...
 * @param rowCount Total number of rows
 * @param cellContent Cell draw function, containing each row's content
 *
 *
 * #### More information about this function's parameters
 * - [modifier] - The LazyColumn's values
 * - [state] - The LazyColumn's values
 * - [userScrollEnabled] - (default: false) The LazyColumn's values.
 * - [isFirstRowSticky] - (default: false) Whether the first row should be inside [LazyListScope.stickyHeader].
 * - [horizontalScrollState] - (default: [rememberScrollState]) Horizontal scroll state of the rows.
 * - [rowModifier] - Additional modifiers to attach to each row,
 *      usually to handle background color or [Modifier.clickable] (but don't use this for the clickable handling - use [onRowClickFunctionProvider] instead)
 * - [contentCellModifier] - Additional modifiers to be applied to every cell (eg. for padding)
 * - [divider] - Nullable (if null then no dividers). A composable 'divider' that goes between each row.
 *      Maximum width can be [tableWidth].
 * - [onRowClickFunctionProvider] - Nullable (if null then not clickable). Provides an onClick function to each row (default: null => non-clickable)
 * - [tableWidth] - DP value, default is the sum of [colWidths]. For some use cases you need the composable to have a specific width.
 */
@SuppressLint("ComposableParametersOrdering")
@Composable
fun FixedWidthTable(
    colWidths: List<Dp>,
    rowCount: Int,
    modifier: Modifier = Modifier,
    rowModifier: Modifier = Modifier,
    contentCellModifier: Modifier = Modifier,
    userScrollEnabled: Boolean = false,
    state: LazyListState = rememberLazyListState(),
    horizontalScrollState: ScrollState = rememberScrollState(),
    isFirstRowSticky: Boolean = false,
    isFirstColumnSticky: Boolean = false,
    divider: (@Composable (tableWidth: Dp) -> Unit)? = null,
    onRowClickFunctionProvider: ((rowIdx: Int) -> ((rowIdx: Int) -> Unit)?)? = null,
    tableWidth: Dp = colWidths.reduceOrNull { acc, dp -> acc + dp } ?: Dp.Unspecified,
    cellContent: @Composable (cellIdx: Int, rowIdx: Int) -> Unit
) {
    // User scrolling is off by default (userScrollEnabled = false), so the list only moves through
    // state unless a caller enables it.
    LazyColumn(
        modifier = modifier,
        state = state,
        userScrollEnabled = userScrollEnabled
    ) {
        // All rows are emitted into this LazyColumn's scope, so state controls the whole table.
        fixedWithTable(
            colWidths = colWidths,
            rowCount = rowCount,
            rowModifier = rowModifier,
            contentCellModifier = contentCellModifier,
            horizontalScrollState = horizontalScrollState,
            isFirstRowSticky = isFirstRowSticky,
            isFirstColumnSticky = isFirstColumnSticky,
            divider = divider,
            onRowClickFunctionProvider = onRowClickFunctionProvider,
            tableWidth = tableWidth,
            cellContent = cellContent
        )
    }
}

/**
 * The exact same version as [FixedWidthTable] excluding [LazyColumn]. Used for scenario where fixed width table is needed,
 * but combined with other composables in a single lazy column.
 *
 * More information at [FixedWidthTable] doc.
 */
@OptIn(ExperimentalFoundationApi::class)
@SuppressLint("ComposableParametersOrdering")
fun LazyListScope.fixedWithTable(
    colWidths: List<Dp>,
    rowCount: Int,
    horizontalScrollState: ScrollState,
    rowModifier: Modifier = Modifier,
    contentCellModifier: Modifier = Modifier,
    isFirstRowSticky: Boolean = false,
    isFirstColumnSticky: Boolean = false,
    divider: (@Composable (tableWidth: Dp) -> Unit)? = null,
    onRowClickFunctionProvider: ((rowIdx: Int) -> ((rowIdx: Int) -> Unit)?)? = null,
    tableWidth: Dp = colWidths.reduceOrNull { acc, dp -> acc + dp } ?: Dp.Unspecified,
    cellContent: @Composable (cellIdx: Int, rowIdx: Int) -> Unit
) {
    // Emits one lazy item per row, plus one per divider. When isFirstRowSticky is set, row 0
    // becomes a stickyHeader whose divider lives inside the header. The else branch therefore
    // never adds a divider after row 0 in that case. A rowCount of 0 emits nothing.
    for (i in 0 until rowCount) {
        if (isFirstRowSticky && i == 0) {
            // stickyHeader is why this function needs ExperimentalFoundationApi. The header stays
            // pinned only while it is the first item in this lazy list.
            stickyHeader {
                FixedWidthTableHeader(
                    colWidths = colWidths,
                    horizontalScrollState = horizontalScrollState,
                    rowModifier = rowModifier,
                    contentCellModifier = contentCellModifier,
                    isFirstColumnSticky = isFirstColumnSticky,
                    onRowClick = onRowClickFunctionProvider?.invoke(i),
                    divider = divider,
                    tableWidth = tableWidth,
                    cellContent = cellContent
                )
            }
        } else {
            item {
                FixedWidthTableRow(
                    colWidths = colWidths,
                    rowIdx = i,
                    rowModifier = rowModifier,
                    contentCellModifier = contentCellModifier,
                    horizontalScrollState = horizontalScrollState,
                    isFirstColumnSticky = isFirstColumnSticky,
                    onRowClick = onRowClickFunctionProvider?.invoke(i),
                    tableWidth = tableWidth,
                    cellContent = cellContent
                )
            }

            // Place a divider in between (skip for last)
            if (null != divider && i < rowCount - 1) {
                // Dividers go only after rows that are not last. For example, rowCount = 3 without
                // a sticky first row gives row0, divider, row1, divider, row2, which is two
                // dividers.
                item {
                    divider(tableWidth)
                }
            }
        }
    }
}

/**
 * Row 0 and its divider form a single unit so they can be placed as one stickyHeader item. The
 * onRowClick given here is invoked with rowIdx 0.
 */
@Composable
fun FixedWidthTableHeader(
    colWidths: List<Dp>,
    horizontalScrollState: ScrollState,
    rowModifier: Modifier = Modifier,
    contentCellModifier: Modifier = Modifier,
    isFirstColumnSticky: Boolean = false,
    onRowClick: ((rowIdx: Int) -> Unit)? = null,
    divider: (@Composable (tableWidth: Dp) -> Unit)? = null,
    tableWidth: Dp = colWidths.reduceOrNull { acc, dp -> acc + dp } ?: Dp.Unspecified,
    cellContent: @Composable (cellIdx: Int, rowIdx: Int) -> Unit
) {
    // The header is always row 0, so cellContent sees rowIdx = 0 here.
    FixedWidthTableRow(
        colWidths = colWidths,
        rowIdx = 0,
        rowModifier = rowModifier,
        contentCellModifier = contentCellModifier,
        horizontalScrollState = horizontalScrollState,
        isFirstColumnSticky = isFirstColumnSticky,
        onRowClick = onRowClick,
        tableWidth = tableWidth,
        cellContent = cellContent
    )

    // The divider is part of the sticky item, so it stays pinned under row 0. This divider is
    // drawn whenever one is given, even if row 0 is the only row.
    if (null != divider) {
        // Place a divider in between the first and the second row
        divider(tableWidth)
    }
}

@Composable
fun FixedWidthTableRow(
    colWidths: List<Dp>,
    rowIdx: Int,
    horizontalScrollState: ScrollState,
    rowModifier: Modifier = Modifier,
    contentCellModifier: Modifier = Modifier,
    isFirstColumnSticky: Boolean = false,
    onRowClick: ((rowIdx: Int) -> Unit)? = null,
    tableWidth: Dp = colWidths.reduceOrNull { acc, dp -> acc + dp } ?: Dp.Unspecified,
    cellContent: @Composable (cellIdx: Int, rowIdx: Int) -> Unit
) {
    // Both layouts apply horizontalScrollState, so all rows scroll together.
    if (isFirstColumnSticky) {
        StickyTableRow(
            modifier = rowModifier,
            colWidths = colWidths,
            tableWidth = tableWidth,
            rowIdx = rowIdx,
            onRowClick = onRowClick,
            horizontalScrollState = horizontalScrollState,
            contentCellModifier = contentCellModifier,
            cellContent = cellContent
        )
    } else {
        NonStickyTableRow(
            modifier = rowModifier,
            colWidths = colWidths,
            tableWidth = tableWidth,
            rowIdx = rowIdx,
            onRowClick = onRowClick,
            horizontalScrollState = horizontalScrollState,
            contentCellModifier = contentCellModifier,
            cellContent = cellContent
        )
    }
}

/**
 * The first column is sticky.
 */
@Composable
private fun StickyTableRow(
    modifier: Modifier,
    colWidths: List<Dp>,
    tableWidth: Dp,
    rowIdx: Int,
    onRowClick: ((rowIdx: Int) -> Unit)?,
    horizontalScrollState: ScrollState,
    contentCellModifier: Modifier = Modifier,
    cellContent: @Composable (cellIdx: Int, rowIdx: Int) -> Unit
) {
    // The overlap relies on draw order inside the Box. The scrolling Row is emitted first and the
    // first-column cell last, so the first column paints on top of whatever scrolls beneath it.
    // Swapping the two would let the scrolled cells cover it. Row 0 and every other row share one
    // horizontalScrollState, so all their scrolling Rows stay at the same offset. The scrolling
    // Row's width(tableWidth) is held to the parent's max width. For example, a 750.dp table in a
    // 300.dp list gives a 300.dp viewport with 450.dp of scroll range.
    Box(
        modifier = modifier
            .clickable(enabled = null != onRowClick, onClick = {
                onRowClick?.invoke(rowIdx)
            })
    ) {
        // First column.
        val firstColumnWidth = colWidths.firstOrNull() ?: Dp.Unspecified

        // Remaining columns which horizontally scrolls together.
        // First item is a spacer to take spaces for the first column.
        Row(Modifier
            .width(tableWidth)
            .horizontalScroll(horizontalScrollState)) {
            // Reserves exactly the first column's width, so column 1 starts where the overlaid
            // first-column cell ends. The spacer and that cell must use the same width or they
            // will misalign.
            Spacer(Modifier.width(firstColumnWidth))
            // Starts at 1 because column 0 is drawn separately as the overlay. With zero or one
            // column this loop adds nothing.
            for (i in 1 until colWidths.size) {
                val width = colWidths[i]
                Box(
                    modifier = contentCellModifier.width(width),
                    content = { cellContent(i, rowIdx) }
                )
            }
        }

        // Sticky first column which overlap the spacer item.
        Box(
            modifier = contentCellModifier.width(firstColumnWidth),
            content = { cellContent(0, rowIdx) }
        )
    }
}

@Composable
private fun NonStickyTableRow(
    modifier: Modifier,
    colWidths: List<Dp>,
    tableWidth: Dp,
    rowIdx: Int,
    onRowClick: ((rowIdx: Int) -> Unit)?,
    horizontalScrollState: ScrollState,
    contentCellModifier: Modifier = Modifier,
    cellContent: @Composable (cellIdx: Int, rowIdx: Int) -> Unit
) {
    // rowModifier comes first, then clickable, then the width, so the click target spans the whole
    // row. clickable stays in the chain even when disabled, which keeps the modifier shape the
    // same whether or not onRowClick is null.
    Row(
        modifier = modifier
            .clickable(enabled = null != onRowClick, onClick = {
                onRowClick?.invoke(rowIdx)
            })
            .width(tableWidth)
            .horizontalScroll(horizontalScrollState)
    ) {
        // Every column, including column 0, is laid out in list order. Cell i takes colWidths[i].
        for (i in colWidths.indices) {
            val width = colWidths[i]
            Box(
                modifier = contentCellModifier.width(width),
                content = { cellContent(i, rowIdx) }
            )
        }
    }
}

@Preview
@Composable
fun _P_FixedWidthTable1() {
    // Ten 75.dp columns sum to 750.dp, which is wider than the 300.dp box. That leaves room to
    // scroll horizontally.
    val widthDp = 75.dp
    FixedWidthTable(
        colWidths = List(10) { widthDp },
        rowCount = 31,
        modifier = Modifier.size(300.dp),
        contentCellModifier = Modifier.background(Color.Yellow),
        userScrollEnabled = true,
        isFirstRowSticky = true,
        isFirstColumnSticky = true,
        divider = { /*TODO*/ },
        cellContent = { _: Int, _: Int -> /*TODO*/ }
    )
}

@Preview
@Composable
fun _P_FixedWidthTable2() {
    val widthDp = 75.dp
    // Hoisted so that every row emitted by fixedWithTable shares one horizontal offset.
    val horizontalScrollState = rememberScrollState()
    LazyColumn(
        modifier = Modifier.size(300.dp)
    ) {
        fixedWithTable(
            colWidths = List(10) { widthDp },
            rowCount = 31,
            contentCellModifier = Modifier.background(Color.Yellow),
            horizontalScrollState = horizontalScrollState,
            isFirstRowSticky = true,
            isFirstColumnSticky = true,
            divider = { /*TODO*/ },
            cellContent = { _: Int, _: Int -> /*TODO*/ }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
fun _P_FixedWidthTable3() {
    val widthDp = 75.dp
    val columnWidths = List(10) { widthDp }
    val horizontalScrollState = rememberScrollState()

    FixedWidthTableComposer(
        colWidths = columnWidths,
        horizontalScrollState = horizontalScrollState,
        contentCellModifier = Modifier.background(Color.Yellow),
        isFirstRowSticky = true,
        isFirstColumnSticky = true,
        divider = { /*TODO*/ },
        onRowClickFunctionProvider = null,
        cellContent = { _: Int, _: Int -> /*TODO*/ }
    ).run {
        LazyColumn(
            modifier = Modifier.size(300.dp)
        ) {
            stickyHeader {
                FixedWidthTableHeader(
                    colWidths = colWidths,
                    horizontalScrollState = horizontalScrollState,
                    rowModifier = rowModifier,
                    contentCellModifier = contentCellModifier,
                    isFirstColumnSticky = isFirstColumnSticky,
                    tableWidth = tableWidth,
                    cellContent = cellContent
                )
            }

            // The header is added by hand, and rows 0 to 29 follow as items. Row 0 therefore
            // appears both as the header and as the first item.
            for (i in 0 until 30) {
                // Row content

                item {
                    FixedWidthTableRow(
                        colWidths = colWidths,
                        rowIdx = i,
                        horizontalScrollState = horizontalScrollState,
                        rowModifier = rowModifier,
                        contentCellModifier = contentCellModifier,
                        isFirstColumnSticky = isFirstColumnSticky,
                        tableWidth = tableWidth,
                        cellContent = cellContent
                    )
                }

                // Place a divider after each row
                if (i <= 30) {
                    // The condition is always true because i only reaches 29. A divider follows
                    // every row, including the last.
                    item {
                        divider?.invoke(tableWidth)
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
fun _P_FixedWidthTable4() {
    @Composable
    fun Divider(tableWidth: Dp) {
        Box(
            modifier = Modifier
                .background(Color.Magenta)
                .width(tableWidth)
                .height(5.dp)
        )
    }

    val widthDp = 75.dp
    val columnWidths = List(10) { widthDp }
    val horizontalScrollState = rememberScrollState()
    val modifier = Modifier.background(Color.Yellow)

    // 10 × 75.dp = 750.dp. An empty list would give Dp.Unspecified, because reduceOrNull returns
    // null.
    val tableWidth = columnWidths.reduceOrNull { acc, dp -> acc + dp } ?: Dp.Unspecified

    LazyColumn(
        modifier = Modifier.size(300.dp)
    ) {
        stickyHeader {
            FixedWidthTableHeader(
                colWidths = columnWidths,
                horizontalScrollState = horizontalScrollState,
                rowModifier = modifier,
                isFirstColumnSticky = true,
                tableWidth = tableWidth,
                cellContent = { _: Int, _: Int -> /*TODO*/ }
            )
        }

        for (i in 0 until 30) {
            // Row content

            item {
                // tableWidth is not passed, so the default recomputes the same 750.dp sum from
                // columnWidths.
                FixedWidthTableRow(
                    colWidths = columnWidths,
                    rowIdx = i,
                    horizontalScrollState = horizontalScrollState,
                    rowModifier = modifier,
                    isFirstColumnSticky = true,
                    cellContent = { _: Int, _: Int -> /*TODO*/ }
                )
            }

            // Place a divider after each row
            if (i <= 30) {
                item {
                    // Uses the local Divider, sized to the full 750.dp table width.
                    Divider(tableWidth)
                }
            }
        }
    }

}
