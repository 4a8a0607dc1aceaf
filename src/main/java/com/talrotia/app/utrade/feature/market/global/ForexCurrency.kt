/*
 * Lists the supported forex currencies, each pairing a currency code with a title string resource
 * and a flag, and resolves a raw code string back to its constant through a lazily built lookup
 * map.
 */
package com.talrotia.app.utrade.feature.market.global

import com.talrotia.app.utrade.compose.Flag
import com.talrotia.app.utrade.shared.resource.SR

// Enum class to represent currency data
enum class ForexCurrency(val code: String, val titleStringRes: Int, val flag: Flag) {
    USD("USD", SR.strings.forex_currency_usd.resourceId, Flag.UNITED_STATES),
    HKD("HKD", SR.strings.forex_currency_hkd.resourceId, Flag.HONG_KONG),
    CNY("CNY", SR.strings.forex_currency_cny.resourceId, Flag.CHINA),
    JPY("JPY", SR.strings.forex_currency_jpy.resourceId, Flag.JAPAN),
    EUR("EUR", SR.strings.forex_currency_eur.resourceId, Flag.EUROPEAN_UNION),
    GBP("GBP", SR.strings.forex_currency_gbp.resourceId, Flag.UNITED_KINGDOM),
    CHF("CHF", SR.strings.forex_currency_chf.resourceId, Flag.SWITZERLAND),
    AUD("AUD", SR.strings.forex_currency_aud.resourceId, Flag.AUSTRALIA),
    NZD("NZD", SR.strings.forex_currency_nzd.resourceId, Flag.NEW_ZEALAND),
    CAD("CAD", SR.strings.forex_currency_cad.resourceId, Flag.CANADA);

    companion object {
        private val currencies: List<ForexCurrency> by lazy { listOf(USD, HKD, CNY, JPY, EUR, GBP, CHF, AUD, NZD, CAD) }
        /**
         * The map is built on the first call to fromCode; associateBy keeps the last constant for
         * a repeated code, and the present codes are all distinct.
         */
        private val codeToInstance: Map<String, ForexCurrency> by lazy { currencies.associateBy { it.code } }
        /**
         * Returns null for a null code or any code not in the map, and the match is
         * case-sensitive, so "usd" gives null while "USD" gives USD.
         */
        fun fromCode(code: String?) = codeToInstance[code]
    }
}
