package com.talrotia.app.utrade.feature.global_index

/**
 * Market index symbol codes.
 *
 * Use [indexBarCodes] for the full list of codes, [marketCodesBeforeLogin] for the subset
 * used before login, and [fromCode] to map a [code] string back to the enum entry.
 */
enum class GlobalIndexCode(
    val code: String,
    val shortName: String,
) {
    /** Dow Jones Industrial Average */
    DJX(code = ".DJX", shortName = "DJX"),

    /** NASDAQ Composite */
    IXIC(code = ".IXIC", shortName = "NQ"),

    /** S&P 500 */
    SPX(code = ".SPX", shortName = "SPX"),

    /** Hang Seng Index */
    HSI(code = ".HSI", shortName = "HSI"),

    /** CSI 300 */
    CSI300(code = ".CSI300", shortName = "CSI 300"),

    /** CBOE Volatility Index */
    VIX(code = ".VIX", shortName = "VIX"),
    ;

    companion object {
        /** All index symbols used by the global index bar. */
        val indexBarCodes: List<GlobalIndexCode> by lazy {
            listOf(DJX, IXIC, SPX, HSI, CSI300, VIX)
        }

        /** Indices requested before the user logs in. */
        val marketCodesBeforeLogin: List<GlobalIndexCode> by lazy {
            // HSI and CSI300 are left out of the list requested before login.
            listOf(DJX, IXIC, SPX, VIX)
        }

        /**
         * Built only from indexBarCodes, so an enum entry left out of that list is never found by
         * fromCode.
         */
        private val codeToInstance: Map<String, GlobalIndexCode> by lazy {
            indexBarCodes.associateBy { it.code }
        }

        /**
         * Returns the [GlobalIndexCode] for [code], or null if unknown.
         */
        fun fromCode(code: String?): GlobalIndexCode? = codeToInstance[code]
    }
}
