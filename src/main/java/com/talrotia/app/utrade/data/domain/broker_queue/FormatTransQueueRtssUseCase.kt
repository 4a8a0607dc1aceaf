package com.talrotia.app.utrade.data.domain.broker_queue

import com.talrotia.app.shared.dclb.model.quote.TransQueueData
import com.talrotia.app.shared.dclb.model.quote.TransQueueItemData
import javax.inject.Inject

class FormatTransQueueRtssUseCase @Inject constructor() {
    operator fun invoke(rawResponse: String?): TransQueueData {
        // Records split on '#', fields on '|', order reversed. Null gives an empty list, but ""
        // gives one item with only brokerParticipantNo set.
        val bidQueue = rawResponse
            ?.split("#")
            ?.map { it.split("|") }
            ?.map {
                // Quantity goes through Double, so "1500.0" becomes 1500.
                TransQueueItemData(
                    brokerNo = it.getOrNull(4),
                    buySellSide = it.getOrNull(2),
                    hkHoldingShares = it.getOrNull(3),
                    quantity = it.getOrNull(1)?.toDoubleOrNull()?.toInt(),
                    brokerParticipantNo = it.getOrNull(0)
                )
            }?.reversed() ?: emptyList()
        return TransQueueData(
            transQueue = bidQueue
        )
    }
}
