/*
 * Holds the table's layout measurements as an immutable value, so one dimension can be changed
 * with copy(); the defaults match DataTableDesignDefaults.designValues.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DataTableDesignValues(
    val tableStartPadding: Dp = 16.dp,
    val tableEndPadding: Dp = 16.dp,
    val columnPadding: Dp = 2.dp,
    val headerRowHeight: Dp = 56.dp,
    val contentRowHeight: Dp = 56.dp,
    val contentTopPadding: Dp = 6.dp,
    val contentBottomPadding: Dp = 6.dp,
    val dividerHeight: Dp = 1.dp,
)
