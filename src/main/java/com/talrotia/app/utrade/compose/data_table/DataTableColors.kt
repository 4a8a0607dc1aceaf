/*
 * Bundles four colors for a data table: overall background, header background, content background
 * and dividers.
 */
package com.talrotia.app.utrade.compose.data_table

import androidx.compose.ui.graphics.Color

data class DataTableColors(
    val tableBackgroundColor: Color,
    val headerBackgroundColor: Color,
    val contentBackgroundColor: Color,
    val dividerColor: Color,
)
