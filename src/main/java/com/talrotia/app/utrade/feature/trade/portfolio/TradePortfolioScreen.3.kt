package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfoResponseData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

// Portfolio account info header: a clickable summary column showing cash, net,
// used buying power, further rows when expanded, and the expand/collapse arrow.
// Each line is drawn by PortfolioAccountInfoHeaderRow, declared elsewhere in this file.
@Composable
fun PortfolioAccountInfoHeader(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    result: ApiResult<AccountInfoResponseData?>,
    expanded: Boolean,
) {
    // The background and click area are set before the padding, so both cover the padded edges.
    // animateContentSize smooths the height change when the expanded rows appear or disappear,
    // over 300 ms.
    Column(modifier = modifier
        .background(SR.colors.surface_tertiary_1.invoke())
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp)
        .animateContentSize(animationSpec = tween(
            durationMillis = 300,
            easing = LinearOutSlowInEasing
        )),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val data = result.successData
        val marketValue = data?.totalMktValue?.toDoubleOrNull()
        val availableFund = data?.cashBalance?.toDoubleOrNull()
        // Net is "--" only when both values are missing. If one parses, the other counts as 0. For
        // example, market value "1000.5" with no cash gives 1,000.50, even though the cash row
        // shows "--".
        val net = if (marketValue == null && availableFund == null) null else (marketValue
            ?: 0.0) + (availableFund ?: 0.0)
        // One currency applies to every row and may be null.
        val currency = data?.ccy

        PortfolioAccountInfoHeaderRow(
            title = SR.strings.trade_portfolio_cash.invoke(),
            value = availableFund?.formatComma2Dp() ?: "--",
            currency = currency
        )

        PortfolioAccountInfoHeaderRow(
            modifier = Modifier.padding(top = 4.dp),
            title = SR.strings.trade_portfolio_net.invoke(),
            value = net?.formatComma2Dp() ?: "--",
            currency = currency
        )

        val buyingPower = data?.usedPurchasingPower?.toDoubleOrNull()
        PortfolioAccountInfoHeaderRow(
            modifier = Modifier.padding(top = 4.dp),
            title = SR.strings.trade_portfolio_used_buying_power.invoke(),
            value = buyingPower?.formatComma2Dp() ?: "--",
            currency = currency
        )

        // These three rows are composed only while expanded.
        if (expanded) {
            val pendingBuy = data?.outstandingBuy?.toDoubleOrNull()
            PortfolioAccountInfoHeaderRow(
                modifier = Modifier.padding(top = 4.dp),
                title = SR.strings.trade_portfolio_oustanding_buy.invoke(),
                value = pendingBuy?.formatComma2Dp() ?: "--",
                currency = currency
            )

            val allowance =
                data?.allowance?.toDoubleOrNull()
            PortfolioAccountInfoHeaderRow(
                modifier = Modifier.padding(top = 4.dp),
                title = SR.strings.trade_portfolio_allowance.invoke(),
                value = allowance?.formatComma2Dp() ?: "--",
                currency = currency
            )

            val nonFacilityBuyingPower = data?.bpWithoutAllowance?.toDoubleOrNull()
            PortfolioAccountInfoHeaderRow(
                modifier = Modifier.padding(top = 4.dp),
                title = SR.strings.trade_portfolio_buying_Bower_allowance.invoke(),
                value = nonFacilityBuyingPower?.formatComma2Dp() ?: "--",
                currency = currency
            )
        }

        Box(modifier = Modifier.padding(top = 4.dp).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The arrow points up while expanded, because the next tap collapses the header.
            val icon = if (expanded) SR.images.arrow_up_s_line.imageVector() else
                SR.images.arrow_down_s_line.imageVector()
            // align(Center) overrides the Box's TopStart alignment, so the arrow is centred
            // horizontally.
            DefaultIcon(icon, modifier = Modifier
                .size(13.dp)
                .align(Alignment.Center), tint = SR.colors.icon_default.invoke())
        }
    }
}
