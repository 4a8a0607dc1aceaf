/*
 * Holds one dividend entry for kotlinx.serialization; each field is a nullable string defaulting
 * to null, so missing JSON keys still decode.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import kotlinx.serialization.Serializable

@Serializable
data class DividendLatestUSEntry(
    val code: String? = null,
    val name: String? = null,
    val particulars: String? = null,
    val anndate: String? = null,
    val exdate: String? = null,
    val recorddate: String? = null,
    val paydate: String? = null
): DividendLatestEntryBase
