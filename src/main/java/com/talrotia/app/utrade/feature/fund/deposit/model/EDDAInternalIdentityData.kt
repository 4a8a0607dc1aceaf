package com.talrotia.app.utrade.feature.fund.deposit.model

/**
 * Class that represents ID string
 */

sealed class EDDAInternalIdentityData {
    /**
     * Returns a string of ID for server request
     */
    abstract val serverRequestFormat: String

    /**
     * Returns a string of ID for display purpose
     */
    abstract val displayFormat: String
}
