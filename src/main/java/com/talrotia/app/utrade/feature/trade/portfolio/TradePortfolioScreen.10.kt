package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.compose.style.UtradeTheme

@Composable
private fun _P_PortfolioItem_Expanded_check_trailing_zeros_1() { UtradeTheme { } }

@Composable
private fun _P_PortfolioItem_Expanded_check_trailing_zeros_2() { UtradeTheme { } }
