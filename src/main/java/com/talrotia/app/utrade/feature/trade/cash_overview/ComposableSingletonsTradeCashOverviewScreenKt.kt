package com.talrotia.app.utrade.feature.trade.cash_overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableColumnBuilder
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.invoke

/**
 * 缓存各种Composable，避免每次重组都创建新的lambda导致无用的重组
 */
internal object `ComposableSingletons$TradeCashOverviewScreenKt` {

    // [CashOverviewData]字段: [CashOverviewData.currency]的列
    internal val lambda_1: @Composable ColumnScope.(CashOverviewData) -> Unit = {
        // 币种字段
        Text(
            text = it.currency,
            color = SR.colors.text_primary.invoke(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
        )
    }

    // [CashOverviewData]字段: [CashOverviewData.amount]的列
    internal val lambda_2: @Composable ColumnScope.(CashOverviewData) -> Unit = {
        // 数额字段
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = it.amount?.formatComma2Dp() ?: "-",
            color = SR.colors.text_primary.invoke(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End,
            lineHeight = 20.sp,
        )
    }

    // 自定义表格列
    internal val lambda_3: @Composable DataTableColumnBuilder<CashOverviewData>.(Dp) -> Unit = {
        // []-> 币种
        addSimpleDataColumn(
            width = it * 0.2f,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center
        ) {
            // 币种字段名
            addField(
                label = { SR.strings.trade_cash_overview_field_currency.invoke() },
                content = lambda_1
            )
        }
        // []-> 数额
        addSimpleDataColumn(
            width = it * 0.8f,
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center
        ) {
            // 数额字段名
            addField(
                label = { SR.strings.trade_cash_overview_field_amount.invoke() },
                content = lambda_2
            )
        }
    }

    // 加载中
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        LoadingBlock()
    }

    // 空数据
    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
        EmptyDataBlock(
            text = SR.strings.RTN00004.invoke()
        )
    }

    // 预览
    internal val lambda_6: @Composable () -> Unit = {
        InternalTradeCashOverviewScreen(
            refreshCallback = { },
            uiState = TradeCashOverviewUiState.Success(
                listOf(
                    CashOverviewData(
                        currency = "HKD",
                        amount = 1234567.0
                    ),
                    CashOverviewData(
                        currency = "USD",
                        amount = 1234567.0
                    ),
                    CashOverviewData(
                        currency = "RMB",
                        amount = 1234567.0
                    ),
                    CashOverviewData(
                        currency = "SGD",
                        amount = 1234567.0
                    ),
                )
            )
        )
    }
}
