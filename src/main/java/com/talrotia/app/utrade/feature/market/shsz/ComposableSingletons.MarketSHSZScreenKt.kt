/*
 * Keeps two composable lambdas that render a quotation timestamp in a row for a given time and
 * zone. Each is centred vertically, and both nullable arguments are passed on as received. The two
 * lambdas differ only in the chip style they pass.
 */
package com.talrotia.app.utrade.feature.market.shsz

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
 * The first lambda always uses the 15-minute-delayed style. The second derives its style from the
 * HK quotation right, read on each composition, so it can change with that setting.
 */
object `ComposableSingletons$MarketSHSZScreenKt` {

    // Quotation timestamp shown as 15-minute delayed
    internal val `lambda-1`: @Composable RowScope.(LocalDateTime?, TimeZone?) -> Unit = { time, zone ->
        QuotationTimestamp(
            QuotationTimestampData(QuotationStatusChipStyle.DELAYED_15_MIN, time, zone),
            Modifier.align(Alignment.CenterVertically),
            Alignment.CenterHorizontally,
        )
    }

    // Quotation timestamp using the current HK quotation right
    internal val `lambda-2`: @Composable RowScope.(LocalDateTime?, TimeZone?) -> Unit = { time, zone ->
        QuotationTimestamp(
            QuotationTimestampData(QuotationStatusChipStyle.fromQuotationRightHk(ConfigurationUtils.getCurrentQuotationRight().hkRight), time, zone),
            Modifier.align(Alignment.CenterVertically),
            Alignment.CenterHorizontally,
        )
    }
}
