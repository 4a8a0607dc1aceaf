package com.talrotia.app.shared.dclb.model

import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.nsscore.context.storage.model.PriceUpdown

fun Map<String, Any>.toIndustryAduiData(): IndustryAduiData? {
    val indexCode = this["1".toDclFieldKey()] as? String ?: return null
    // Joins the counts as up|noChange|down|noTurnover, e.g. 5, 2, 3, 1 gives "5|2|3|1". The result
    // is null when field "160" is not a PriceUpdown.
    val priceUpDown = (this["160".toDclFieldKey()] as? PriceUpdown)
        ?.let { "${it.up}|${it.noChange}|${it.down}|${it.noTurnover}" }

    return IndustryAduiData(indexCode, priceUpDown)
}

/**
 * Update [this] with the non-null value of [other] when the codes match, and return [this].
 */
fun <T: IndustryAduiData>T.updateWith(other: IndustryAduiData?): T {
    if (other == null) return this
    if (code != other.code) return this

    // A null value in other keeps the current one.
    other.value?.also {
        value = it
    }

    return this
}
