/*
 * Holds one VCM quote entry: nullable start and end times and price band, with both flags
 * defaulting to false.
 */
package com.talrotia.app.shared.dclb.model.quote

data class QuoteVcmItemData(
    val seqNumber: String?,
    val startTime: String?,
    val endTime: String?,
    val refPrice: Double?,
    val lowerPriceLimit: Double?,
    val upperPriceLimit: Double?,
    val indicator: Boolean = false,
    val isValid: Boolean  = false,
)
