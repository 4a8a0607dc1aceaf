package com.talrotia.app.utrade.feature.quote.overview.enhancement

/**
 * ADR (American Depositary Receipt) close price and its percentage change; either may be missing.
 */
data class QuoteAdrData(
    val adrClose: Double?,
    val adrChangePercent: Double?,
)
