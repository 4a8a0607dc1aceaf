/*
 * Serializable holder for the two lists built by EtfJson.deserializeResponse; either list may be
 * empty.
 */
package com.talrotia.app.utrade.shared.api.app_data

import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import kotlinx.serialization.Serializable

@Serializable
data class EtfJsonData(
    val hotEtf: List<ETfStaticAssetData>,
    val hotLip: List<ETfStaticAssetData>,
)
