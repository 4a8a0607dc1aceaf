package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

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
 * Draws the quotation timestamp in a row. The chip style comes from the current HK quotation
 * right, read on each composition, so it follows changes to that configuration. Centred vertically
 * in the row.
 */
private val stockRankingLambda1: @Composable RowScope.(LocalDateTime, TimeZone) -> Unit = { dateTime, timeZone ->
    QuotationTimestamp(
        data = QuotationTimestampData(
            quotationStatusChipStyle = QuotationStatusChipStyle.fromQuotationRightHk(
                quotationRightHk = ConfigurationUtils.currentQuotationRight.hkRight
            ),
            dateTime = dateTime,
            timeZone = timeZone
        ),
        modifier = Modifier
            .align(Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    )
}
