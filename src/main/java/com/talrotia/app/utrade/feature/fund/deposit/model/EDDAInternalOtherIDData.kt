package com.talrotia.app.utrade.feature.fund.deposit.model

/**
 * Data object representing normal ID string input
 */
data class EDDAInternalOtherIDData(
    private val id: String,
) : EDDAInternalIdentityData() {
    /**
     * Server and display forms are identical; the input is passed through unchanged.
     */
    override val serverRequestFormat: String
        get() = id

    override val displayFormat: String
        get() = id
}
