package com.talrotia.chart.library.main.style.component

/**
 * 主图指标
 * Simple Moving Average (SMA)
 */
data class SMA(
    override val movingAverageLineColor1: Int,
    override val movingAverageLineColor2: Int,
    override val movingAverageLineColor3: Int,
    override val movingAverageLineColor4: Int
) : MA (
    movingAverageLineColor1,
    movingAverageLineColor2,
    movingAverageLineColor3,
    movingAverageLineColor4
)
