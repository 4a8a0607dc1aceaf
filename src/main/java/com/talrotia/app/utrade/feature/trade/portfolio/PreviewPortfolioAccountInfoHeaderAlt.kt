package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable

import com.talrotia.app.shared.api.ApiResult

/**
 * The same loading header, with isEffectiveFX on for comparison.
 */
@Composable
private fun PreviewPortfolioAccountInfoHeaderAlt(
) {
    PortfolioAccountInfoHeader(
        onSetFreeText = {},
        accountInfo = ApiResult.Loading,
        isEffectiveFX = true,
    )
}
