/*
 * Holds a sector code, three name variants, and the StockCode entries related to it.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.dclb.model.StockCode

data class FormattedSectorData(
    val code: String,
    val engName: String,
    val tcName: String,
    val scName: String,
    val relatedCodes: List<StockCode>,
)
