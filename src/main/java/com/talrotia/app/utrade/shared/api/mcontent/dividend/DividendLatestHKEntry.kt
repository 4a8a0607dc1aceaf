package com.talrotia.app.utrade.shared.api.mcontent.dividend

import kotlinx.serialization.Serializable

/**
 * One HK dividend announcement in the market list: the stock, its book-close range
 * (bclsdatefrom to bclsdatelo) and the financial year. Every field defaults to null.
 */
@Serializable
data class DividendLatestHKEntry(
    val code: String? = null,
    val namechi: String? = null,
    val nameeng: String? = null,
    val particulars: String? = null,
    val anndate: String? = null,
    val exdate: String? = null,
    val bclsdatefrom: String? = null,
    val bclsdatelo: String? = null,
    val paydate: String? = null,
    val finyear: String? = null,
) : DividendLatestEntryBase
