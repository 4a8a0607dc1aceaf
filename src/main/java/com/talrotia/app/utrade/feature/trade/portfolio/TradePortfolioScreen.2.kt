package com.talrotia.app.utrade.feature.trade.portfolio

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.dclb.model.TradePortfolioDetailData
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfoResponseData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.invoke

/**
 * Stateless portfolio screen. Every result and selection is passed in, and user actions are
 * reported only through the callbacks, so the caller owns all state and reloading.
 */
@Composable
internal fun InternalTradePortfolioScreen(
    modifier: Modifier = Modifier,
    onRefresh: suspend () -> Unit,
    onHeaderAction: () -> Unit,
    onTabChange: (TradePortfolioTab) -> Unit,
    onItemClick: (TradePortfolioSelectedStockCode) -> Unit,
    onSellAllClick: (StockCode, Double, Int) -> Unit,
    context: Context,
    accountInfoResult: ApiResult<AccountInfoResponseData>,
    showAccountInfo: Boolean,
    selectedTab: TradePortfolioTab,
    portfolioResult: ApiResult<List<TradePortfolioData>>,
    quotationAccessRightRemarks: String,
    selectedCode: TradePortfolioSelectedStockCode?,
    portfolioDetailResult: ApiResult<TradePortfolioDetailData>,
    isPriceUpDownGreenUp: Boolean = true,
) {
    Column(
        modifier =
            modifier
                .background(SR.colors.surface_primary())
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PortfolioAccountInfoHeader(
            Modifier,
            onHeaderAction,
            accountInfoResult,
            showAccountInfo,
        )

        val tabStyle = PrimaryTabStyle.LIGHT
        // selectedTabIndex uses the enum ordinal, and the tabs below are drawn in
        // TradePortfolioTab.entries order, so the highlighted tab always matches the tab drawn at
        // that position; reordering the enum reorders both together.
        PrimaryTabRow(
            selectedTabIndex = selectedTab.ordinal,
            tabStyle = tabStyle,
            modifier = Modifier.fillMaxWidth(),
            false,
        ) {
            TradePortfolioTab.entries.forEach { tab ->
                PrimaryTabText(
                    text = stringResource(tab.stringRes),
                    selected = selectedTab == tab,
                    tabStyle = tabStyle,
                    onClick = { onTabChange(tab) },
                )
            }
        }

        // weight(1f) gives the refresh box the height left below the account header and tab row,
        // so the list scrolls within that space.
        UtradePullToRefreshBox(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            onRefresh = onRefresh,
        ) {
            LazyColumn(
                modifier =
                    Modifier
                        .background(SR.colors.surface_primary())
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The list header is added before the state branches, so it stays pinned at the
                // top during loading, error and empty states too.
                stickyHeader {
                    TradePortfolioListHeader()
                }

                // successData is null while loading or on error, so this falls back to an empty
                // list; the list is only read in the Success branch.
                val portfolioList = portfolioResult.successData ?: emptyList<TradePortfolioData>()

                when (portfolioResult) {
                    is ApiResult.Loading -> {
                        item { TradePortfolioLoadingItem() }
                    }

                    is ApiResult.Error -> {
                        // A gateway error with its own error code is mapped through
                        // ErrorCodeMappingUtil; any other exception shows the generic RTN00001
                        // text.
                        val errorMessage =
                            when (val exception = portfolioResult.exception) {
                                is GatewayException.CustomGatewayException -> {
                                    ErrorCodeMappingUtil.getErrorMessage(
                                        context = context,
                                        errorCode = exception.errorCode,
                                        errorMessages = exception.errorMessage,
                                    )
                                }
                                else -> {
                                    SR.strings.RTN00001.getString(context)
                                }
                            }
                        item {
                            TradePortfolioErrorItem(errorMessage = errorMessage)
                        }
                    }

                    is ApiResult.Success -> {
                        // A successful but empty portfolio shows only the empty item, with no
                        // remarks row.
                        if (portfolioList.isEmpty()) {
                            item { TradePortfolioEmptyItem() }
                        } else {
                            items(
                                count = portfolioList.size,
                            ) { index ->
                                TradePortfolioItem(
                                    portfolioList = portfolioList,
                                    itemIndex = index,
                                    selectedCode = selectedCode,
                                    onSellAllClick = onSellAllClick,
                                    onItemClick = onItemClick,
                                    portfolioDetailResult = portfolioDetailResult,
                                    isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                                )
                            }
                            // The quotation remarks are appended only after a non-empty list, as
                            // the last row.
                            item {
                                TradePortfolioRemarksItem(remarks = quotationAccessRightRemarks)
                            }
                        }
                    }
                }
            }
        }
    }
}
