/*
 * Defines four serializable market singletons, each tied to an exchange code, plus a lookup from
 * code back to market.
 */
package com.talrotia.app.shared.dclb.model

import kotlinx.serialization.Serializable

@Serializable
sealed class StockMarket(val exchangeCode: String) {
    @Serializable
    data object HK: StockMarket("HKEX")
    @Serializable
    data object US: StockMarket("US")
    @Serializable
    data object SH: StockMarket("SHA")
    @Serializable
    data object SZ: StockMarket("SZA")

    // True for the Shanghai and Shenzhen markets.
    fun StockMarket.isA() = this == SH || this == SZ

    companion object {
        /**
         * An unknown code falls back to HK, so fromCode("XYZ") returns HK and never null.
         */
        fun fromCode(code: String) = codeToInstance[code] ?: HK

        val markets: List<StockMarket> by lazy {
            listOf(HK, US, SH, SZ)
        }

        /**
         * Built lazily from markets. If two markets shared a code, the later one in the list would
         * win.
         */
        private val codeToInstance: Map<String, StockMarket> by lazy {
            markets.associateBy { it.exchangeCode }
        }
    }
}
