package com.talrotia.app.utrade.data.domain.broker_queue

import com.talrotia.app.shared.dclb.model.quote.TransQueueData
import com.talrotia.app.shared.dclb.model.quote.formatTransQueueItemData
import javax.inject.Inject

class FormatTransQueueRtssUseCase @Inject constructor() {
    operator fun invoke(rawResponse: String?): TransQueueData {
        // Records split on '#', each read as the streaming records are (time|action|bidAsk|
        // quantity|price), order reversed. Null gives an empty list.
        val bidQueue = rawResponse
            ?.split("#")
            ?.mapNotNull { it.formatTransQueueItemData() }
            ?.reversed() ?: emptyList()
        return TransQueueData(
            dataList = bidQueue
        )
    }
}
