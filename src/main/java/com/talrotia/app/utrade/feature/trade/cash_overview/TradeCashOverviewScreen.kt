/*
 * Renders a pull-to-refresh cash overview as a table with a currency column and an amount column.
 * The public screen collects the view model's UI state and its session-expired flag with lifecycle
 * awareness. It shows a dialog while that flag is set, and it passes the state and a refresh
 * callback to the internal composable. The internal composable builds the table from the success
 * list and always draws a sticky header. Below the header it shows a loading block, an error
 * message or the data rows, depending on the state.
 */
package com.talrotia.app.utrade.feature.trade.cash_overview

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposer
import com.talrotia.app.utrade.compose.data_table.DataTableDesignDefaults
import com.talrotia.app.utrade.compose.data_table.DataTableDesignValues
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.invoke

/**
 * The opt-in is required because stickyHeader in the LazyColumn below is an experimental
 * foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun InternalTradeCashOverviewScreen(
    modifier: Modifier = Modifier,
    onRefresh: suspend () -> Unit,
    state: TradeCashOverviewUiState = TradeCashOverviewUiState.Loading,
) {
    val context = LocalContext.current

    UtradePullToRefreshBox(
        modifier = modifier,
        onRefresh = onRefresh,
    ) {
        // Loading and Error states fall back to an empty list, so the table can still be built and
        // its header shown in every state.
        val items = (state as? TradeCashOverviewUiState.Success)?.data ?: emptyList()

        // The maxWidth value comes from the refresh box's content scope and is passed to the
        // builder lambda as width. The columns split it 20/80, so a width of 400dp gives 80dp for
        // currency and 320dp for amount.
        val dataTable = DataTableComposer.create(
            dataList = items,
            defaultWidth = maxWidth,
            tableDesignValues = DataTableDesignValues(
                contentRowHeight = 50.dp,
                headerRowHeight = 36.dp,
            ),
            tableColors = DataTableDesignDefaults.colors(),
        ) { width ->
            // Column 1 Currency
            addSimpleDataColumn(
                width = width * 0.2f,
                alignment = Alignment.Start,
                arrangement = Arrangement.Center,
            ) {
                // The fieldNameProducer gives the header label for this column. The trailing
                // lambda draws one cell, with it being the row's item from dataList.
                addField(fieldNameProducer = { SR.strings.trade_cash_overview_field_currency() }) {
                    Text(
                        text = it.currency,
                        color = SR.colors.text_primary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        lineHeight = 20.sp,
                    )
                }
            }
            // Column 2 Amount
            addSimpleDataColumn(
                width = width * 0.8f,
                alignment = Alignment.End,
                arrangement = Arrangement.Center,
            ) {
                addField(fieldNameProducer = { SR.strings.trade_cash_overview_field_amount() }) {
                    // A null amount is shown as "-" instead of a formatted number, so the cell is
                    // never blank.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = it.amount?.formatComma2Dp() ?: "-",
                        color = SR.colors.text_primary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        lineHeight = 20.sp,
                    )
                }
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header sits outside the state branch, so it stays pinned above the loading,
            // error and data content alike.
            stickyHeader {
                dataTable.HeaderRow()
            }

            when (state) {
                TradeCashOverviewUiState.Loading -> {
                    item {
                        LoadingBlock()
                    }
                }

                is TradeCashOverviewUiState.Error -> {
                    val t = state.t
                    // Only CustomGatewayException carries an error code and message to map to
                    // display text. Any other throwable falls back to the default RTN00001 string.
                    val message = when (t) {
                        is GatewayException.CustomGatewayException -> {
                            ErrorCodeMappingUtil.getErrorMessage(context, t.errorCode, t.errorMessage)
                        }
                        // OR else default message
                        else -> SR.strings.RTN00001.getString(context)
                    }
                    item {
                        EmptyDataBlock(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(75.dp),
                            text = message,
                        )
                    }
                }

                is TradeCashOverviewUiState.Success -> {
                    // A successful load with no items still shows a placeholder block of at least
                    // 50dp, instead of leaving only the header.
                    if (items.isEmpty()) {
                        item {
                            EmptyDataBlock(
                                modifier = Modifier.heightIn(50.dp),
                            )
                        }
                    } else {
                        // Each index adds two lazy items, a row and then a divider. Three entries
                        // therefore produce six items, and a divider also follows the last row.
                        items.indices.forEach { index ->
                            item {
                                dataTable.ContentRow(index)
                            }
                            item {
                                dataTable.Divider()
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun TradeCashOverviewScreen(
    modifier: Modifier = Modifier,
    onSessionExpired: () -> Unit,
    model: TradeCashOverviewViewModel = hiltViewModel<TradeCashOverviewViewModel>(),
) {
    val isShowSessionExpiredDialog by model.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    // Dismissing the dialog calls onSessionExpired first and then clears the flag. Clearing the
    // flag removes the dialog on the next recomposition.
    if (isShowSessionExpiredDialog) {
        SessionExpiredDialog(
            onDismissRequest = {
                onSessionExpired()
                model.setShowSessionExpiredDialog(false)
            }
        )
    }
    // Collection follows the lifecycle, so state updates are only observed while the screen is at
    // least started.
    val state by model.tradeCashOverviewUiState.collectAsStateWithLifecycle()
    InternalTradeCashOverviewScreen(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        onRefresh = { model.refresh() },
        state = state,
    )
}

@Preview
@Composable
fun _P_InternalTradeCashOverviewScreen() {
    UtradeTheme {
        // No state is passed, so the preview uses the default Loading state and shows the header
        // above the loading block.
        InternalTradeCashOverviewScreen(onRefresh = {})
    }
}
