/*
 * Builds a map from contract code to FutureData, one FutureData for each dollar-separated segment,
 * with months produced by parseMonth, which drops malformed month entries. When two segments share
 * a code the later one wins, and any exception during parsing yields an empty map instead of
 * partial results.
 */
package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.model.FutureData
import com.talrotia.app.shared.quotese.model.FutureMonthData

data object QuoteseSR37_FutureCodeList : QuoteseStringResource<Map<String, FutureData>>("37") {
    // code:date.short,centralPrice|date.short,centralPrice|...$code:date.short,centralPrice|...
    override fun formatRawData(rawResponse: String): Map<String, FutureData> =
        runCatching {
            rawResponse.split(Chars.DOLLAR).mapNotNull {
                val data = it.split(Chars.COLON)
                val code = data.firstOrNull() ?: return@mapNotNull null
                // With no colon, the whole segment is also the last part, so its months are parsed
                // from the code text itself.
                val months = data.lastOrNull()?.split(Chars.VERTICAL_LINE)?.mapNotNull(::parseMonth) ?: emptyList()
                FutureData(code, months)
            }.associateBy(FutureData::code)
        }.getOrNull() ?: emptyMap()

    // date.short,centralPrice
    private fun parseMonth(month: String): FutureMonthData? {
        val data = month.split(Chars.COMMA).takeIf {
            it.size == 2
        } ?: return null // important data missing
        val expiredDate = data.firstOrNull() ?: return null // important data missing
        // Exactly one dot is allowed: "A.B.C,100" splits into three parts and returns null.
        val expiredData = expiredDate.split(Chars.DOT).takeIf {
            it.size == 2
        } ?: return null // important data missing
        // E.g. "A.B,100" gives code "A.B", month "B", displayDp 100.
        val expiredDateShort = expiredData.getOrNull(1)?.takeIf(String::isNotEmpty) ?: return null // important data missing
        // A non-integer price such as "A.B,1.5" also rejects the entry.
        val centralPrice = data.lastOrNull()?.toIntOrNull() ?: return null // important data missing
        return FutureMonthData(
            code = expiredDate,
            month = expiredDateShort,
            displayDp = centralPrice,
        )
    }
}
