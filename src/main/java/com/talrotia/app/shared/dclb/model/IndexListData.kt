/*
 * An index quote with mutable fields that callers update in place; the no-argument copy gives them
 * a separate snapshot.
 */
package com.talrotia.app.shared.dclb.model

data class IndexListData (
    val code: String,
    var indexName : String? = null,
    var nominal : Double? = null,
    var low: Double? = null,
    var high: Double? = null,
    var percentChange: Double? = null,
    var change: Double? = null,
    var turnover: Double? = null,
    val hasDetail: Boolean = false
): IndexListDataBase {
    /**
     * Adds a no-argument copy next to the generated one; every field holds an immutable value, so
     * changing the returned instance leaves the original unchanged.
     */
    fun copy(): IndexListData {
        return IndexListData(
            code = code,
            indexName = indexName,
            nominal = nominal,
            low = low,
            high = high,
            percentChange = percentChange,
            change = change,
            turnover = turnover,
            hasDetail = hasDetail
        )
    }
}
