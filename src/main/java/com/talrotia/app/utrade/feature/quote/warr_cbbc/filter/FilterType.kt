/*
 * Enumerates the four filter categories: type, issuer, last transaction day and more.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

enum class FilterType {
    TYPE,
    ISSUER,
    LAST_TRANSACTION_DAY,
    MORE,
}
