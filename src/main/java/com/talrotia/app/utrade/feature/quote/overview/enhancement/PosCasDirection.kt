package com.talrotia.app.utrade.feature.quote.overview.enhancement

import com.talrotia.app.shared.util.EnumResolver

/**
 * Direction identified by its [id]; resolved from a key by linear search.
 */
enum class PosCasDirection(val id: String) {
    N("N"),
    B("B"),
    S("S");

    companion object : EnumResolver<String, PosCasDirection> {
        /**
         * Matching is exact and case-sensitive; any other key returns null.
         */
        override fun fromKey(key: String): PosCasDirection? =
            values().firstOrNull { it.id == key }
    }
}
