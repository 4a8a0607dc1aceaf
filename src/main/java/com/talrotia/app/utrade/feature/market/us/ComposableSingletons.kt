/*
 * Holds two composable timestamp renderers that share one signature, a RowScope receiver taking a
 * nullable LocalDateTime and TimeZone, so a caller can use either one. Each builds
 * QuotationTimestampData and passes it to QuotationTimestamp, centred vertically in the row and
 * horizontally inside itself. The first ignores both arguments and passes null for time and zone.
 * The second forwards both arguments unchanged and reads the status from ConfigurationUtils each
 * time the lambda runs, so a changed US right shows on the next recomposition.
 */
package com.talrotia.app.utrade.feature.market.us

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestamp
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestampData
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/**
 * Both lambdas are vals of an object, so each instance is created once, when the object is
 * initialised, and the same instance is reused on every call.
 */
object `ComposableSingletons$MarketUSScreenKt` {
    // Timestamp for the "markets today" section, always shown as 15-minute delayed without a time
    internal val `lambda-1`: @Composable RowScope.(LocalDateTime?, TimeZone?) -> Unit = { _, _ ->
        QuotationTimestamp(
            data = QuotationTimestampData(
                status = QuotationStatusChipStyle.DELAYED_15_MIN,
                updatedTime = null,
                timeZone = null
            ),
            modifier = Modifier.align(Alignment.CenterVertically),
            Alignment.CenterHorizontally
        )
    }

    // Timestamp for the "stock ranking" section, status depends on the user's US quotation right
    internal val `lambda-2`: @Composable RowScope.(LocalDateTime?, TimeZone?) -> Unit = { lastUpdatedTime, timeZone ->
        QuotationTimestamp(
            data = QuotationTimestampData(
                status = QuotationStatusChipStyle.fromQuotationRightUs(
                    ConfigurationUtils.currentQuotationRight.usRight
                ),
                updatedTime = lastUpdatedTime,
                timeZone = timeZone
            ),
            modifier = Modifier.align(Alignment.CenterVertically),
            Alignment.CenterHorizontally
        )
    }
}
