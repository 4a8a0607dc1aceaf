/*
 * Passes ApiResult.Loading and expanded = true to PortfolioAccountInfoHeader with a no-op click.
 * It differs from PreviewPortfolioAccountInfoHeaderLoading only in the expanded flag.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable

import com.talrotia.app.shared.api.ApiResult

/**
 * The same loading header, expanded for comparison.
 */
@Composable
private fun PreviewPortfolioAccountInfoHeaderAlt(
) {
    PortfolioAccountInfoHeader(
        onClick = {},
        result = ApiResult.Loading,
        expanded = true,
    )
}
