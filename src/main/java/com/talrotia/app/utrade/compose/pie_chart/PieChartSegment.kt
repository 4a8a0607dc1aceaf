/*
 * Holds one slice: a payload, an integer weight setting its share, and a fill color.
 */
package com.talrotia.app.utrade.compose.pie_chart

import androidx.compose.ui.graphics.Color

open class PieChartSegment<T>(
    val data: T,
    val weight: Int,
    val color: Color
)
