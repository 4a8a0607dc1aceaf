/*
 * Renders the US industry ranking screen for either rising or falling industries. The two public
 * entry points differ only in the Hilt view model they obtain and the isIndustryUp flag, and both
 * delegate to the shared private page. That page collects the view model's colour setting,
 * industry data and access remarks as lifecycle-aware state. It wraps MarketIndustry in a
 * pull-to-refresh box that calls refreshData, and hands MarketIndustry lambdas so it can read the
 * current stock-code indices and write back the visible range.
 */
package com.talrotia.app.utrade.feature.market.industry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.dclb.model.MarketIndustryData
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun MarketUsIndustryUpPage(
    modifier: Modifier = Modifier,
    onItemClick: (MarketIndustryData) -> Unit,
    model: MarketUsIndustryUpViewModel = hiltViewModel(),
) = MarketUsIndustryPage(
    modifier,
    onItemClick,
    true,
    model,
)

@Composable
fun MarketUsIndustryDownPage(
    modifier: Modifier = Modifier,
    onItemClick: (MarketIndustryData) -> Unit,
    model: MarketUsIndustryDownViewModel = hiltViewModel(),
) = MarketUsIndustryPage(
    modifier,
    onItemClick,
    false,
    model,
)

@Composable
private fun MarketUsIndustryPage(
    modifier: Modifier = Modifier,
    onItemClick: (MarketIndustryData) -> Unit,
    isIndustryUp: Boolean,
    viewModel: MarketUsIndustryViewModel,
) {
    val isPriceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val industryData by viewModel.industryData.collectAsStateWithLifecycle()
    // This source needs an explicit initial value, so the remarks stay null until its first
    // emission.
    val quotationAccessRightRemarks by viewModel.quotationAccessRightRemarks.collectAsStateWithLifecycle(initialValue = null)

    UtradePullToRefreshBox(
        modifier = modifier
            .fillMaxSize()
            .background(SR.colors.surface_tertiary_1()),
        onRefresh = { viewModel.refreshData() },
    ) {
        // The indices lambda reads stockCodes at call time and yields null while it holds no
        // success data.
        MarketIndustry(
            maxWidth,
            onItemClick,
            { viewModel.stockCodes.value.successData?.indices },
            { viewModel.activeDataRange.value = it },
            isIndustryUp,
            quotationAccessRightRemarks,
            result = industryData,
            isPriceUpDownGreenUp = isPriceUpDownGreenUp,
        )
    }
}
