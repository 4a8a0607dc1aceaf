/*
 * Pairs one hStockCode with one aStockCode, both required non-null strings.
 */
package com.talrotia.app.shared.quotese.model

data class DtdcMappingData(
    val hStockCode: String,
    val aStockCode: String
)
