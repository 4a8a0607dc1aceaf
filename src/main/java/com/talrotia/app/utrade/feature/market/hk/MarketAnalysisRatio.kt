package com.talrotia.app.utrade.feature.market.hk

import androidx.compose.ui.graphics.Color

/**
 * One segment of a market analysis ratio bar: its value, bar colour, label colour (the bar colour
 * when null) and the label's format, which receives the value (e.g. "Advancers %.0f").
 */
data class MarketAnalysisRatio(
    val data: Double,
    val color: Color,
    val textColor: Color? = null,
    val displayFormat: String,
)
