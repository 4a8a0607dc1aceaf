/*
 * Holds the three composable lambdas of this package as mutable JVM fields, each set from the
 * matching top-level value declared in its own file.
 */
package com.talrotia.app.utrade.feature.market.hk

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

@Suppress("ClassName")
object ComposableSingletonsMarketHKScreenKt {
    @JvmField
    var lambda_1: @Composable RowScope.(LocalDateTime?, TimeZone?) -> Unit = hkMarketsTodayTimestamp

    @JvmField
    var lambda_2: @Composable RowScope.(LocalDateTime?, TimeZone?) -> Unit = hkStockRankingTimestamp

    @JvmField
    var lambda_3: @Composable () -> Unit = standaloneMarketHKScreen
}
