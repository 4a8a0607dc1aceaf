/*
 * Splits a '#'-separated response into side|spread|broker-codes records and resolves each
 * comma-separated code through FormatBrokerInfoUseCase. It files each record under ask or bid when
 * its first field is "A" or "B" and drops all others. A null response gives two empty lists.
 */
package com.talrotia.app.utrade.data.domain.broker_queue

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.model.quote.BrokerQueueObject
import com.talrotia.app.shared.dclb.model.quote.BrokerQueueSpreadData

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class FormatBrokerQueueRtssUseCase @Inject constructor(
    private val formatBrokerInfo: FormatBrokerInfoUseCase,
) {

    operator fun invoke(appLocale: AppLocale, rawResponse: String?): BrokerQueueObject {
        val bid = mutableListOf<BrokerQueueSpreadData>()
        val ask = mutableListOf<BrokerQueueSpreadData>()

        rawResponse?.split("#")?.forEach { response ->
            val res = response.split("|")
            // A missing or non-numeric spread gives a null spreadNo, but the record is still kept.
            val index = res.getOrNull(1)?.toIntOrNull()
            val brokerData = res.getOrNull(2)?.split(",")?.map {
                // runBlocking calls the suspending lookup, so the calling thread waits once for
                // each broker code.
                runBlocking { formatBrokerInfo(appLocale, it) }
            } ?: emptyList()

            val data = BrokerQueueSpreadData(
                spreadNo = index,
                brokerList = brokerData,
            )
            when (res.firstOrNull()) {
                "A" -> ask.add(data)
                "B" -> bid.add(data)
                else -> null
            }
        }

        return BrokerQueueObject(bidBrokerList = bid, askBrokerList = ask)
    }

}
