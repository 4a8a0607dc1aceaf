package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

/**
 * One choice of the warrant/CBBC filter: id names the choice, and value is its part of the
 * filter string sent with the sort request (empty when the choice adds no condition).
 */
abstract class QuoteWarrantCbbcFilterData(
    open val id: String,
    open val value: String,
)
