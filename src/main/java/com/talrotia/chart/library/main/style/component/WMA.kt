package com.talrotia.chart.library.main.style.component

/**
 * Weighted Moving Average
 *
 * @constructor
 *
 * @param movingAverageLineColor1 Int
 * @param movingAverageLineColor2 Int
 * @param movingAverageLineColor3 Int
 * @param movingAverageLineColor4 Int
 */
data class WMA(
    override val movingAverageLineColor1: Int,
    override val movingAverageLineColor2: Int,
    override val movingAverageLineColor3: Int,
    override val movingAverageLineColor4: Int
) : MA(movingAverageLineColor1, movingAverageLineColor2, movingAverageLineColor3, movingAverageLineColor4)
