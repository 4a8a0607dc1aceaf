/*
 * Bundles one table's column widths, shared horizontal scroll state, modifiers and cell lambda so
 * a caller can emit each row by index and the dividers between rows. Row passes these same
 * settings to FixedWidthTableHeader for index 0 when isFirstRowSticky is set, else to
 * FixedWidthTableRow.
 */
package com.talrotia.app.utrade.compose.table

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * tableWidth defaults to the sum of colWidths, e.g. 80.dp plus 120.dp gives 200.dp, or
 * Dp.Unspecified for an empty list.
 */
class FixedWidthTableComposer(
    val colWidths: List<Dp>,
    val horizontalScrollState: ScrollState,
    val rowModifier: Modifier = Modifier,
    val contentCellModifier: Modifier = Modifier,
    val isFirstRowSticky: Boolean = false,
    val isFirstColumnSticky: Boolean = false,
    val divider: (@Composable (Dp) -> Unit)? = null,
    val onRowClickFunctionProvider: ((Int) -> ((Int) -> Unit)?)? = null,
    val tableWidth: Dp = colWidths.reduceOrNull { acc, dp -> acc + dp } ?: Dp.Unspecified,
    val cellContent: @Composable (rowIndex: Int, colIndex: Int) -> Unit,
) {
    @Composable
    fun Row(rowIndex: Int) {
        // The header call gets the divider but no row index; content rows get rowIdx but no
        // divider.
        if (isFirstRowSticky && rowIndex == 0) {
            // Header Row
            FixedWidthTableHeader(
                colWidths = colWidths,
                horizontalScrollState = horizontalScrollState,
                rowModifier = rowModifier,
                contentCellModifier = contentCellModifier,
                isFirstColumnSticky = isFirstColumnSticky,
                onRowClick = onRowClickFunctionProvider?.invoke(rowIndex),
                divider = divider,
                tableWidth = tableWidth,
                cellContent = cellContent,
            )
        } else {
            // Content Row
            FixedWidthTableRow(
                colWidths = colWidths,
                rowIdx = rowIndex,
                horizontalScrollState = horizontalScrollState,
                rowModifier = rowModifier,
                contentCellModifier = contentCellModifier,
                isFirstColumnSticky = isFirstColumnSticky,
                onRowClick = onRowClickFunctionProvider?.invoke(rowIndex),
                tableWidth = tableWidth,
                cellContent = cellContent,
            )
        }
    }

    @Composable
    fun Divider() {
        // Draws nothing when divider is null; otherwise hands it tableWidth.
        divider?.invoke(tableWidth)
    }
}
