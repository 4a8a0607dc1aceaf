/*
 * Holds the five Int colors of the RSI indicator; the copy constructor passes each one through
 * unchanged, in declaration order.
 */
package com.talrotia.chart.library.main.style.component

/**
 * 副图指标
 * RSI - Tunnel
 */
data class RSI(
    val color: Int,
    val smaColor: Int,
    val benchmarkColor: Int,
    val benchmark50Color: Int,
    val benchmarkTunnelColor: Int
) {
    constructor(o:RSI) : this(o.color, o.smaColor, o.benchmarkColor, o.benchmark50Color, o.benchmarkTunnelColor)
}
