/*
 * Holds one related product's relatedMPID and relatedCode, both nullable.
 */
package com.talrotia.app.utrade.shared.api.mcontent.news

import kotlinx.serialization.Serializable

@Serializable
data class NewsMarkingRelatedProductData(
    val relatedMPID: String? = null,
    val relatedCode: String? = null
)
