/*
 * Carries a price range as five optional numbers: low, high, two sides and a value.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.runtime.Stable

@Stable
data class PriceRangeData constructor(
    val low: Double?,
    val high: Double?,
    val side0: Double?,
    val side1: Double?,
    val value: Double?,
)
