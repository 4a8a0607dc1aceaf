/*
 * Supplies two fixed composable lambdas that each render LastTransactionRecordTable with a plain
 * Modifier. One passes a small fixed set of queue rows and the other passes no data, so the table
 * can be shown in both states.
 */
package com.talrotia.app.utrade.feature.trans_queue

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.talrotia.app.shared.dclb.model.quote.TransQueueData
import com.talrotia.app.shared.dclb.model.quote.TransQueueItemData

object LastTransactionRecordTableSingletons {
    /**
     * Six rows share one time and the price 292.4. The first row sets the second field to "U" and
     * the third to null, the rest do the reverse with "A" or "B", and the last four rows repeat
     * one another exactly.
     */
    val lambda1: @Composable () -> Unit = {
        LastTransactionRecordTable(
            modifier = Modifier,
            data = TransQueueData(
                listOf(
                    TransQueueItemData("15:59:49", "U", null, 1300, 292.4),
                    TransQueueItemData("15:59:49", null, "A", 13000, 292.4),
                    TransQueueItemData("15:59:49", null, "B", 300, 292.4),
                    TransQueueItemData("15:59:49", null, "B", 300, 292.4),
                    TransQueueItemData("15:59:49", null, "B", 300, 292.4),
                    TransQueueItemData("15:59:49", null, "B", 300, 292.4)
                )
            )
        )
    }

    /**
     * A null data argument exercises the table's no-data path.
     */
    val lambda2: @Composable () -> Unit = {
        LastTransactionRecordTable(
            modifier = Modifier,
            data = null
        )
    }
}
