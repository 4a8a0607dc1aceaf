/*
 * Classifies a security code string into a ChartSecurityType for charting. Null, empty or dot-less
 * codes fall back to STOCK_HK. A few exact codes map to INDEX, and market prefixes select the
 * other stock, index and forex types. Codes matching none of these are checked against the
 * repository's future code list, and any failure there also yields STOCK_HK.
 */
package com.talrotia.app.utrade.data.domain.chart

import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

class FormatChartSecurityTypeUseCase @Inject constructor(
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
) {
    operator fun invoke(code: String?): ChartSecurityType {
        if (code.isNullOrEmpty() || !code.contains(".")) {
            return ChartSecurityType.STOCK_HK
        }
        return when {
            // Exact matches must be tested before the prefix checks, because "CSI.HDQ" starts with
            // "CSI." and "SZSE.KDQ" with "SZSE.", so they would otherwise become INDEX_SH or
            // INDEX_SZ.
            code == FLAG_CHART_SH_SOUTH
                    || code == FLAG_CHART_SZ_SOUTH
                    || code == FLAG_CHART_SH_NORTH
                    || code == FLAG_CHART_SZ_NORTH -> ChartSecurityType.INDEX
            code.startsWith(FLAG_STOCK_SH) -> ChartSecurityType.STOCK_SH
            code.startsWith(FLAG_STOCK_SZ) -> ChartSecurityType.STOCK_SZ
            code.startsWith(FLAG_STOCK_US) -> ChartSecurityType.STOCK_US
            code.startsWith(FLAG_INDEX_SH) -> ChartSecurityType.INDEX_SH
            code.startsWith(FLAG_INDEX_SZ) -> ChartSecurityType.INDEX_SZ
            code.startsWith(FLAG_FOREX) -> ChartSecurityType.FOREX

            // Anything else is a future when "<code>.<month>" matches a known future contract month.
            else -> kotlin.runCatching {
                // This blocks the calling thread until the flow emits its first value; a flow that
                // completes empty gives null, which throws and is caught by runCatching, ending in
                // STOCK_HK.
                val futureCodeList = runBlocking {
                    quoteseResourceDataRepository.futureCodeList.firstOrNull()
                } ?: throw Exception()
                // Only codes with exactly one dot pass; "A.B.C" splits into three parts and falls
                // back to STOCK_HK.
                val codeList = code.split(".").takeIf {
                    it.size == 2
                } ?: throw Exception()
                // This shadows the parameter with the part before the dot, so "AB.CD" gives code
                // "AB" and month "CD".
                val code = codeList.firstOrNull() ?: throw Exception()
                val month = codeList.lastOrNull() ?: throw Exception()

                if (futureCodeList.containsKey(code)) {
                    val futureData = futureCodeList[code]
                    if (futureData?.monthList?.find {
                            it.month == month
                        } != null) {
                        // runCatching is inline, so this return exits invoke directly.
                        return ChartSecurityType.FUTURE
                    }
                }
                return ChartSecurityType.STOCK_HK
            }.getOrNull() ?: ChartSecurityType.STOCK_HK
        }
    }

    companion object {
        private const val FLAG_CHART_SH_SOUTH = "CSI.HDQ"
        private const val FLAG_CHART_SZ_SOUTH = "SZSE.KDQ"
        private const val FLAG_CHART_SH_NORTH = "HSIS.SDQ"
        private const val FLAG_CHART_SZ_NORTH = "HSIS.ZDQ"

        private const val FLAG_STOCK_SH = "SH."
        private const val FLAG_STOCK_SZ = "SZ."
        private const val FLAG_STOCK_US = "US."
        private const val FLAG_INDEX_SH = "CSI."
        private const val FLAG_INDEX_SZ = "SZSE."
        private const val FLAG_FOREX = "FOREX."
    }
}
