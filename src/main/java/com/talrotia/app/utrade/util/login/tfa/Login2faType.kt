/*
 * Lists the two-factor modes, each with a one-letter code, and maps a code back to its mode.
 */
package com.talrotia.app.utrade.util.login.tfa

enum class Login2faType(
    val key: String
) {
    EMAIL("E"),
    SMS("S"),
    TOKEN("T"),
    NONE("N"),
    ;

    companion object {
        val enableTypes by lazy {
            listOf(
                EMAIL,
                SMS,
                TOKEN,
                NONE
            )
        }

        private val codeToInstance: Map<String, Login2faType> by lazy {
            enableTypes
                .associateBy { it.key }
        }

        fun fromCode(
            code: String?
        ): Login2faType {
            // A null or unknown code falls back to NONE, so the lookup never fails and every
            // caller always gets some mode.
            return codeToInstance[code] ?: NONE
        }
    }
}
