/*
 * Holds three line colors, one each for K, D and J.
 */
package com.talrotia.chart.library.main.style.component

data class KDJ(
        val kColor: Int,
        val dColor: Int,
        val jColor: Int
) {
    constructor(o: KDJ) : this(o.kColor, o.dColor, o.jColor)
}
