/*
 * Reads the UMS product id JSON and sets the app's HK, US and SH quote rights from the module
 * codes it lists. parseProductId walks an array of objects and takes each object's "module" value,
 * which may be a single code or an array of codes. It passes each code to setTypeByCode, which
 * maps it through UMSModules and updates ConfigurationUtils. Codes are applied in list order, and
 * the guards in setTypeByCode decide whether a later code may replace an earlier type.
 */
package com.talrotia.app.utrade.util.login

import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.app.utrade.util.login.ConfigurationUtils.US.USQuoteType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement

object UmsMobilePackageUtil {
    private const val MODULE = "module"
    const val KEY_PRODUCT_ID = "productid"
    private val gson: Gson = GsonBuilder().setLenient().create()

    @JvmStatic
    fun parseProductId(productId: String?) {
        val productIDs = productId ?: ""
        // A null or empty input, a root that is not an array, or an element that is not an object
        // throws here. The exception is caught and logged, and any types already set by earlier
        // elements are kept. For example, [{"module":"7092"},{"module":["7093","9950"]}] applies
        // 7092, 7093 and 9950 in that order, and an object without "module" is skipped by
        // mapNotNull.
        runCatching {
            AndroidLogger.log("ProductIDs: $productIDs", "PackageModuleManager")
            gson.fromJson(productIDs, JsonElement::class.java).asJsonArray
                .mapNotNull { element ->
                    element.asJsonObject[MODULE]
                }.forEach {
                    if (it is JsonArray) {
                        it.forEach { module ->
                            setTypeByCode(module.asString)
                        }
                    } else {
                        setTypeByCode(it.asString)
                    }
                }
        }.onFailure {
            AndroidLogger.log(it.message ?: "Exception", "PackageModuleManager")
        }
    }

    private fun setTypeByCode(codeString: String) {
        // Codes that are not numbers, or that match no UMSModules id, give null; they change
        // nothing and are logged with an empty tag.
        val umsModule = UMSModules.mapModule(codeString)
        when (umsModule) {
            // Levy is assigned without a guard, so a 7081 listed after 7093 replaces Streaming.
            UMSModules.HKModulesLevy -> {
                ConfigurationUtils.HK.quoteType = HKQuoteType.MobileLevy
            }

            UMSModules.HKModulesStreaming -> { // Streaming has the highest rights
                ConfigurationUtils.HK.quoteType = HKQuoteType.Streaming
            }

            UMSModules.HKModulesDLSS -> { // DLSS low right
                // Compared by HKQuoteType's ordering. With ["7092","7091"], RTSS is set first, and
                // the DLSS code is then ignored because RTSS is not below RTSS.
                if ((ConfigurationUtils.HK.quoteType as HKQuoteType) < HKQuoteType.RTSS) {
                    ConfigurationUtils.HK.quoteType = HKQuoteType.DLSS
                }
            }

            UMSModules.HKModulesRTSS -> {
                if ((ConfigurationUtils.HK.quoteType as HKQuoteType) < HKQuoteType.Streaming) {
                    ConfigurationUtils.HK.quoteType = HKQuoteType.RTSS
                }
            }

            UMSModules.SHModulesH5Streaming, UMSModules.SHModulesUSStreaming -> {
                ConfigurationUtils.SH.isSHWebStreaming = true
            }

            UMSModules.USModulesStreaming -> { // Streaming has the highest rights
                ConfigurationUtils.US.quoteType = USQuoteType.Streaming
            }

            // 11092 maps to USModulesRTSS, but that entry has no branch above, so it only gets
            // logged.
            UMSModules.USModulesDLSS -> { // DLSS low right
                if ((ConfigurationUtils.US.quoteType as USQuoteType) < USQuoteType.Streaming) {
                    ConfigurationUtils.US.quoteType = USQuoteType.DLSS
                }
            }

            else -> {
                // Unmapped or unknown modules leave the quote types unchanged
            }
        }
        val tag = umsModule?.tag ?: ""
        AndroidLogger.log("map module: $codeString -> $tag", "PackageModuleManager")
    }

    private enum class UMSModules(
        val tag: String,
        val id: Int
    ) {
        HKModulesLevy("HK Levy", 7081),
        HKModulesDLSS("HK DLSS", 7091),
        HKModulesRTSS("HK RTSS", 7092),
        HKModulesStreaming("HK Streaming", 7093),
        SHModulesH5Streaming("SH H5 Web Streaming", 9950),
        SHModulesUSStreaming("SH US Web Streaming", 111150),
        USModulesDLSS("US DLSS", 11091),
        USModulesRTSS("US RTSS", 11092),
        USModulesStreaming("US Streaming", 11093),
        ;

        companion object {
            fun mapModule(id: String): UMSModules? {
                // Matches on the numeric value, so "07093" also maps to HKModulesStreaming, while
                // non-numeric text gives null from toIntOrNull and matches no entry.
                return UMSModules.entries.find { it.id == id.toIntOrNull() }
            }
        }
    }
}
