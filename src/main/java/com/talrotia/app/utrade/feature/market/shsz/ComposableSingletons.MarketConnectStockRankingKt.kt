/*
 * Keeps four composable lambdas as values of a single object, so each is created once and shared
 * by every caller. Two draw one header flag each, the Shanghai and the Shenzhen flag from
 * MarketOption, centred vertically in a row. One is a list item: a full-width 16dp spacer filled
 * with the primary surface colour. The last renders a quotation timestamp for a given time and
 * zone, centred vertically in a row and horizontally within itself.
 */
package com.talrotia.app.utrade.feature.market.shsz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.FlagIcon
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestamp
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestampData
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.MarketOption
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/**
 * The timestamp lambda reads the current HK quotation right each time it composes. Its chip style
 * therefore follows that setting rather than being fixed when the object is created. Time and zone
 * may be null and are passed through unchanged.
 */
object `ComposableSingletons$MarketConnectStockRankingKt` {

    // Shanghai flag in the section header
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        FlagIcon(listOf(MarketOption.SH.headerFlag), Modifier.align(Alignment.CenterVertically))
    }

    // Shenzhen flag in the section header
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        FlagIcon(listOf(MarketOption.SZ.headerFlag), Modifier.align(Alignment.CenterVertically))
    }

    // 16dp full-width spacer in the primary surface colour
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.background(SR.colors.surface_primary.invoke()).height(16.dp).fillMaxWidth())
    }

    // Quotation timestamp using the current HK quotation right
    internal val `lambda-4`: @Composable RowScope.(LocalDateTime?, TimeZone?) -> Unit = { time, zone ->
        QuotationTimestamp(
            QuotationTimestampData(QuotationStatusChipStyle.fromQuotationRightHk(ConfigurationUtils.getCurrentQuotationRight().hkRight), time, zone),
            Modifier.align(Alignment.CenterVertically),
            Alignment.CenterHorizontally,
        )
    }
}
