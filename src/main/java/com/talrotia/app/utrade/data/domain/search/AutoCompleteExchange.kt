/*
 * Lists two exchanges, HK and US, each carrying a matching string code.
 */
package com.talrotia.app.utrade.data.domain.search

enum class AutoCompleteExchange(val code: String) {
    HK("HK"),
    US("US")
}
