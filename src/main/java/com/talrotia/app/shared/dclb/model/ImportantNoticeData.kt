/*
 * A serializable notice with an optional validity window; its key joins the reference number and
 * start time, so "A1" and 100 give "A1_100".
 */
package com.talrotia.app.shared.dclb.model

import kotlinx.serialization.Serializable

@Serializable
data class ImportantNoticeData (
    val referenceNumber: String? = null,
    val startTime: Long? = null,
    val expiryTime: Long? = null,
    val header: String,
    val content: String? = null,
    val isActive: Boolean
) {
    val key: String
        get() = referenceNumber + "_" + startTime
}
