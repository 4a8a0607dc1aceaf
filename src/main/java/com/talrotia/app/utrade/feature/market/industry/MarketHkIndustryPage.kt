/*
 * Shows the Hong Kong industry list in two forms, one for rising and one for falling industries.
 * Both public entry points pass the same body their own view model and a fixed direction flag. The
 * body reads view model flows as state and sends pull-to-refresh and visible-range events back to
 * that view model.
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

/**
 * When no model is passed, Hilt provides it; isIndustryUp is fixed to true here and to false in
 * the Down page.
 */
@Composable
fun MarketHkIndustryUpPage(
    modifier: Modifier = Modifier,
    onItemClick: (MarketIndustryData) -> Unit,
    model: MarketIndustryUpViewModel = hiltViewModel(),
) {
    MarketHkIndustryPage(
        modifier = modifier,
        onItemClick = onItemClick,
        isIndustryUp = true,
        viewModel = model,
    )
}

@Composable
fun MarketHkIndustryDownPage(
    modifier: Modifier = Modifier,
    onItemClick: (MarketIndustryData) -> Unit,
    model: MarketIndustryDownViewModel = hiltViewModel(),
) {
    MarketHkIndustryPage(
        modifier = modifier,
        onItemClick = onItemClick,
        isIndustryUp = false,
        viewModel = model,
    )
}

@Composable
private fun MarketHkIndustryPage(
    modifier: Modifier = Modifier,
    onItemClick: (MarketIndustryData) -> Unit,
    isIndustryUp: Boolean,
    viewModel: MarketIndustryViewModel,
) {
    // These flows are collected only while the lifecycle is active.
    val isGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val industryData by viewModel.industryData.collectAsStateWithLifecycle()
    // A null initial value is given for this flow, so the list can draw before any remarks arrive.
    val rightRemarks by viewModel.quotationAccessRightRemarks
        .collectAsStateWithLifecycle(null)
    UtradePullToRefreshBox(
        modifier = modifier
            .fillMaxSize()
            .background(SR.colors.surface_tertiary_1()),
        onRefresh = { viewModel.refreshData() }
    ) {
        MarketIndustry(
            unit = maxWidth,
            onItemClick = onItemClick,
            onExpandWithinBoundary = {
                viewModel.stockCodes.value.successData
                    ?.indices
            },
            postActiveDataRange = {
                viewModel.activeDataRange.value = it
            },
            isIndustryUp = isIndustryUp,
            quotationAccessRightRemarks = rightRemarks,
            result = industryData,
            isPriceUpDownGreenUp = isGreenUp,
        )
    }
}
