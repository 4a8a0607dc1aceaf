/*
 * Per-industry record keyed by industryCode, whose relatedStockCode and chgPer can be changed in
 * place by updates.
 */
package com.talrotia.app.shared.dclb.model

open class IndustrySortData(
    val industryCode: String,
    var relatedStockCode: String?,
    var chgPer: Double?
)
