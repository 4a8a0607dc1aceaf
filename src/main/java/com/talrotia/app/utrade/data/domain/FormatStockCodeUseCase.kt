/*
 * Turns a raw stock code (a number, a bare string, or a "MARKET.code" string) into a StockCode, or
 * null when it cannot. formatRegulatedStockCode first normalises the text and checks it against
 * the shared UsMsIbMapping table. invoke(String) then picks the market and asks for a stock type
 * only for HK. Every checkSpecialCode call runs under runBlocking, so the caller's thread waits
 * for it.
 */
package com.talrotia.app.utrade.data.domain

import android.text.TextUtils
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.StockType
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.utrade.shared.api.mcontent.ms_ib_mapping.UsMsIbMapping
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class FormatStockCodeUseCase @Inject constructor(
    private val checkSpecialCode: CheckSpecialCodeUseCase
){
    fun formatFromMap(map: Map<String, *>): StockCode? {
        // A missing or non-String value under the converted key "1" becomes null, and invoke then
        // returns null.
        return invoke(map["1".toDclFieldKey()] as? String)
    }

    /**
     * Codes above 99999 are padded to six digits, smaller ones to five, e.g. 700 becomes
     * "00700".
     */
    operator fun invoke(code: Int): StockCode? = try {
        val code =
            if (code > 99999) String.format(Locale.CHINA, "%06d", code) else String.format(Locale.CHINA, "%05d", code)
        invoke(code)
    }catch (_: Throwable) {
        null
    }

    /**
     * Every failure, including IllegalStockCodeFormatException and any error from the blocking
     * checks, is caught and returned as null.
     */
    operator fun invoke(code: String?): StockCode? = try {
        if (code == null) {
            throw IllegalStockCodeFormatException()
        } else {
            val (regulatedCode, market) = formatRegulatedStockCode(code)
            if (regulatedCode.isEmpty()) {
                throw IllegalStockCodeFormatException()
            }
            // Non-numeric codes are accepted only as US symbols that are keys in the mapping
            // table; anything else is rejected.
            val stockMarket = if (!TextUtils.isDigitsOnly(regulatedCode)) {
                if (UsMsIbMapping.usMsIbMappingResponseData.value?.mapping?.containsKey(regulatedCode) == true) {
                    StockMarket.US
                }else{
                    throw IllegalStockCodeFormatException()
                }
            }else{
                // A six-digit code is SH if isASh accepts "SH.<code>", else SZ if isASz accepts
                // "SZ.<code>", else HK; shorter numeric codes are always HK.
                if (regulatedCode.length == 6 && runBlocking { checkSpecialCode.isASh("SH.$regulatedCode") }) StockMarket.SH
                else if (regulatedCode.length == 6) {
                    if (runBlocking { checkSpecialCode.isASz("SZ.$regulatedCode") }) StockMarket.SZ
                    else StockMarket.HK
                }
                else StockMarket.HK
            }
            // toIntOrNull drops the padding, so "00700" is looked up as "700".
            val stockType = if (stockMarket == StockMarket.HK) runBlocking { checkSpecialCode.getStockType(regulatedCode.toIntOrNull()?.toString()) } else StockType.STOCK
            StockCode(
                regulatedCode,
                stockMarket,
                stockType,
                market
            )
        }
    }catch (_: Throwable) {
        null
    }

    /***
     * 格式化股票代码，如：3997 --> 03997，SH.688267 --> 688267
     *
     * @param regulatedStockCode 股票代码，如：3997、SZ.000001
     * @return 格式化后的股票代码及其美股映射值
     */
    private fun formatRegulatedStockCode(regulatedStockCode: String): Pair<String, String> {
        val split = regulatedStockCode.split('.', limit = 2)
        val market = split.takeIf { it.size == 2 }?.firstOrNull()?.uppercase()
        // With limit 2, "SZ.000001" gives market "SZ" and code "000001", while "3997" gives no
        // market and code "3997"; an empty code part is rejected.
        val code = split.lastOrNull()?.takeIf { it.isNotEmpty() } ?: throw IllegalStockCodeFormatException()
        var formatCode = regulatedStockCode
        if (TextUtils.isDigitsOnly(code) && code.length == 6 && market?.let { it.isAShare() } == true){
            formatCode = code
        }else if (TextUtils.isDigitsOnly(code) && code.length <= 5){
            // Only bare short codes are padded, e.g. "3997" becomes "03997"; a prefixed one such
            // as "HK.700" keeps its prefix.
            if (market == null || market.isEmpty()) formatCode = String.format(Locale.CHINA, "%05d", code.toIntOrNull())
        }
        val symbolMap = UsMsIbMapping.usMsIbMappingResponseData.value?.mapping ?: emptyMap()
        // Five- or six-digit numeric results carry an empty mapped value; otherwise the code is
        // tried as a mapping key, then with a "US." prefix, then as a mapped value whose first
        // matching key is returned.
        return if (TextUtils.isDigitsOnly(formatCode) && formatCode.length == 5) formatCode to ""
        else if (TextUtils.isDigitsOnly(formatCode) && formatCode.length == 6) formatCode to ""
        else if (symbolMap.containsKey(formatCode)) formatCode to (symbolMap[formatCode] ?: "")
        else if (symbolMap.containsKey("US.$formatCode")) "US.$formatCode" to (symbolMap["US.$formatCode"] ?: "")
        else if (symbolMap.containsValue(formatCode)) symbolMap.filter { formatCode == it.value }.entries.associate { it.key to it.value }.toList().firstOrNull()?.takeIf { pair -> pair.first.isNotEmpty() } ?:(formatCode to "")
        else formatCode to ""
    }
    private fun String.isAShare(): Boolean = arrayOf("SH", "SZ", "A").contains(this)
}
