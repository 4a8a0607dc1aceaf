/*
 * Holds a Hong Kong ID split into three parts, which are joined plainly for server requests and
 * with the last part bracketed for display.
 */
package com.talrotia.app.utrade.feature.fund.deposit.model

/**
 * Data object representing HK ID string
 */
data class EDDAInternalHKIDData(
    private val first: String,
    private val center: String,
    private val end: String,
) : EDDAInternalIdentityData() {
    override val serverRequestFormat: String
        get() = first + center + end

    /**
     * For parts "A", "123" and "7", this gives "A123(7)", while the request format gives "A1237".
     */
    override val displayFormat: String
        get() = first + center + "($end)"
}
