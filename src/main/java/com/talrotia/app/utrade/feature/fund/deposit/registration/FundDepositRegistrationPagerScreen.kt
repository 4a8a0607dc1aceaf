/*
 * Runs a three-step deposit registration flow inside a horizontal pager that the user cannot
 * swipe, so pages change only through animated scrolls launched on the coroutine scope. Step1 and
 * Step2 get the same view model instance, so the confirmation page works on the state the form
 * page built. Step3 shows the result. Back handling differs by page: from the confirmation page it
 * returns to Step1, while from the first or result page it leaves through onBackClick.
 */
package com.talrotia.app.utrade.feature.fund.deposit.registration

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.navigation.navigateToMenuDepositOther
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.LightHeader
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Page indices come from pages, but scroll targets use enum ordinals, so the two agree only while
 * pages keeps the enum's declaration order, as the default entries list does.
 */
@Composable
fun FundDepositRegistrationPagerScreen(
    modifier: Modifier = Modifier,
    onBackClick : () -> Unit,
    onSessionExpired : () -> Unit,
    navController: NavController,
    pages: List<FundDepositRegistrationPages> = FundDepositRegistrationPages.entries,
    pagerState: PagerState = rememberPagerState { pages.size },
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    viewModel: FundDepositRegistrationViewModel = hiltViewModel()
) {
    // With enabled set to true, this handler takes every system back press while the screen is
    // shown, so the default navigation pop never runs and each step decides where back goes.
    BackHandler(true) {
        when (pages[pagerState.currentPage]) {
            FundDepositRegistrationPages.Step1 -> {
                onBackClick()
            }
            FundDepositRegistrationPages.Step2 -> {
                coroutineScope.launch{ pagerState.customAnimateScrollToPage(FundDepositRegistrationPages.Step1.ordinal) }
            }
            FundDepositRegistrationPages.Step3 -> {
                onBackClick()
            }
        }
    }
    Column(
        modifier = modifier
            .background(color = SR.colors.surface_primary.invoke())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header arrow calls onBackClick directly on every page, so on Step2 it exits the
        // flow, whereas the system back returns to Step1.
        LightHeader(
            titleString = SR.strings.menu_fund_transfer_deposit.invoke(),
            onBackClick = onBackClick
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            userScrollEnabled = false,
        ) { pageIndex ->
            when (pages[pageIndex]) {
                FundDepositRegistrationPages.Step1 -> {
                    FundDepositRegistrationScreen(onBackClick = onBackClick, onNextClick = { coroutineScope.launch { pagerState.customAnimateScrollToPage(FundDepositRegistrationPages.Step2.ordinal) } }, onSessionExpired = onSessionExpired, viewModel = viewModel)
                }
                FundDepositRegistrationPages.Step2 -> {
                    FundDepositRegistrationConfirmationScreen(onBackClick = { coroutineScope.launch { pagerState.customAnimateScrollToPage(FundDepositRegistrationPages.Step1.ordinal) } }, onNextClick = { coroutineScope.launch { pagerState.customAnimateScrollToPage(FundDepositRegistrationPages.Step3.ordinal) } }, onSessionExpired = onSessionExpired, model = viewModel)
                }
                FundDepositRegistrationPages.Step3 -> {
                    // Popping to the deposit main route with inclusive set to false keeps that
                    // screen and removes the registration screens before the other-method screen
                    // is pushed.
                    FundDepositRegistrationResultScreen(onNavigateToOtherDepositMethod = { navController.popBackStack(UtradeNavTarget.Menu.Fund.Deposit.Main.route, false); navController.navigateToMenuDepositOther() }, onDone = onBackClick)
                }
            }
        }
    }
}

/**
 * Every page change uses a 400 ms tween in place of the pager's default animation.
 */
private suspend fun PagerState.customAnimateScrollToPage(page: Int) = animateScrollToPage(page = page, animationSpec = tween(400))
