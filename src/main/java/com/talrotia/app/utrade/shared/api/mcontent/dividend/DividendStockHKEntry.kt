package com.talrotia.app.utrade.shared.api.mcontent.dividend

import kotlinx.serialization.Serializable

/**
 * One dividend of an HK stock: release date, ex-date, book-close range (bkclsfrm to bkclsto),
 * payable date and financial year. Every field defaults to null.
 */
@Serializable
data class DividendStockHKEntry(
    val particulars: String? = null,
    val releasedate: String? = null,
    val exdate: String? = null,
    val bkclsfrm: String? = null,
    val bkclsto: String? = null,
    val payabledate: String? = null,
    val finyear: String? = null,
) : DividendStockEntryBase
