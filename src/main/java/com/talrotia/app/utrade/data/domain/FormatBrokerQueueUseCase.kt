package com.talrotia.app.utrade.data.domain

import android.content.Context
import com.talrotia.app.shared.dclb.model.quote.BrokerData
import com.talrotia.app.shared.dclb.model.quote.BrokerQueueObject
import com.talrotia.app.shared.dclb.model.quote.BrokerQueueSpreadData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.nsscore.context.storage.model.BrokerBidAskQueue
import com.talrotia.nsscore.context.storage.model.BrokerInfo
import com.talrotia.nsscore.context.storage.model.BrokerSpread
import javax.inject.Inject

/**
 * Constructs broker queue data from a data map. This use case processes bid and ask broker queues,
 * extracts broker information, and formats it into a structured object.
 */
class FormatBrokerQueueUseCase @Inject constructor() {

    /**
     * Kept across calls and never cleared, so brokers seen in earlier queues stay resolvable; a
     * later entry for the same number overwrites.
     */
    private val brokerInfoMap = hashMapOf<String, BrokerInfo>()

    /**
     * Invokes the use case to construct a broker queue object from a data map.
     *
     * @param context The context used to resolve the current app locale.
     * @param data The map containing broker queue data.
     * @return A BrokerQueueObject representing the constructed broker queue data, or null on failure.
     */
    operator fun invoke(context: Context, data: Map<String, *>?): BrokerQueueObject? {
        // Any failure, including a missing or mistyped "brokerQueue" entry, makes the whole result
        // null.
        return runCatching {
            val brokerQueueData =
                (data?.get("brokerQueue") as? BrokerBidAskQueue) ?: throw Exception("No broker queue data")

            val bidQueue = brokerQueueData.bidBrokersQueue ?: emptyList()
            val askQueue = brokerQueueData.askBrokersQueue ?: emptyList()

            // Build the broker info map
            val brokerInfoMapList = mutableListOf<BrokerInfo>()
            // Extract broker map from data
            bidQueue.forEach { brokerInfoMapList.addAll(it.brokerMap.values) }
            val tempBrokerInfoMapList = mutableListOf<BrokerInfo>()
            askQueue.forEach { tempBrokerInfoMapList.addAll(it.brokerMap.values) }
            // Ask brokers are added after bid brokers, so when both sides carry the same broker
            // number the ask-side info is the one stored.
            brokerInfoMapList.addAll(tempBrokerInfoMapList)

            // Populate brokerInfoMap from both lists
            brokerInfoMapList.forEach { brokerInfo ->
                val brokerNo = brokerInfo.no.toIntOrNull()?.toString()
                // Numbers are normalised through Int, so "0012" is stored as "12"; non-numeric or
                // blank numbers are skipped.
                if (!brokerNo.isNullOrEmpty()) {
                    this.brokerInfoMap[brokerNo] = brokerInfo
                }
            }

            // Create broker queue spread data for bids and asks
            BrokerQueueObject(
                bidBrokerList = createBrokerQueueSpreadData(
                    brokerSpread = bidQueue,
                    context = context,
                    this.brokerInfoMap
                ),
                askBrokerList = createBrokerQueueSpreadData(
                    brokerSpread = askQueue,
                    context = context,
                    this.brokerInfoMap
                )
            )
        }.getOrNull()
    }

    /**
     * Creates a list of BrokerQueueSpreadData from the provided broker spread data.
     *
     * @param brokerSpread The list of broker spread data.
     * @param context The context for accessing resources.
     * @param brokerInfoMap The broker info keyed by broker number.
     * @return A list of BrokerQueueSpreadData objects.
     */
    private fun createBrokerQueueSpreadData(
        brokerSpread: List<BrokerSpread>,
        context: Context,
        brokerInfoMap: Map<String, BrokerInfo>
    ): List<BrokerQueueSpreadData> {
        val brokerList: MutableList<BrokerQueueSpreadData> = mutableListOf()
        // Non-numeric spread numbers count as 0, and an empty queue gives 0. The output always
        // covers every index from 0 to this maximum. For example, spreads "0" and "2" give three
        // entries, with index 1 empty.
        val spreadNo = brokerSpread.maxOfOrNull { it.spreadNo.toIntOrNull() ?: 0 } ?: 0

        // Create broker data for each spread number up to the maximum found in the queue
        for (index in 0..spreadNo) {
            // Exact string match, so a spread written as "01" is not found for index 1.
            val spreadData = brokerSpread.find { it.spreadNo == "$index" }
            if (spreadData != null) {
                val queueBroker = spreadData.spreadNo.toIntOrNull()
                val sortedBrokers = spreadData.queueBrokers

                // Map broker IDs to BrokerData, using the broker info map for names
                val brokerData = sortedBrokers.map { brokerId ->
                    val brokerInfo = brokerInfoMap[brokerId]
                    val name = if (brokerInfo != null) {
                        getName(
                            getCurrentAppLocale(context),
                            brokerInfo.brokerTcName,
                            brokerInfo.brokerScName,
                            brokerInfo.brokerEnName
                        )
                    } else null
                    // The name is null when the broker is not in the info map.
                    BrokerData(brokerCode = brokerId, brokerName = name)
                }
                brokerList.add(
                    BrokerQueueSpreadData(
                        spreadNo = queueBroker,
                        brokerList = brokerData
                    )
                )
            } else {
                // If no data for this spread, add an empty entry for this index
                brokerList.add(
                    BrokerQueueSpreadData(
                        spreadNo = index,
                        brokerList = emptyList()
                    )
                )
            }
        }
        return brokerList
    }
}
