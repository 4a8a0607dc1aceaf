/*
 * Represents one selectable issuer filter, built from an issuer code.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

data class QuoteWarrantCbbcFilterIssuerData(
    override val id: String,
    override val value: String,
) : QuoteWarrantCbbcFilterData(
        id = id,
        value = value,
    ) {
    companion object {
        /**
         * For code "X", the id is "issuer_X" and the value is "231=X". The container joins several
         * such values with '|'.
         */
        fun generateFilter(code: String): QuoteWarrantCbbcFilterIssuerData {
            val id = "issuer_$code"
            val value = "231=$code"

            return QuoteWarrantCbbcFilterIssuerData(
                id = id,
                value = value,
            )
        }
    }
}
