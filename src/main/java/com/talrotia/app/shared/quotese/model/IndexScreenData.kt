/*
 * Serializable model that pairs a screen name with its list of IndexBaseLevelData entries.
 */
package com.talrotia.app.shared.quotese.model

import kotlinx.serialization.Serializable

@Serializable
data class IndexScreenData(
    val screenName: String,
    val dataList: List<IndexBaseLevelData>
)
