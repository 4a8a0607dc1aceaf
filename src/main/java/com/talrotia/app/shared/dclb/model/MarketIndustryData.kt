package com.talrotia.app.shared.dclb.model

/**
 * Market industry card data: an industry and its related stock.
 */
data class MarketIndustryData(
    val industryCode: String,
    var industryName: String? = null,
    var industryChgPer: Double? = null,
    var relatedStockName: String? = null,
    var relatedStockCode: String? = null,
    var relatedStockChgPer: Double? = null
) {
    // Copy of all fields into a new instance.
    fun copy(): MarketIndustryData = MarketIndustryData(
        industryCode = industryCode,
        industryName = industryName,
        industryChgPer = industryChgPer,
        relatedStockName = relatedStockName,
        relatedStockCode = relatedStockCode,
        relatedStockChgPer = relatedStockChgPer
    )

    // Overwrites fields with the non-null values of [other] when both refer to the same related stock.
    fun updateWith(other: MarketIndustryData?): MarketIndustryData {
        // A null code on both sides counts as a match, and a different code leaves this unchanged.
        // Null fields in other never clear existing values.
        if (other != null && relatedStockCode == other.relatedStockCode) {
            other.industryName?.let { industryName = it }
            other.industryChgPer?.let { industryChgPer = it }
            other.relatedStockName?.let { relatedStockName = it }
            other.relatedStockCode?.let { relatedStockCode = it }
            other.relatedStockChgPer?.let { relatedStockChgPer = it }
        }
        // Returns this same instance, updated in place, not a copy.
        return this
    }
}
