/*
 * Maps six one-letter keys to categories; fromKey returns null for a null or unknown key, using a
 * lazily built map.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

enum class CapitalFlowTurnoverSummaryCategory(val key: String) {
    G("G"),
    X("X"),
    L("L"),
    M("M"),
    S("S"),
    A("A");

    companion object {
        private val keys by lazy { (listOf(G, X, L, M, S, A)) }
        private val keyToInstance by lazy { keys.associateBy { it.key } }
        fun fromKey(key: String?): CapitalFlowTurnoverSummaryCategory? = keyToInstance[key]
    }
}
