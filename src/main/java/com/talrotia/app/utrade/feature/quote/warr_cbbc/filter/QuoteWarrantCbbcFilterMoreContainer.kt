/*
 * Contract for filter groups that render one filter string; processFilter wraps clauses containing
 * a pipe in parentheses.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

interface QuoteWarrantCbbcFilterMoreContainer {

    fun generateFiltersString(isStreaming: Boolean = false): String

    fun isEmpty(): Boolean

    fun processFilter(s: String): String {
        return if (s.contains("|")) "($s)" else s
    }
}
