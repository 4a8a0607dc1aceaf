/*
 * Defines the search modes and resolves a mode from its string key, where the empty key selects
 * DEFAULT.
 */
package com.talrotia.app.utrade.feature.search

enum class SearchMode(val key: String) {
    DEFAULT(""),
    SIMPLE("simple"),
    STATIC_INDEX("static_index"),
    CHART("chart");

    companion object {
        private val enabledList: List<SearchMode> by lazy {
            listOf(
                DEFAULT,
                SIMPLE,
                STATIC_INDEX,
                CHART
            )
        }

        private val keyToInstance: Map<String, SearchMode> by lazy {
            enabledList.associateBy { it.key }
        }

        /**
         * Null or unknown keys yield null rather than falling back to DEFAULT.
         */
        fun fromKey(key: String?): SearchMode? {
            return keyToInstance[key]
        }
    }
}
