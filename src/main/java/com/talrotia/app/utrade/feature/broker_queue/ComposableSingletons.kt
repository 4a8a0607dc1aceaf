/*
 * Holds fixed composable lambdas that call the broker queue composables with hard-coded sample
 * arguments, so they can be shown without live data. Each lambda is a standalone value; neither
 * depends on the other or on shared state.
 */
package com.talrotia.app.utrade.feature.broker_queue

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talrotia.app.shared.dclb.model.quote.BrokerData
import com.talrotia.app.shared.dclb.model.quote.BrokerQueueObject
import com.talrotia.app.shared.dclb.model.quote.BrokerQueueSpreadData

// Sample content for previewing the broker queue composables.
internal object ComposableSingletons {
    /**
     * Builds a queue object whose first list has spread entries 0, 1 and 2 with four, three and
     * two brokers, and whose second list has one entry 0 with no brokers. The same broker codes
     * repeat across entries.
     */
    val lambda_1: @Composable () -> Unit = {
        InternalBrokerQueueTable(
            Modifier,
            374.4,
            374.6,
            0.1,
            BrokerQueueObject(
                listOf(
                    BrokerQueueSpreadData(
                        0,
                        listOf(
                            BrokerData("0414", "Huatai Financial Holdings (Hong Kong) Limited"),
                            BrokerData("3436", "高盛亞洲證券"),
                            BrokerData("6998", "中國投資信息"),
                            BrokerData("4809", "東方證券香港")
                        )
                    ),
                    BrokerQueueSpreadData(
                        1,
                        listOf(
                            BrokerData("0414", "海通國際證券"),
                            BrokerData("3436", "高盛亞洲證券"),
                            BrokerData("6998", "中國投資信息")
                        )
                    ),
                    BrokerQueueSpreadData(
                        2,
                        listOf(
                            BrokerData("0414", "海通國際證券"),
                            BrokerData("3436", "高盛亞洲證券")
                        )
                    )
                ),
                listOf(BrokerQueueSpreadData(0, emptyList()))
            )
        )
    }

    /**
     * Passes an empty list as the last argument, so this sample carries no broker entries.
     */
    val lambda_2: @Composable () -> Unit = {
        BrokerQueueColumn(
            Modifier,
            374.4,
            0.1,
            true,
            emptyList()
        )
    }
}
