/*
 * Lays out a grid of rowCount rows whose column widths follow columnWeights, scaled so that a
 * total weight of shownWeight fills the available width; any weight beyond that makes the table
 * wider than its bounds, reachable by horizontal scrolling. WeightedWidthTable computes the widths
 * once from the constraints and passes the same list to stickyHeaderContent and SectionRow, so
 * header and body cells line up column by column. Cell content comes from caller lambdas keyed by
 * row and column index.
 */
package com.talrotia.app.utrade.compose.table

import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * @param shownWeight: how many [label][columnWeights] will shown on screen via [Table].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WeightedWidthTable(
    rowCount: Int,
    columnWeights: List<Float>,
    modifier: Modifier = Modifier,
    rowModifier: Modifier? = Modifier,
    shownWeight: Float = columnWeights.sum(),
    verticalScrollEnabled: Boolean = false,
    verticalLazyListState: LazyListState = rememberLazyListState(),
    horizontalScrollState: ScrollState = rememberScrollState(),
    stickyContent: (@Composable (index: Int) -> Unit)? = null,
    divider: (@Composable (Dp) -> Unit)? = null,
    onRowClick: ((Int) -> Unit)? = null,
    tableContent: @Composable (rowIndex: Int, columnIndex: Int) -> Unit,
) {
    BoxWithConstraints(modifier = modifier) {
        // Each weight becomes a share of maxWidth, e.g. maxWidth 300dp, shownWeight 3 and weights
        // 1..5 give 100, 200, 300, 400 and 500 dp.
        val columnWidths = columnWeights.map { maxWidth * it / shownWeight }
        // Full content width, equal to the sum of columnWidths; with the numbers above, 300 / 3 *
        // 15 = 1500dp.
        val lazyTableWidth = (maxWidth / shownWeight) * columnWeights.sum()
        // Wrapping the LazyColumn makes the header and every row scroll sideways together under
        // one ScrollState.
        Box(modifier = Modifier.horizontalScroll(horizontalScrollState)) {
            // With verticalScrollEnabled false by default, user drags do not scroll the list,
            // though the state can still be scrolled from code.
            LazyColumn(
                state = verticalLazyListState,
                userScrollEnabled = verticalScrollEnabled
            ) {
                if (stickyContent != null) {
                    // The header stays pinned at the top while rows scroll beneath it.
                    stickyHeader {
                        stickyHeaderContent(
                            rowModifier, divider, lazyTableWidth, columnWidths, stickyContent
                        )
                    }
                }
                // Rows are composed lazily, addressed by position only.
                items(rowCount) { rowIndex ->
                    SectionRow(
                        rowIndex = rowIndex,
                        rowModifier = rowModifier,
                        onRowClick = onRowClick,
                        divider = divider,
                        rowCount = rowCount,
                        lazyTableWidth = lazyTableWidth,
                        columnWidths = columnWidths,
                        tableContent = tableContent
                    )
                }
            }
        }
    }
}

/** The sticky header: one cell per column, then the divider across the whole row. */
@Composable
private fun stickyHeaderContent(
    rowModifier: Modifier?,
    divider: (@Composable (Dp) -> Unit)?,
    lazyTableWidth: Dp,
    columnWidths: List<Dp>,
    stickyContent: @Composable (index: Int) -> Unit,
) {
    Column(modifier = Modifier.width(lazyTableWidth)) {
        // A null rowModifier falls back to the empty Modifier.
        Row(modifier = rowModifier ?: Modifier) {
            columnWidths.forEachIndexed { columnIndex, width ->
                Box(modifier = Modifier.width(width)) { stickyContent(columnIndex) }
            }
        }
        // The header divider spans the full table width, not only the visible part.
        divider?.invoke(lazyTableWidth)
    }
}

/** One row of cells; a tap anywhere on it reports its index. The divider goes between rows. */
@Composable
private fun SectionRow(
    rowIndex: Int,
    rowModifier: Modifier?,
    onRowClick: ((Int) -> Unit)?,
    divider: (@Composable (Dp) -> Unit)?,
    rowCount: Int,
    lazyTableWidth: Dp,
    columnWidths: List<Dp>,
    tableContent: @Composable (rowIndex: Int, columnIndex: Int) -> Unit,
) {
    Column(modifier = Modifier.width(lazyTableWidth)) {
        // clickable is added only when a handler is given, so rows without one get no click
        // behaviour.
        Row(
            modifier = (rowModifier ?: Modifier)
                .let { if (onRowClick != null) it.clickable { onRowClick(rowIndex) } else it }
        ) {
            columnWidths.forEachIndexed { columnIndex, width ->
                Box(modifier = Modifier.width(width)) { tableContent(rowIndex, columnIndex) }
            }
        }
        // No divider follows the last row, e.g. with rowCount 40, dividers follow rows 0 to 38.
        if (rowIndex < rowCount - 1) divider?.invoke(lazyTableWidth)
    }
}

/**
 * Weights 1..5 with shownWeight 3 let the first two columns (1 + 2) fill the 300dp box; the rest
 * scroll in horizontally, and tapping a row shows its index in a toast.
 */
@Preview
@Composable
fun _P_WeightedWidthTable() {
    val context = LocalContext.current
    WeightedWidthTable(
        rowCount = 40,
        columnWeights = List(5) { it + 1f },
        modifier = Modifier
            .size(300.dp)
            .background(Color.Magenta),
        shownWeight = 2.2f + 0.8f,
        stickyContent = { },
        divider = { },
        onRowClick = {
            Toast
                .makeText(context, "Clicked row #$it", Toast.LENGTH_SHORT)
                .show()
        }
    ) { rowIndex, columnIndex ->

    }
}
