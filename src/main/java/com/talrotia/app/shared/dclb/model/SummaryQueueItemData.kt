package com.talrotia.app.shared.dclb.model

/**
 * 買賣盤資料
 */
data class SummaryQueueItemData(
    val volume: Double? = null,
    val size: Double? = null,
    val index: Int? = null
)
