/*
 * Lists the supported currency pairs, each with a quote code and its from and to currencies, and
 * maps a code back to its entry. The order of options is the order of the pairs; codeToInstance is
 * built from options on first lookup.
 */
package com.talrotia.app.utrade.feature.market.global

enum class MarketForexOptions(
    val code: String,
    val fromCurrency: ForexCurrency,
    val toCurrency: ForexCurrency
) {
    USD_HKD("FOREX.USD/HKD", ForexCurrency.USD, ForexCurrency.HKD),
    USD_CNY("FOREX.USD/CNY", ForexCurrency.USD, ForexCurrency.CNY),
    USD_JPY("FOREX.USD/JPY", ForexCurrency.USD, ForexCurrency.JPY),
    EUR_USD("FOREX.EUR/USD", ForexCurrency.EUR, ForexCurrency.USD),
    GBP_USD("FOREX.GBP/USD", ForexCurrency.GBP, ForexCurrency.USD),
    USD_CHF("FOREX.USD/CHF", ForexCurrency.USD, ForexCurrency.CHF),
    AUD_USD("FOREX.AUD/USD", ForexCurrency.AUD, ForexCurrency.USD),
    NZD_USD("FOREX.NZD/USD", ForexCurrency.NZD, ForexCurrency.USD),
    USD_CAD("FOREX.USD/CAD", ForexCurrency.USD, ForexCurrency.CAD);

    companion object {
        val options by lazy {
            listOf(
                USD_HKD, USD_CNY, USD_JPY, EUR_USD,
                GBP_USD, USD_CHF, AUD_USD, NZD_USD,
                USD_CAD
            )
        }

        /**
         * Built from options, so an entry missing from options can never be found by fromCode.
         */
        private val codeToInstance by lazy {
            options.associateBy { it.code }
        }

        /**
         * Returns null for a null code or a code that matches no entry.
         */
        fun fromCode(code: String?): MarketForexOptions? {
            return codeToInstance[code]
        }
    }
}
