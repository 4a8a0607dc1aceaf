/*
 * Serializable article reference, carried as JSON in the news dialog's navigation arguments.
 */
package com.talrotia.app.utrade.feature.news

import kotlinx.serialization.Serializable

@Serializable
data class SimpleNewsData(
    val id: String,
    val headline: String? = null,
    val timestamp: Long? = null,
    val language: String
)
