/*
 * Runs a three-step cash-in deposit flow inside a horizontal pager with swiping turned off, so
 * pages change only through the step screens' callbacks and the system back handler. The entry and
 * confirmation steps receive the same view model instance, so both see one shared state. Every
 * page change uses a 400 ms tween scroll. Leaving the flow from step one or step three goes
 * through onBackClick.
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in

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
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.LightHeader
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun FundDepositCashInPagerScreen(
	modifier: Modifier = Modifier,
	onBackClick: () -> Unit,
	onSessionExpired: () -> Unit,
	accountId: String,
	pages: List<FundDepositCashInPages> = FundDepositCashInPages.entries,
	pagerState: PagerState = rememberPagerState { pages.size },
	coroutineScope: CoroutineScope = rememberCoroutineScope(),
	viewModel: FundDepositCashInViewModel = hiltViewModel()
) {
	// System back on the confirmation step returns to entry instead of leaving. On the first and
	// last steps it exits the flow.
	BackHandler(true) {
		when(pages[pagerState.currentPage]) {
			FundDepositCashInPages.Step1 -> onBackClick()
			// Page indices come from enum ordinals, so pages must list the entries in declaration
			// order for these targets to match.
			FundDepositCashInPages.Step2 -> coroutineScope.launch { pagerState.customAnimateScrollToPage(FundDepositCashInPages.Step1.ordinal) }
			FundDepositCashInPages.Step3 -> onBackClick()
		}
	}

	Column(
		modifier = modifier
			.background(color = SR.colors.surface_primary())
			.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// The header's back button calls onBackClick directly, so it exits from any step, even
		// where system back would only step backward.
		LightHeader(
			onBackClick = onBackClick,
			titleString = SR.strings.menu_fund_transfer_deposit()
		)

		// weight(1f) gives the pager all the column height left below the header.
		HorizontalPager(
			modifier = Modifier
				.weight(1f),
			state = pagerState,
			userScrollEnabled = false
		) { page ->
			when(pages[page]) {
				FundDepositCashInPages.Step1 -> FundDepositCashInScreen(
					onBackClick = onBackClick,
					onNextClick = {
						coroutineScope.launch { pagerState.customAnimateScrollToPage(FundDepositCashInPages.Step2.ordinal) }
					},
					onSessionExpired = onSessionExpired,
					viewModel = viewModel
				)
				FundDepositCashInPages.Step2 -> FundDepositCashInConfirmationScreen(
					onBackClick = {
						coroutineScope.launch { pagerState.customAnimateScrollToPage(FundDepositCashInPages.Step1.ordinal) }
					},
					onNextClick = {
						coroutineScope.launch { pagerState.customAnimateScrollToPage(FundDepositCashInPages.Step3.ordinal) }
					},
					onSessionExpired = onSessionExpired,
					viewModel = viewModel
				)
				FundDepositCashInPages.Step3 -> FundDepositCashInResultScreen(
					onDone = onBackClick,
					accountId = accountId
				)
			}
		}
	}
}

/**
 * animateScrollToPage suspends until the animation ends, which is why every caller wraps it in
 * coroutineScope.launch.
 */
private suspend fun PagerState.customAnimateScrollToPage(
	page: Int
) {
	animateScrollToPage(
		page = page,
		animationSpec = tween(
			durationMillis = 400
		)
	)
}
