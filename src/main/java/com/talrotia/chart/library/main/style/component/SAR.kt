/*
 * Holds the one Int color used for Parabolic SAR dots.
 */
package com.talrotia.chart.library.main.style.component

/**
 * Parabolic SAR
 */
data class SAR(
    val parabolicSarDotColor: Int
) {
    constructor(o:SAR) : this(o.parabolicSarDotColor)
}
