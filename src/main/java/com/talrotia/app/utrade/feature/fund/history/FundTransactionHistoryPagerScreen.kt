/*
 * Shows fund transaction history as a two-page horizontal pager, with a list page and a detail
 * page that share one view model. Tapping a record stores it in the view model and animates to the
 * detail page. Pressing back on the detail page animates to the list instead of leaving the
 * screen. Each page's init callback sets a shared flag that decides whether the header offers a
 * refresh action.
 */
package com.talrotia.app.utrade.feature.fund.history

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.LightHeader
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun FundTransactionHistoryPagerScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onSessionExpired: () -> Unit,
    accountId: String,
    pages: List<FundTransactionHistoryPages> = FundTransactionHistoryPages.entries,
    pagerState: PagerState = rememberPagerState { pages.size },
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    viewModel: FundTransactionHistoryViewModel = hiltViewModel(),
) {
    // True after the list page initializes and false after the detail page does; when false, the
    // header gets a null onRefresh, so refresh is hidden on the detail page.
    val canRefresh = remember { mutableStateOf(true) }
    // Always enabled, so every system back press is handled here; back only reaches onBackClick
    // when the current page is Main.
    BackHandler(enabled = true) {
        when (pages[pagerState.currentPage]) {
            FundTransactionHistoryPages.Main -> onBackClick()
            FundTransactionHistoryPages.Detail ->
                coroutineScope.launch {
                    // Uses the enum ordinal as the page index, which holds only while pages keeps
                    // the enum declaration order, as the default entries list does.
                    pagerState.customAnimateScrollToPage(FundTransactionHistoryPages.Main.ordinal)
                }
        }
    }
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LightHeader(
            modifier = Modifier.fillMaxWidth(),
            onBackClick = onBackClick,
            onRefresh = if (canRefresh.value) {
                { viewModel.requestData() }
            } else null,
            titleString = SR.strings.menu_fund_transfer_transaction_history()
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            when (pages[page]) {
                // Coming back to the list clears the selected record and turns refresh back on.
                FundTransactionHistoryPages.Main ->
                    FundTransactionHistoryScreen(
                        onInit = {
                            canRefresh.value = true
                            viewModel.updateSelectedRecord(null)
                        },
                        onItemClick = { record ->
                            viewModel.updateSelectedRecord(record)
                            coroutineScope.launch {
                                /**
                                 * The record is stored before the scroll starts, so the detail
                                 * page can read it from the shared view model.
                                 */
                                pagerState.customAnimateScrollToPage(FundTransactionHistoryPages.Detail.ordinal)
                            }
                        },
                        onSessionExpired = onSessionExpired,
                    )

                // remember keeps the same onInit lambda instance across recompositions of this
                // page.
                FundTransactionHistoryPages.Detail ->
                    FundTransactionHistoryDetailScreen(
                        onInit = remember { { canRefresh.value = false } },
                        accountId = accountId,
                        model = viewModel,
                    )
            }
        }

    }
}

/**
 * A 400 ms tween shared by item clicks and back presses, so both page transitions animate the same
 * way.
 */
internal suspend fun PagerState.customAnimateScrollToPage(
    page: Int
) = animateScrollToPage(page, animationSpec = tween(400))
