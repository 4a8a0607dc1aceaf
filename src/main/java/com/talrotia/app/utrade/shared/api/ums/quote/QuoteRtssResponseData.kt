/*
 * Holds the parsed quote reply. Every field is nullable because each section may be absent or fail
 * to parse.
 */
package com.talrotia.app.utrade.shared.api.ums.quote

import com.talrotia.app.utrade.shared.api.ums.UmsResponseData
import kotlinx.datetime.LocalDateTime

data class QuoteRtssResponseData(
    val requestTime: LocalDateTime?,
    val contentTime: LocalDateTime?,
    val entry: QuoteRtssEntry?,

    val snapshotType: String? = null,
    val quoteCount: String? = null,

) : UmsResponseData()
