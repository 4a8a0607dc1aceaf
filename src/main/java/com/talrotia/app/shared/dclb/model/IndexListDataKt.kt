/*
 * Builds IndexListData from a map of field values and merges later snapshots into an existing
 * instance. toIndexListData reads the code and price fields by numeric keys passed through
 * toDclFieldKey. updateWith then copies only non-null, differing fields onto the receiver, so
 * partial updates never erase known values.
 */
package com.talrotia.app.shared.dclb.model

import android.content.Context
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.dclb.util.getDclNameField
import com.talrotia.app.shared.dclb.util.toDclFieldKey

fun Map<String, Any>.toIndexListData(context: Context): IndexListData? {
    val locale = getCurrentAppLocale(context)

    val code = this["1".toDclFieldKey()]

    // A missing or non-String code yields null; every other field may be absent.
    if (code == null || code !is String) return null

    val indexName = getDclNameField(locale)
    // as? Double gives null for an absent key or a value stored as another type, such as an Int.
    val nominal = this["34".toDclFieldKey()] as? Double
    val low = this["42".toDclFieldKey()] as? Double
    val high = this["41".toDclFieldKey()] as? Double
    val percentChange = this["36".toDclFieldKey()] as? Double
    val change = this["40".toDclFieldKey()] as? Double
    val turnover = this["37".toDclFieldKey()] as? Double

    return IndexListData(code, indexName, nominal, low, high, percentChange, change, turnover)
}

/**
 * Update [this] with another. It will selectively update the provided fields events and return `true`. Else, will return `false`.
 */
fun <T : IndexListData> T.updateWith(other: IndexListData?): Boolean {
    if (other == null) return false
    // The same instance cannot differ from itself, so no change is reported.
    if (this === other) return false
    if (code != other.code) return false

    // Becomes true once any field changes: with low 10.0 and other.low 9.5, low is set and true is
    // returned, while a null other.high leaves high untouched.
    var updated = false

    if (other.indexName != null && other.indexName != indexName) {
        this.indexName = other.indexName
        updated = true
    }

    if (other.nominal != null && other.nominal != nominal) {
        this.nominal = other.nominal
        updated = true
    }

    if (other.low != null && other.low != low) {
        this.low = other.low
        updated = true
    }

    if (other.high != null && other.high != high) {
        this.high = other.high
        updated = true
    }

    if (other.percentChange != null && other.percentChange != percentChange) {
        this.percentChange = other.percentChange
        updated = true
    }

    if (other.change != null && other.change != change) {
        this.change = other.change
        updated = true
    }

    if (other.turnover != null && other.turnover != turnover) {
        this.turnover = other.turnover
        updated = true
    }

    return updated
}
