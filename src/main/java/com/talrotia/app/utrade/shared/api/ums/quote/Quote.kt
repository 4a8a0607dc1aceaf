/*
 * Defines the POST quote endpoint, whose URL is the current build variant's UMS domain plus
 * "User/Quote", and parses its plain-text reply into QuoteRtssResponseData. The reply is split
 * into sections on "*****\n", and each section is dispatched on its first line. Any uncaught
 * exception in parsing makes the whole result null.
 */
package com.talrotia.app.utrade.shared.api.ums.quote

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.ums.UmsApi
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.serializer

object Quote : UmsApi<QuoteRtssRequestParameter, QuoteRtssResponseData>(
    httpMethod = HttpApi.HttpMethod.POST
) {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.umsApiDomain + "User/Quote"
    override val responseJsonDeserializer: DeserializationStrategy<QuoteRtssResponseData>
        get() = serializer()
    override val responseDeserializer: ((String) -> QuoteRtssResponseData?) = {
            runCatching {
                var requestTime: LocalDateTime? = null
                var contentTime: LocalDateTime? = null
                var entry: QuoteRtssEntry? = null

                var snapshotType: String? = null
                var quoteCount: String? = null

                // Sections with unknown headers are skipped. A repeated header overwrites values
                // from an earlier section.
                it.split("*****\n").map { it.split('\n') }.forEach {
                    when (it.firstOrNull()) {
                        "code,payable,status" -> {
                            // Section is ignored
                        }

                        "UMS" -> {
                            // singleOrNull gives null when the table has more than one row,
                            // leaving both fields null. Only the first character of snapshot is
                            // kept, so "Full" becomes "F", and an empty value becomes null.
                            QuoteseApi.parseCsvTable(it.drop(1))?.singleOrNull().also { snapshotHeader ->
                                snapshotType = snapshotHeader?.get("snapshot")
                                    ?.takeIf { snapshot -> snapshot.isNotEmpty() }
                                    ?.firstOrNull()?.toString()
                                quoteCount = snapshotHeader?.get("quotecount")
                            }
                        }

                        "content" -> {
                            requestTime = runCatching {
                                QuoteseApi
                                    .convertChineseTimestampToLocalDateTime(it.getOrNull(1) ?: "")
                            }.getOrNull()
                            contentTime = runCatching {
                                QuoteseApi
                                    .convertChineseTimestampToLocalDateTime(it.getOrNull(2) ?: "")
                            }.getOrNull()
                            // subList(3, size) throws when the section has fewer than three lines.
                            // That error is caught here, so entry becomes null.
                            entry = runCatching {
                                QuoteseApi
                                    .parseCsvTable(it.subList(3, it.size), ::QuoteRtssEntry)
                                    ?.firstOrNull()
                            }.getOrNull()
                        }

                        else -> { /* Do nothing */
                        }
                    }
                }
                // Fields whose section never appeared stay null.
                QuoteRtssResponseData(requestTime, contentTime, entry, snapshotType, quoteCount)
            }.getOrNull()
        }
}
