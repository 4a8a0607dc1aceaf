/*
 * Holds ready-made composable lambdas that draw the summary queue table and its parts with fixed
 * sample figures. Each property is built once when the object initialises, through
 * composableLambdaInstance with its own integer key and tracked set to false. The result is then
 * cast to a plain composable function type. Because every instance is stored in a field, callers
 * reuse the same lambda object on each composition instead of allocating a new one.
 */
package com.talrotia.app.utrade.feature.summary_queue

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.talrotia.app.shared.dclb.model.SummaryQueueData
import com.talrotia.app.shared.dclb.model.SummaryQueueItemData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object `ComposableSingletons$FullSizedSummaryQueueTableKt` {
    /**
     * The first argument is the group key; it must stay unique among these instances, since
     * Compose uses it to tell composition groups apart.
     */
    internal val lambda_1: @Composable (LazyItemScope.() -> Unit) =
        composableLambdaInstance(
            736472153,
            false,
            @Composable fun LazyItemScope.() { SummaryQueueTableHeader() },
        ) as @Composable (LazyItemScope.() -> Unit)

    /**
     * Same header body as lambda_1 under a different key, so the two keep separate composition
     * groups even when placed as items of one lazy list.
     */
    internal val lambda_2: @Composable (LazyItemScope.() -> Unit) =
        composableLambdaInstance(
            1905890030,
            false,
            @Composable fun LazyItemScope.() { SummaryQueueTableHeader() },
        ) as @Composable (LazyItemScope.() -> Unit)

    /**
     * None of these lambdas captures outside values, so false is passed for tracked; the cast
     * narrows the returned ComposableLambda to the function type callers invoke.
     */
    internal val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(
            -340212134,
            false,
            @Composable {
                // Bid 340.2 and ask 340.3 give a one-tick spread of 0.1. The level-one bid and ask
                // items pair 50000.0 with 9.0 and 55000.0 with 8.0.
                Lv1StreamingSummaryQueueTable(
                    bidPrice = 340.2,
                    askPrice = 340.3,
                    previousClose = 0.1,
                    lv1BidItem = SummaryQueueItemData(50000.0, 9.0),
                    lv1AskItem = SummaryQueueItemData(55000.0, 8.0),
                )
            },
        ) as @Composable () -> Unit

    internal val lambda_4: @Composable () -> Unit =
        composableLambdaInstance(
            -2119400619,
            false,
            @Composable {
                // Both sides carry ten non-null entries, although the lists are typed to allow
                // nulls. The ask prices are 340.3 and the previous close is 0.1, matching
                // lambda_3.
                FullSizedSummaryQueueTable(
                    bidPrice = 340.2,
                    askPrice = 340.3,
                    previousClose = 0.1,
                    dcl = 5,
                    data = SummaryQueueData(
                        listOf<SummaryQueueItemData?>(
                            SummaryQueueItemData(50000.0, 9.0),
                            SummaryQueueItemData(57000.0, 6.0),
                            SummaryQueueItemData(29000.0, 6.0),
                            SummaryQueueItemData(75000.0, 10.0),
                            SummaryQueueItemData(18000.0, 4.0),
                            SummaryQueueItemData(63000.0, 6.0),
                            SummaryQueueItemData(37000.0, 6.0),
                            SummaryQueueItemData(81000.0, 4.0),
                            SummaryQueueItemData(42000.0, 3.0),
                            SummaryQueueItemData(12000.0, 6.0)
                        ),
                        listOf<SummaryQueueItemData?>(
                            SummaryQueueItemData(55000.0, 8.0),
                            SummaryQueueItemData(76000.0, 9.0),
                            SummaryQueueItemData(39000.0, 12.0),
                            SummaryQueueItemData(62000.0, 7.0),
                            SummaryQueueItemData(21000.0, 6.0),
                            SummaryQueueItemData(87000.0, 5.0),
                            SummaryQueueItemData(45000.0, 3.0),
                            SummaryQueueItemData(90000.0, 9.0),
                            SummaryQueueItemData(16000.0, 2.0),
                            SummaryQueueItemData(5000.0, 6.0)
                        )
                    ),
                )
            },
        ) as @Composable () -> Unit

    // Preview data with a NaN entry and very large volumes
    internal val lambda_5: @Composable () -> Unit =
        composableLambdaInstance(
            -377034936,
            false,
            @Composable {
                // dcl is 20 while each side still has ten entries, so the table is handed a dcl
                // above the list size. Ask entry 56798896473.0 and bid entry 1798896473.0 sit near
                // or above Int.MAX_VALUE (2147483647), so any number-formatting path sees values
                // beyond Int range.
                FullSizedSummaryQueueTable(
                    bidPrice = 340.2,
                    askPrice = 340.3,
                    previousClose = 0.1,
                    dcl = 20,
                    data = SummaryQueueData(
                        listOf<SummaryQueueItemData?>(
                            SummaryQueueItemData(Double.NaN, Double.NaN),
                            SummaryQueueItemData(456.0, 6.0),
                            SummaryQueueItemData(1000.0, 6.0),
                            SummaryQueueItemData(1756.0, 10.0),
                            SummaryQueueItemData(10000.0, 4.0),
                            SummaryQueueItemData(16890.0, 6.0),
                            SummaryQueueItemData(375698.0, 6.0),
                            SummaryQueueItemData(32000256.0, 4.0),
                            SummaryQueueItemData(798896473.0, 6.0),
                            SummaryQueueItemData(1798896473.0, 6.0),
                        ),
                        listOf<SummaryQueueItemData?>(
                            SummaryQueueItemData(123888888.0, 6.0),
                            SummaryQueueItemData(56798896473.0, 6.0),
                            SummaryQueueItemData(39000.0, 12.0),
                            SummaryQueueItemData(62000.0, 7.0),
                            SummaryQueueItemData(21000.0, 6.0),
                            SummaryQueueItemData(87000.0, 5.0),
                            SummaryQueueItemData(45000.0, 3.0),
                            SummaryQueueItemData(90000.0, 9.0),
                            SummaryQueueItemData(16000.0, 2.0),
                            SummaryQueueItemData(5000.0, 6.0)
                        ),
                    ),
                )
            },
        ) as @Composable () -> Unit

    /**
     * Header drawn with no LazyItemScope receiver, unlike lambda_1 and lambda_2, so it can be
     * composed outside a lazy list.
     */
    internal val lambda_6: @Composable () -> Unit =
        composableLambdaInstance(
            -637124798,
            false,
            @Composable { SummaryQueueTableHeader() },
        ) as @Composable () -> Unit

    internal val lambda_7: @Composable () -> Unit =
        composableLambdaInstance(
            924669253,
            false,
            @Composable {
                // The row takes already formatted strings rather than numbers. These strings sit
                // alongside the level-one figures of lambda_3: 340.2 appears as "340.200" and the
                // 50000.0 and 9.0 pair as "50K (9)". animate is true here.
                SummaryQueueTableRow(
                    bidPrice = "340.200",
                    bidItem = "50K (9)",
                    askPrice = "340.300",
                    askItem = "55K (8)",
                    animate = true,
                )
            },
        ) as @Composable () -> Unit

    internal val lambda_8: @Composable () -> Unit =
        composableLambdaInstance(
            807878408,
            false,
            @Composable {
                // A single cell rendered with the up-direction text colour and highlight off.
                // rowNum receives the price string "340.200".
                SummaryQueueTableItem(
                    rowNum = "340.200",
                    queueItem = "50K (9)",
                    priceColor = SR.colors.text_up(),
                    highlight = false,
                )
            },
        ) as @Composable () -> Unit

    internal val lambda_9: @Composable () -> Unit =
        composableLambdaInstance(
            -553301818,
            false,
            @Composable {
                // Lowest-level text piece of the table, showing only the queue string in the up
                // colour, with no row or highlight around it.
                SummaryQueueText(
                    text = "50K (9)",
                    priceColor = SR.colors.text_up(),
                )
            },
        ) as @Composable () -> Unit
}
