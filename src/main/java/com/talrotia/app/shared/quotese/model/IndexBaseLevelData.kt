/*
 * Groups IndexBaseData entries under one level string; serializing it also serializes each listed
 * entry.
 */
package com.talrotia.app.shared.quotese.model

import kotlinx.serialization.Serializable

@Serializable
data class IndexBaseLevelData(
    val level: String,
    val indexList: List<IndexBaseData>,
)
