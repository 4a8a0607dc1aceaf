/*
 * Parses pipe-separated queue rows into items, drops any row that fails to parse, and wraps the
 * rest in one container.
 */
package com.talrotia.app.shared.dclb.model.quote

fun List<String>.formatTransQueueData(): TransQueueData? {
    return try {
        val dataMapList = map {
            it.formatTransQueueItemData()
        }.filterNotNull()

        TransQueueData(dataList = dataMapList)
    } catch (throwable: Throwable) {
        null
    }
}

fun String.formatTransQueueItemData(): TransQueueItemData? {
    return try {
        val splitRecords = split("|")
        // A row with other than five fields is rejected, so "a|b|c|d" returns null.
        if (splitRecords.size != 5) {
            return null
        }
        val time = splitRecords.getOrNull(0)
        val action = splitRecords.getOrNull(1)?.trim()
        val bidAsk = splitRecords.getOrNull(2)?.trim()
            ?.let {
                // A lone dash in the bid/ask field becomes null.
                if (it != "-") {
                    it
                } else {
                    null
                }
            }
        // An unparsable quantity or price becomes null without rejecting the row; time is kept
        // untrimmed.
        val quantity = splitRecords.getOrNull(3)?.toIntOrNull()
        val price = splitRecords.getOrNull(4)?.toDoubleOrNull()
        TransQueueItemData(
            time = time,
            action = action,
            bidAsk = bidAsk,
            quantity = quantity,
            price = price
        )
    } catch (throwable: Throwable) {
        null
    }
}
