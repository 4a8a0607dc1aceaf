/*
 * Parses industry sort entries from a field map and merges updates into them. The up and down
 * parsers differ only in the key read for relatedStockCode, and both return null without a String
 * industry code. updateWith copies non-null fields onto a receiver with the same industryCode.
 */
package com.talrotia.app.shared.dclb.model

import com.talrotia.app.shared.dclb.util.toDclFieldKey

fun Map<String, Any>.toIndustryUpSortData(): IndustrySortData? {
    val industryCode = this["1".toDclFieldKey()] as? String ?: return null
    return IndustrySortData(
        industryCode = industryCode,
        relatedStockCode = this["901"] as? String,
        chgPer = this["153".toDclFieldKey()] as? Double,
    )
}

fun Map<String, Any>.toIndustryDownSortData(): IndustrySortData? {
    val industryCode = this["1".toDclFieldKey()] as? String ?: return null
    return IndustrySortData(
        industryCode = industryCode,
        relatedStockCode = this["902"] as? String,
        chgPer = this["153".toDclFieldKey()] as? Double,
    )
}

/**
 * Update [this] with the non-null fields of [other] when the industry codes match, and return [this].
 */
fun <T: IndustrySortData>T.updateWith(other: IndustrySortData?): T {
    if (other == null) return this
    if (industryCode != other.industryCode) return this

    other.relatedStockCode?.also {
        relatedStockCode = it
    }

    other.chgPer?.also {
        chgPer = it
    }

    return this
}
