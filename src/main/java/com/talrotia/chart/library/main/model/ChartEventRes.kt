package com.talrotia.chart.library.main.model

import android.graphics.drawable.Drawable

/**
 * Graphical data to represent an event object
 */
sealed interface ChartEventRes {
    /**
     * A `Drawable` to present in the marker of an event object
     */
    class ChartEventDrawable(val drawable: Drawable) : ChartEventRes

    /**
     * A solid color with an optional border color to represent an event object
     */
    class ChartEventColor(val solidColor: Int, val borderColor: Int?) : ChartEventRes
}
