package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.TradeUsPromotionDialog
import com.talrotia.app.utrade.util.login.ConfigurationUtils

@Composable
fun TradePortfolioScreen(modifier: Modifier = Modifier, onSessionExpired: () -> Unit, onLandToPlaceOrder: (StockCode, Double, Int) -> Unit, viewModel: TradePortfolioViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val priceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val selectedTab = viewModel.selectedTab.collectAsStateWithLifecycle()
    val selectedCode = viewModel.selectedCode.collectAsStateWithLifecycle()
    val accountInfoResult = viewModel.accountInfoResult.collectAsStateWithLifecycle()
    val portfolioResult = viewModel.portfolioResult.collectAsStateWithLifecycle()
    val portfolioDetailResult = viewModel.portfolioDetailResult.collectAsStateWithLifecycle()
    val quotationAccessRightRemarks by viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(null)
    var isExpanded = remember { mutableStateOf(false) }
    var isAutoSelectFirstEntry = remember { mutableStateOf(true) }
    val sessionExpired = viewModel.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    val usPromotionShown = remember { mutableStateOf(false) }

    // Switching tabs re-enables selecting the first holding automatically
    LaunchedEffect(selectedTab) {
        snapshotFlow { selectedTab.value }.collect {
            isAutoSelectFirstEntry.value = true
        }
    }

    // Keyed on the State holder rather than its value, so one collector stays active and
    // snapshotFlow reacts to each new result.
    LaunchedEffect(portfolioResult) {
        snapshotFlow { portfolioResult.value }.collect {
            // The flag is cleared only on a successful, non-empty result, so later refreshes keep
            // the user's pick; an empty list leaves auto-select pending for the next result.
            if (it is ApiResult.Success && isAutoSelectFirstEntry.value && it.data.stockHolding.isNotEmpty()) {
                isAutoSelectFirstEntry.value = false
                val portfolio = it.data
                // A current selection is kept only if it still exists in this tab's holdings. The
                // US tab searches every currency list, while other tabs look only at the "HKD"
                // list.
                val stockCode = if (viewModel.selectedCode.value != null) {
                    val existByAction = if (viewModel.selectedTab.value == TradePortfolioTab.US) {
                        portfolio.stockHolding.values.flatten().any { holding -> holding.stockNumber.stockCode == viewModel.selectedCode.value }
                    } else {
                        portfolio.stockHolding["HKD"]?.any { holding -> holding.stockNumber.stockCode == viewModel.selectedCode.value } == true
                    }
                    if (existByAction) viewModel.selectedCode.value else null
                } else {
                    null
                } ?: if (viewModel.selectedTab.value == TradePortfolioTab.US) {
                    portfolio.stockHolding.values.flatten().firstOrNull()
                } else {
                    portfolio.stockHolding["HKD"]?.firstOrNull()
                }?.stockNumber?.stockCode
                // Updates only on a real change, so an unchanged selection triggers no update.
                if (viewModel.selectedCode.value != stockCode) {
                    viewModel.updateSelectedCode(stockCode)
                }
            }
        }
    }

    if (sessionExpired.value) {
        SessionExpiredDialog {
            onSessionExpired()
            // The dialog flag is cleared after the callback runs, so the dialog stays up until the
            // expiry is handled.
            viewModel.setShowSessionExpiredDialog(false)
        }
    }

    if (usPromotionShown.value) {
        TradeUsPromotionDialog(context) { usPromotionShown.value = false }
    }

    InternalTradePortfolioScreen(
        modifier = modifier,
        onRefresh = {
            viewModel.refresh()
        },
        onExpandedChanged = { isExpanded.value = !isExpanded.value },
        onStockTabSelected = {
            if (it == TradePortfolioTab.US && !ConfigurationUtils.US.isAllowUSTrade()) {
                usPromotionShown.value = true
            } else {
                viewModel.updateSelectedTab(it)
            }
        },
        onPortfolioSelected = { viewModel.updateSelectedCode(it) },
        onLandToPlaceOrder = onLandToPlaceOrder,
        context = context,
        accountInfoResult = accountInfoResult.value,
        isExpanded = isExpanded.value,
        selectedTab = selectedTab.value,
        portfolioResult = portfolioResult.value,
        quotationAccessRightRemarks = quotationAccessRightRemarks,
        selectedCode = selectedCode.value,
        portfolioDetailResult = portfolioDetailResult.value,
        priceUpDownGreenUp = priceUpDownGreenUp
    )
}
