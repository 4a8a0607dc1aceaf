/*
 * Parses a '#'-separated response whose records read volume|size|side|index into bid and ask
 * queues ordered by index. Non-numeric numbers become null, and records whose side is not "A" or
 * "B" are dropped.
 */
package com.talrotia.app.utrade.data.domain.broker_queue

import com.talrotia.app.shared.dclb.model.SummaryQueueData
import com.talrotia.app.shared.dclb.model.SummaryQueueItemData

import javax.inject.Inject

class FormatSummaryQueueRtssUseCase @Inject constructor() {

    operator fun invoke(rawResponse: String?): SummaryQueueData {
        val bid = mutableListOf<SummaryQueueItemData>()
        val ask = mutableListOf<SummaryQueueItemData>()

        rawResponse?.split("#")?.forEach { response ->

            val res = response.split("|")

            val data = SummaryQueueItemData(
                volume = res.getOrNull(0)?.toDoubleOrNull(),
                size = res.getOrNull(1)?.toDoubleOrNull(),
                index = res.getOrNull(3)?.toDoubleOrNull()?.toInt(),
            )
            when (res.getOrNull(2)) {
                "A" -> ask.add(data)
                "B" -> bid.add(data)
                else -> null
            }
        }

        // sortedBy places items with a null index before all others.
        return SummaryQueueData(
            bidQueue = bid.sortedBy { it.index },
            askQueue = ask.sortedBy { it.index },
        )
    }
}
