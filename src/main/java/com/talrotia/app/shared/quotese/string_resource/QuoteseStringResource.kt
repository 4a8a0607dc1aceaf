/*
 * Subclasses parse one string; formatMapData picks that string from a map by id and returns null
 * when the map or the entry is missing.
 */
package com.talrotia.app.shared.quotese.string_resource

sealed class QuoteseStringResource<T>(
    code: String,
    val isUS: Boolean = false,
) {
    val id: String = code

    abstract fun formatRawData(rawData: String): T?

    fun formatMapData(rawData: Map<String, String>?): T? {
        return rawData?.get(id)?.let {
            formatRawData(it)
        }
    }
}
