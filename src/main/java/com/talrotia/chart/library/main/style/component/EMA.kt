package com.talrotia.chart.library.main.style.component

/**
 * Forwards the same four colors, in order, to the MA constructor; reordering them would compile
 * but mismatch.
 */
data class EMA(
    /**
     * Moving Average Line Color 1.
     */
    override val movingAverageLineColor1: Int,
    /**
     * Moving Average Line Color 2.
     */
    override val movingAverageLineColor2: Int,
    /**
     * Moving Average Line Color 3.
     */
    override val movingAverageLineColor3: Int,
    /**
     * Moving Average Line Color 4.
     */
    override val movingAverageLineColor4: Int)
    :MA(movingAverageLineColor1, movingAverageLineColor2, movingAverageLineColor3, movingAverageLineColor4)
