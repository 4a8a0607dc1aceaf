/*
 * Holds two Int colors, kColor and dColor, for the STC indicator.
 */
package com.talrotia.chart.library.main.style.component

/**
 * 副图指标
 * STC
 */
data class STC(
    val kColor: Int,
    val dColor: Int
) {
    constructor(o:STC) : this(o.kColor, o.dColor)
}
