/*
 * Adds label text to a pie segment and records the side, left or right, whose label column
 * drawLabelAndLines places it in.
 */
package com.talrotia.app.utrade.compose.pie_chart

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

class PieChartSegmentWithLineLabel<T>(
    data: T,
    weight: Int,
    color: Color,
    val labelAnnotatedString: AnnotatedString,
    val labelAlignment: Alignment
): PieChartSegment<T>(data, weight, color) {

    enum class Alignment {
        LEFT,
        RIGHT
    }

}
