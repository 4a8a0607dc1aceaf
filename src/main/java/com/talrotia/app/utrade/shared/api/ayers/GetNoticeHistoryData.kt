/*
 * Holds one notice record for kotlinx.serialization; every field is a nullable string, with
 * subject and content each in three suffixed variants.
 */
package com.talrotia.app.utrade.shared.api.ayers

import kotlinx.serialization.Serializable

@Serializable
data class GetNoticeHistoryData(

    val reference_number: String?,
    val start_time: String?,
    val expiry_time: String?,
    val subject_tc: String?,
	val subject_sc: String?,
	val subject_en: String?,
    val content_tc: String?,
    val content_sc: String?,
    val content_en: String?,
    val states: String?
)
