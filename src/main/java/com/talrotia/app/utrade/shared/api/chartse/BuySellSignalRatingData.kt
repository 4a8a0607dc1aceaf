/*
 * Holds a rating together with three description strings for it.
 */
package com.talrotia.app.utrade.shared.api.chartse

data class BuySellSignalRatingData(
    var rating: BuySellSignalRating,
    val tcDescription: String,
    val scDescription: String,
    val enDescription: String,
)
