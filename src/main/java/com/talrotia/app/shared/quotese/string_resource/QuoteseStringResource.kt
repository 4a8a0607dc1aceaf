package com.talrotia.app.shared.quotese.string_resource

sealed class QuoteseStringResource<T>(
    val id: String,
    val isUS: Boolean = false,
) {
    abstract fun formatRawData(rawData: String): T?

    fun formatMapData(rawData: Map<String, String>?): T? {
        return rawData?.get(id)?.let {
            formatRawData(it)
        }
    }
}
