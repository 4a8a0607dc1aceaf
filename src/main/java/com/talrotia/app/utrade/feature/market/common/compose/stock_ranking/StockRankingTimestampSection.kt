/*
 * Shows when the ranking data succeeded by passing the ApiResult's success date-time and time zone
 * into a caller-supplied composable. That composable runs in the section header's RowScope.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/**
 * Displays the timestamp of the successful data result.
 */
internal class StockRankingTimestampSection(
    private val timestamp: @Composable RowScope.(LocalDateTime?, TimeZone?) -> Unit,
    private val stockRankingDataResult: ApiResult<List<StockDataNew>>,
) {
    @Composable
    operator fun invoke(sectionHeader: RowScope) {
        // with makes the header's RowScope the receiver, which the timestamp lambda needs because
        // it is a RowScope extension.
        with(sectionHeader) {
            // Both arguments are nullable in the lambda's type, so the caller's composable decides
            // what to show without them.
            timestamp(
                stockRankingDataResult.successLocalDateTime,
                stockRankingDataResult.successTimeZone,
            )
        }
    }
}
