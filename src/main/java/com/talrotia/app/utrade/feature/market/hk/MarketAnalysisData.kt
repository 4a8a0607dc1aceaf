package com.talrotia.app.utrade.feature.market.hk

/**
 * HK market analysis figures: advance/decline counts (down, no change, no turnover, up), the
 * numbers of stocks breaking their 52-week high and low, the HSI CBBC bull/bear split in percent,
 * the short sell value and its percentage of the market turnover, and the market cap flow. A null
 * field is not known (yet).
 */
data class MarketAnalysisData(
    val down: Double? = null,
    val noChange: Double? = null,
    val noTurnover: Double? = null,
    val up: Double? = null,
    val dNoOfStockBreak52wHigh: Double? = null,
    val dNoOfStockBreak52wLow: Double? = null,
    val bullPercent: Double? = null,
    val bearPercent: Double? = null,
    val sShortSell: Double? = null,
    val sShortSellPercent: Double? = null,
    val marketCapFlow: Double? = null,
) {
    /**
     * The fields other holds replace these; the ones it lacks (null) keep this value, so partial
     * updates from several sources add up.
     */
    fun updateWith(other: MarketAnalysisData): MarketAnalysisData = MarketAnalysisData(
        down = other.down ?: down,
        noChange = other.noChange ?: noChange,
        noTurnover = other.noTurnover ?: noTurnover,
        up = other.up ?: up,
        dNoOfStockBreak52wHigh = other.dNoOfStockBreak52wHigh ?: dNoOfStockBreak52wHigh,
        dNoOfStockBreak52wLow = other.dNoOfStockBreak52wLow ?: dNoOfStockBreak52wLow,
        bullPercent = other.bullPercent ?: bullPercent,
        bearPercent = other.bearPercent ?: bearPercent,
        sShortSell = other.sShortSell ?: sShortSell,
        sShortSellPercent = other.sShortSellPercent ?: sShortSellPercent,
        marketCapFlow = other.marketCapFlow ?: marketCapFlow,
    )
}
