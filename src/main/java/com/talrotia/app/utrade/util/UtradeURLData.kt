/*
 * Holds four URLs chosen by environment (UAT or production) and login state. The one-argument
 * constructor fills all four slots with a single URL. The two-argument constructor uses each
 * environment's URL for both login states.
 */
package com.talrotia.app.utrade.util

class UtradeURLData(
    private val uatBeforeLoginUrl: String,
    private val uatAfterLoginUrl: String,
    private val prdBeforeLoginUrl: String,
    private val prdAfterLoginUrl: String,
) {
    constructor(
        url: String,
    ) : this(
        url,
        url,
        url,
        url,
    )

    constructor(
        uatUrl: String,
        prdUrl: String,
    ) : this(
        uatUrl,
        uatUrl,
        prdUrl,
        prdUrl,
    )

    /**
     * Example: getURL(isUAT = false) uses the default isLoggedIn = false, so it returns
     * prdBeforeLoginUrl.
     */
    fun getURL(isUAT: Boolean, isLoggedIn: Boolean = false): String {
        return when {
            isUAT && !isLoggedIn -> uatBeforeLoginUrl
            isUAT && isLoggedIn -> uatAfterLoginUrl
            !isUAT && !isLoggedIn -> prdBeforeLoginUrl
            else -> prdAfterLoginUrl
        }
    }
}
