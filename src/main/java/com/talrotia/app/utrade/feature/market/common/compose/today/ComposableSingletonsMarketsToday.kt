/*
 * Holds reusable composable lambdas for the markets-today index table and its timestamp. Because
 * they are fields of one object, each lambda is created once and the same instance is passed
 * wherever it is used. The first three render an index's name, nominal value and low–high range
 * cells from IndexListData. The fourth renders a quotation timestamp for a given time and time
 * zone.
 */
package com.talrotia.app.utrade.feature.market.common.compose.today

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeDoubleLinedName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeValue
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallValueRange
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestampData
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestamp
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

internal object ComposableSingletonsMarketsToday {
    /**
     * A null indexName shows as "--", while the other cell lambdas pass null values through to
     * their cells.
     */
    internal val lambda_1: @Composable (ColumnScope.(IndexListData) -> Unit) = { indexData: IndexListData ->
        DataCellLargeDoubleLinedName(text = indexData.indexName ?: "--")
    }

    internal val lambda_2: @Composable (ColumnScope.(IndexListData) -> Unit) = { indexData: IndexListData ->
        DataCellLargeValue(text = indexData.nominal?.formatComma2Dp())
    }

    /**
     * low and high are formatted independently, so one side can be null while the other is still
     * formatted.
     */
    internal val lambda_3: @Composable (ColumnScope.(IndexListData) -> Unit) = { indexData: IndexListData ->
        DataCellSmallValueRange(
            low = indexData.low?.formatComma2Dp(),
            high = indexData.high?.formatComma2Dp()
        )
    }

    /**
     * The status style is always derived from the DLSS HK quote type, whatever the time or zone;
     * both time and timezone may be null and are passed on unchanged.
     */
    internal val lambda_4: @Composable (RowScope.(LocalDateTime?, TimeZone?) -> Unit) = { time, timezone: TimeZone? ->
        QuotationTimestamp(
            data = QuotationTimestampData(
                style = QuotationStatusChipStyle.fromQuotationRightHk(
                    right = ConfigurationUtils.HK.HKQuoteType.DLSS
                ),
                localDateTime = time,
                timeZone = timezone
            ),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            horizontal = Alignment.CenterHorizontally
        )
    }
}
