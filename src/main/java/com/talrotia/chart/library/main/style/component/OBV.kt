/*
 * Holds the single Int color that styles the OBV indicator.
 */
package com.talrotia.chart.library.main.style.component

/**
 * 副图指标
 * OBV
 */
data class OBV(
    val color: Int
) {
    constructor(o:OBV) : this(o.color)
}
