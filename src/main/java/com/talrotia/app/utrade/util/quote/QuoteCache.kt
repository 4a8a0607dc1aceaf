/*
 * Holds a security code with its names in three locales and some trading fields. The class is
 * mutable so partial data can be merged into one instance. The secondary constructor stores a
 * single name in the slot for the given locale. updateWith merges in another cache for the same
 * code. getName then picks a name for a locale, falling back to other names where needed.
 */
package com.talrotia.app.utrade.util.quote

import com.talrotia.app.shared.AppLocale

data class QuoteCache(
    val code: String,
    var tcName: String? = null,
    var scName: String? = null,
    var engName: String? = null,
    var currency: String? = null,
    var spreadType: String? = null,
    var boardLot: String? = null
) {
    /**
     * For example, (AppLocale.SC, "A", "N") gives scName "N" and leaves tcName and engName null.
     */
    constructor(
        appLocale: AppLocale,
        code: String,
        name: String?,
        currency: String? = null,
        spreadType: String? = null,
        boardLot: String? = null
    ) : this(
        code,
        if (appLocale == AppLocale.TC) name else null,
        if (appLocale == AppLocale.SC) name else null,
        if (appLocale == AppLocale.EN) name else null,
        currency,
        spreadType,
        boardLot
    )
    /**
     * Mutates and returns this instance. It is unchanged when other is null or has a different
     * code. Null or empty incoming values never overwrite existing ones, so existing "X" stays
     * when other has "".
     */
    fun updateWith(other: QuoteCache?): QuoteCache {
        return if (other == null || other.code != code) this
        else {
            other.tcName?.takeIf { it.isNotEmpty() }
                ?.let { tcName = it }
            other.scName?.takeIf { it.isNotEmpty() }
                ?.let { scName = it }
            other.engName?.takeIf { it.isNotEmpty() }
                ?.let { engName = it }
            other.currency?.takeIf { it.isNotEmpty() }
                ?.let { currency = it }
            other.spreadType?.takeIf { it.isNotEmpty() }
                ?.let { spreadType = it }
            other.boardLot?.takeIf { it.isNotEmpty() }
                ?.let { boardLot = it }
            this
        }
    }

    // Chinese locales fall back to the English name, then to the other Chinese name.
    fun getName(appLocale: AppLocale): String? = when (appLocale) {
        // Empty strings are skipped like nulls: with tcName "", engName null and scName "S", this
        // returns "S".
        AppLocale.TC -> tcName?.takeIf { it.isNotEmpty() }
            ?: engName?.takeIf { it.isNotEmpty() }
            ?: scName?.takeIf { it.isNotEmpty() }

        AppLocale.SC -> scName?.takeIf { it.isNotEmpty() }
            ?: engName?.takeIf { it.isNotEmpty() }
            ?: tcName?.takeIf { it.isNotEmpty() }

        // English has no fallback, so this returns null when engName is missing, even if Chinese
        // names are set.
        AppLocale.EN -> engName?.takeIf { it.isNotEmpty() }
    }
}
