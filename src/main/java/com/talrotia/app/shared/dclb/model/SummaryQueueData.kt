package com.talrotia.app.shared.dclb.model

data class SummaryQueueData(
    var bidQueue: List<SummaryQueueItemData> = emptyList(),
    var askQueue: List<SummaryQueueItemData> = emptyList()
) {
    /**
     * The longer queue's length, capped at 10. For example, 3 bids and 12 asks give 10.
     */
    val size: Int
        get() = minOf(10, maxOf(bidQueue.size, askQueue.size))
}
