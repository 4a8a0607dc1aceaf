/*
 * Pairs each signal rating with a string key and converts both ways. fromKey looks the key up in a
 * lazily built map. fromBidRatio sorts a bid ratio into one of eleven ratings and never returns
 * KEY_DEFAULT.
 */
package com.talrotia.app.utrade.shared.api.chartse

enum class BuySellSignalRating(val key: String) {

    KEY_BULLISH_70("0.7"),
    KEY_BULLISH_65("0.65"),
    KEY_BULLISH_60("0.6"),
    KEY_BULLISH_55("0.55"),
    KEY_BULLISH_52("0.52"),
    KEY_BULLISH_0("0"),

    KEY_BEARISH_70("-0.7"),
    KEY_BEARISH_65("-0.65"),
    KEY_BEARISH_60("-0.6"),
    KEY_BEARISH_55("-0.55"),
    KEY_BEARISH_52("-0.52"),
    KEY_DEFAULT(""),

    ;

    companion object {

        private val keys: List<BuySellSignalRating> by lazy {
            listOf(
                KEY_BULLISH_70,
                KEY_BULLISH_65,
                KEY_BULLISH_60,
                KEY_BULLISH_55,
                KEY_BULLISH_52,
                KEY_BULLISH_0,
                KEY_BEARISH_70,
                KEY_BEARISH_65,
                KEY_BEARISH_60,
                KEY_BEARISH_55,
                KEY_BEARISH_52,
                KEY_DEFAULT,
            )
        }

        /**
         * Built from keys on first use; the keys are distinct, so no entry is overwritten.
         */
        private val keyToInstance: Map<String, BuySellSignalRating> by lazy {
            keys.associateBy { it.key }
        }

        /**
         * Needs an exact string match, so a null key or a differently written number such as
         * "0.70" gives null.
         */
        fun fromKey(key: String?): BuySellSignalRating? {
            return keyToInstance[key]
        }

        fun fromBidRatio(bidRatio: Double?): BuySellSignalRating? {
            if (bidRatio != null) {
                return when {
                    // The closed ranges share endpoints and the first match wins, so 35.0 gives
                    // KEY_BEARISH_65 and 48.0 gives KEY_BEARISH_52, while 52.0 gives
                    // KEY_BULLISH_52.
                    bidRatio <= 30 -> KEY_BEARISH_70
                    bidRatio in 30.0..35.0 -> KEY_BEARISH_65
                    bidRatio in 35.0..40.0 -> KEY_BEARISH_60
                    bidRatio in 40.0..45.0 -> KEY_BEARISH_55
                    bidRatio in 45.0..48.0 -> KEY_BEARISH_52
                    // Only values strictly between 48 and 52 are neutral; NaN fails every test and
                    // falls to the null branch.
                    bidRatio > 48.0 && bidRatio < 52.0 -> KEY_BULLISH_0
                    bidRatio >= 52.0 && bidRatio < 55.0 -> KEY_BULLISH_52
                    bidRatio >= 55.0 && bidRatio < 60.0 -> KEY_BULLISH_55
                    bidRatio >= 60.0 && bidRatio < 65.0 -> KEY_BULLISH_60
                    bidRatio >= 65.0 && bidRatio < 70.0 -> KEY_BULLISH_65
                    bidRatio >= 70.0 -> KEY_BULLISH_70
                    else -> null
                }
            } else {
                return null
            }
        }

    }

}
