/*
 * Classifies a security code by checking it against lists and mappings that the repository exposes
 * as flows, reading only the first value each flow emits. Each predicate returns false for a null
 * code, or when a flow finishes without emitting. getStockType chains the predicates in a fixed
 * order of precedence. getDtdcCode maps between paired H and A codes found in two merged lists.
 * The class keeps no state of its own, and each call collects its flow again.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.dclb.model.StockType
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class CheckSpecialCodeUseCase @Inject constructor(
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
) {

    suspend fun isASh(code: String?): Boolean {
        if (code == null) return false
        return quoteseResourceDataRepository.aShareCodeList.firstOrNull()?.contains(code) ?: false
    }

    suspend fun isASz(code: String?): Boolean {
        if (code == null) return false
        return quoteseResourceDataRepository.aSzShareCodeList.firstOrNull()?.contains(code) ?: false
    }

    suspend fun isAdr(code: String?): Boolean {
        if (code == null) return false
        return quoteseResourceDataRepository.adrCodes.firstOrNull()?.contains(code) ?: false
    }

    suspend fun isETF(code: String?): Boolean {
        if (code == null) return false

        // A code counts as ETF if its mapped category string contains any of three substrings. A
        // code missing from the mapping yields null from the inner let and falls back to false.
        return quoteseResourceDataRepository.specialCodeMapping.firstOrNull()?.let { mapping ->
            mapping[code]?.let { category ->
                category.contains("ETF") || category.contains("ETR") || category.contains("ETU")
            }
        } ?: false
    }

    suspend fun isLIP(code: String?): Boolean {
        if (code == null) return false

        // The category is matched by substring, not equality, so a category string holding several
        // tags can satisfy several checks.
        return quoteseResourceDataRepository.specialCodeMapping.firstOrNull()?.let { mapping ->
            mapping[code]?.contains("LIP") ?: false
        } ?: false
    }

    suspend fun isWarrant(code: String?): Boolean {
        if (code == null) return false

        // Any of the four warrant lists counts, so inline warrants also match here. getStockType
        // checks isInlineWarrant first to keep the two types apart.
        return quoteseResourceDataRepository.securityList.firstOrNull()?.let { security ->
            security.putWarrantCodeList.contains(code) || security.callWarrantCodeList.contains(code) || security.inlineWarrantCodeList.contains(code) || security.otherWarrantCodeList.contains(code)
        } ?: false
    }

    suspend fun isInlineWarrant(code: String?): Boolean {
        if (code == null) return false

        return quoteseResourceDataRepository.securityList.firstOrNull()?.let { security ->
            security.inlineWarrantCodeList?.contains(code) ?: false
        } ?: false
    }

    suspend fun isCBBC(code: String?): Boolean {
        if (code == null) return false
        // A hit in any of the four bull or bear lists leaves the whole method through the
        // non-local return inside the lambda. Otherwise the mapping is checked as a second source.
        quoteseResourceDataRepository.securityList.firstOrNull()?.let { security ->
            if (security.bearNCodeList.contains(code) || security.bearRCodeList.contains(code) || security.bullNCodeList.contains(code) || security.bullRCodeList.contains(code)) return true
        }

        return quoteseResourceDataRepository.specialCodeMapping.firstOrNull()?.let { mapping ->
            mapping[code]?.contains("CBBC") ?: false
        } ?: false
    }

    suspend fun isRTS(code: String?): Boolean {
        if (code == null) return false
        return quoteseResourceDataRepository.specialCodeMapping.firstOrNull()?.let { mapping ->
            mapping[code]?.contains("RTS") ?: false
        } ?: false
    }

    suspend fun isTMP(code: String?): Boolean {
        if (code == null) return false
        return quoteseResourceDataRepository.specialCodeMapping.firstOrNull()?.let { mapping ->
            mapping[code]?.contains("TMP") ?: false
        } ?: false
    }

    suspend fun getStockType(code: String?): StockType {
        // The order sets precedence when a code fits several categories. For example, a code whose
        // mapping string contains both "RTS" and "ETF" becomes RTS. A null code fails every check
        // and yields STOCK.
        return when {
            isRTS(code) -> StockType.RTS
            isETF(code) -> StockType.ETF
            isLIP(code) -> StockType.LIP
            isInlineWarrant(code) -> StockType.INLINE_WARRANT
            isWarrant(code) -> StockType.WARRANT
            isCBBC(code) -> StockType.CBBC
            else -> StockType.STOCK
        }
    }

    suspend fun getDtdcCode(code: String?): String? {
        // An empty code also returns early here, while the is-checks reject only null.
        if (code.isNullOrEmpty()) return null

        val dtdcDataList = quoteseResourceDataRepository.dtdcDataList.firstOrNull().orEmpty()
        val dcmDataList = quoteseResourceDataRepository.dcmDataList.firstOrNull().orEmpty()

        // Search for the stock in both DTDC and DCM data lists
        val stockData = (dtdcDataList + dcmDataList).firstOrNull {
            // DTDC entries come first in the concatenation, so a match there wins over one in DCM.
            it.hStockCode == code || it.aStockCode == code
        }

        // Returns the other side of the pair. For an entry with hStockCode "X" and aStockCode "Y",
        // input "X" yields "Y" and input "Y" yields "X".
        return when {
            stockData == null -> null
            stockData.hStockCode == code -> stockData.aStockCode
            stockData.aStockCode == code -> stockData.hStockCode
            else -> null
        }
    }

    suspend fun getUnderlyingCode(code: String?): String? {
        if (code.isNullOrEmpty()) return null

        // Returns null when the flow emits nothing or the code has no entry in underlyingMap.
        return quoteseResourceDataRepository.securityList.firstOrNull()?.let { security ->
            security.underlyingMap[code]?.code
        }
    }
}
