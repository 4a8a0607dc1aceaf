/*
 * Draws the HK markets quotation timestamp inside a row. The chip style comes from the current HK
 * quotation right, read from ConfigurationUtils each time the lambda runs, and the time and zone
 * come from the caller and may be null.
 */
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
 * The timestamp is centred vertically in the row, and its content is centred horizontally.
 */
internal val hkMarketsTodayTimestamp: @Composable RowScope.(LocalDateTime?, TimeZone?) -> Unit = { time, zone ->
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
