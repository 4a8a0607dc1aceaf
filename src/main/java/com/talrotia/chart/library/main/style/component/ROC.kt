/*
 * Holds two Int colors for the ROC indicator, color and zeroColor.
 */
package com.talrotia.chart.library.main.style.component

/**
 * 副图指标
 * ROC
 */
data class ROC(
    val color: Int,
    val zeroColor: Int
) {
    constructor(o:ROC) : this(o.color, o.zeroColor)
}
