package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.dclb.model.StockCode

/**
 * Data class to represent the stock code data.
 */
data class DtdcStockCodeData(
    val hStockCode: StockCode,
    val aStockCode: StockCode
)
