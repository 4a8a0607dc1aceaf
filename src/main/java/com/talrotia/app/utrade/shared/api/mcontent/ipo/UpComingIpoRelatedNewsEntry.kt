/*
 * Holds one related news item for an upcoming IPO, decoded with kotlinx.serialization.
 */
package com.talrotia.app.utrade.shared.api.mcontent.ipo

import kotlinx.serialization.Serializable

/**
 * Fields are nullable without defaults, so a JSON null decodes but a missing key fails under
 * default Json settings; names, BreakingNews included, must match keys exactly.
 */
@Serializable
internal data class UpComingIpoRelatedNewsEntry(
    val headline:String?,
    val topic:String?,
    val BreakingNews:String?,
    val packageCd:String?,
    val newsID:String?,
    val refID:String?,
    val newsDate:String?,
    val topicID:String?,
    val language:String?,
    val datatype:String?,
    val contentReady:String?,
    val thumbnailUrl:String?
)
