/*
 * Holds bid and ask queue entries and builds them from two raw formats. The string parser splits
 * records on '#' and fields on '|', and keeps only the first bid and ask whose index is 0. The map
 * parser turns each entry's "volume" and "no" strings into numbers, and values that do not parse
 * become null.
 */
package com.talrotia.app.shared.dclb.model

data class SummaryQueueData(
    var bidQueue: List<SummaryQueueItemData> = emptyList(),
    var askQueue: List<SummaryQueueItemData> = emptyList()
) {
    /**
     * Capped at 10. For example, 3 bids and 12 asks give 10, and two empty queues give 0.
     */
    val size: Int
        get() = minOf(10, maxOf(bidQueue.size, askQueue.size))
}

/**
 * 格式化LV1買賣盤資料
 */
fun String.formatLv1SummaryQueueItemDataPair(): Pair<SummaryQueueItemData?, SummaryQueueItemData?> {
    val bidList = mutableListOf<SummaryQueueItemData>()
    val askList = mutableListOf<SummaryQueueItemData>()
    split("#").forEach {
        // 每筆資料須有四個欄位，否則視為空
        val fields = it.split("|").takeIf { parts -> parts.size == 4 }.orEmpty()
        val item = fields.run {
            SummaryQueueItemData(
                volume = getOrNull(0)?.toDoubleOrNull(),
                size = getOrNull(1)?.toDoubleOrNull(),
                index = getOrNull(3)?.toIntOrNull()
            )
        }
        // For a record without four fields, fields is empty, so the side becomes the string "null"
        // and the record is dropped. For "100|5|B|0", a bid with volume 100, size 5 and index 0 is
        // added.
        when (fields.getOrNull(2).toString()) {
            "B" -> bidList.add(item)
            "A" -> askList.add(item)
        }
    }

    // A side with no index-0 entry comes back as null.
    return Pair(bidList.firstOrNull { it.index == 0 }, askList.firstOrNull { it.index == 0 })
}

/**
 * 格式化買賣盤資料
 */
fun Map<String, List<Map<String, String>>>.formatSummaryQueueData(): SummaryQueueData? =
    kotlin.runCatching {
        SummaryQueueData(
            this["bidQueue"]?.map {
                it.formatSummaryQueueItemData()
            }.orEmpty(),
            this["askQueue"]?.map {
                it.formatSummaryQueueItemData()
            }.orEmpty()
        )
    }.getOrNull()

/**
 * Leaves index unset. A missing key or a non-numeric string yields a null field.
 */
fun Map<String, String>.formatSummaryQueueItemData(): SummaryQueueItemData =
    kotlin.runCatching {
        SummaryQueueItemData(
            volume = this["volume"]?.toDoubleOrNull(),
            size = this["no"]?.toDoubleOrNull()
        )
    }.getOrNull() ?: SummaryQueueItemData()
