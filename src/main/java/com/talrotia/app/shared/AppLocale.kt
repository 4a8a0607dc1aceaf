/*
 * Maps language tags to one of three app locales and picks a string for the current locale from
 * three candidates. Tags that match no pattern fall back to DEFAULT.
 */
package com.talrotia.app.shared

enum class AppLocale(
    val tag: String,
) {
    TC("zh-Hant"),
    SC("zh-Hans"),
    EN("en"),
    ;

    companion object {
        val DEFAULT = TC

        private val enLangTagRegex by lazy { Regex("^en") }
        private val scLangTagRegex by lazy { Regex("^zh-(Hans|CN|SG)") }
        private val tcLangTagRegex by lazy { Regex("^zh-(Hant|HK|MO|TW)") }

        /**
         * Patterns are checked in order and anchored at the start, so "zh-Hans-HK" gives SC and a
         * bare "zh" gives DEFAULT.
         */
        fun fromTag(tag: String): AppLocale =
            when {
                tag.contains(enLangTagRegex) -> EN
                tag.contains(scLangTagRegex) -> SC
                tag.contains(tcLangTagRegex) -> TC
                else -> DEFAULT
            }
    }

    /**
     * Falls back only past empty strings: a null first choice returns null, and EN never falls
     * back.
     */
    fun getString(
        tc: String?,
        sc: String?,
        en: String?,
    ): String? =
        when (this) {
            TC -> {
                tc?.ifEmpty { en }?.ifEmpty { sc }
            }
            SC -> {
                sc?.ifEmpty { en }?.ifEmpty { tc }
            }
            EN -> {
                en
            }
        }
}
