package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable

import com.talrotia.app.shared.api.ApiResult

/**
 * Account info header while loading, with isEffectiveFX off.
 */
@Composable
private fun PreviewPortfolioAccountInfoHeaderLoading(
) {
    PortfolioAccountInfoHeader(
        onSetFreeText = {},
        accountInfo = ApiResult.Loading,
        isEffectiveFX = false,
    )
}
