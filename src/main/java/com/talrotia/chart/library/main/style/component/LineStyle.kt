/*
 * Describes how a line is drawn: its color, its float width and an optional Android PathEffect.
 */
package com.talrotia.chart.library.main.style.component

import android.graphics.PathEffect

data class LineStyle(
        val color: Int,
        val lineWidth: Float = 1.0f,
        val effect: PathEffect? = null
) {
    /**
     * These overloads fill in the same defaults as the primary constructor: width 1.0f and no
     * effect.
     */
    constructor(color: Int) : this(color, 1.0f, null)
    constructor(color: Int, lineWidth: Float) : this(color, lineWidth, null)
    constructor(color: Int, effect: PathEffect?) : this(color, 1.0f, effect)
}
