package com.talrotia.app.utrade.feature.market.hk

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
 * Same content as hkMarketsTodayTimestamp. Changing one does not change the other,
 * so keep both in step if the two timestamps should match.
 */
internal val hkStockRankingTimestamp: @Composable RowScope.(LocalDateTime?, TimeZone?) -> Unit = { time, zone ->
    QuotationTimestamp(
        QuotationTimestampData(
            QuotationStatusChipStyle.fromQuotationRightHk(ConfigurationUtils.currentQuotationRight.hkRight),
            time,
            zone
        ),
        Modifier
            .align(Alignment.CenterVertically),
        horizontal = Alignment.CenterHorizontally
    )
}
