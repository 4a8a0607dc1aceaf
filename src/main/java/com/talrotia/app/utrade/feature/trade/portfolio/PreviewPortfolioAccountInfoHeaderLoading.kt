/*
 * Passes ApiResult.Loading and expanded = false to PortfolioAccountInfoHeader with a no-op click,
 * mirroring PreviewPortfolioAccountInfoHeaderAlt.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable

import com.talrotia.app.shared.api.ApiResult

/**
 * Account info header while loading, collapsed.
 */
@Composable
private fun PreviewPortfolioAccountInfoHeaderLoading(
) {
    PortfolioAccountInfoHeader(
        onClick = {},
        result = ApiResult.Loading,
        expanded = false,
    )
}
