/*
 * Holds one screener strategy's name and info text, read from serialized data.
 */
package com.talrotia.app.utrade.feature.screener

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when either key is missing.
 */
@Serializable
data class StockScreenerStrategy(
    @SerialName("strategy_name") val strategyName: String,
    @SerialName("strategy_info") val strategyInfo: String
)
