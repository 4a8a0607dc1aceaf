package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.dclb.model.TradePortfolioDetailData
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.appendCurrency
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.formatComma4Dp
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatUsNumber
import com.talrotia.app.utrade.util.removeTrailingZeros
import com.talrotia.app.utrade.util.invoke

@Composable
fun PortfolioItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onItemClick: (stockCode: StockCode, nominal: Double?, volume: Int?) -> Unit,
    data: TradePortfolioData,
    result: ApiResult<TradePortfolioDetailData>?,
    showDetails: Boolean,
    expanded: Boolean = true,
) {
    val itemModifier = modifier
        .background(SR.colors.surface_primary())
        .fillMaxWidth()
        .clickable(onClick = onClick)
    Column(modifier = itemModifier) {
        PortfolioItemDefaultPart(
            modifier = null,
            onClick = { onItemClick(data.stockCode, data.nominal, data.stockOnHand?.toInt()) },
            stockCode = data.stockCode.stringInDisplayFormat(),
            stockName = data.stockName ?: "",
            marketValue = (data.marketValue?.formatComma2Dp()?.removeTrailingZeros() ?: "--").appendCurrency(data.currency),
            stockOnHand = data.stockOnHand?.formatComma() ?: "",
        )
        if(showDetails) {
            // Only Loading shows the spinner. An error or null result still draws the expanded
            // part, using the list row's values.
            if(result == ApiResult.Loading){
                LoadingBlock()
            }else{
                val resultData = result?.successData
                val exchangeCode = data.exchangeCode
                // The US check ignores case. US prices use the US number format and cost uses 4
                // decimals.
                val isUs = exchangeCode.equals("US", true)
                // Values from the detail response win; the list row fills in when the detail is
                // absent or null.
                val thisPrice = resultData?.nominal ?: data.nominal
                val chg = resultData?.chg
                val chgPct = resultData?.chgPercent
                // NaN and zero both give null, so a flat or unknown change gets no up or down
                // direction.
                val isChgPositive = chgPct?.takeIf { !it.isNaN() }?.let { when { it > 0 -> true; it < 0 -> false; else -> null } }
                val bid = resultData?.bid ?: data.bid
                val ask = resultData?.ask ?: data.ask
                val previousClose = resultData?.previousClose ?: data.previousClose
                // Closing value is previousClose × stockOnHand, e.g. 10.5 × 200 = 2100. It stays
                // null, shown as "--", if either is missing or NaN.
                val createdClpValue = previousClose?.takeIf { !it.isNaN() }?.let { prev -> data.stockOnHand?.takeIf { !it.isNaN() }?.let { prev * it } }
                // Profit/loss is (price − referenceCost) × stockOnHand, e.g. (12 − 10) × 300 =
                // 600. It is null if any input is missing or NaN.
                val createdProfitLoss = thisPrice?.takeIf { !it.isNaN() }?.let { price ->
                    data.referenceCost?.takeIf { !it.isNaN() }?.let { cost ->
                        data.stockOnHand?.takeIf { !it.isNaN() }?.let { (price - cost) * it }
                    }
                }
                // The direction follows the sign of the profit/loss; zero or NaN give null.
                val isPriceChangeUp = createdProfitLoss?.takeIf { !it.isNaN() }?.let { when { it > 0 -> true; it < 0 -> false; else -> null } }
                PortfolioItemExpandedPart(
                    modifier = null,
                    stockCode = data.stockCode,
                    isUs = isUs,
                    thisPrice = thisPrice?.let { if (isUs) it.formatUsNumber() else it.formatComma3Dp() } ?: "--",
                    currency = resultData?.currency ?: "",
                    isChgPositive = isChgPositive,
                    chgPct = chgPct?.formatSignedComma2Dp()?.addPercent() ?: "--",
                    chgValue = chg?.formatComma3Dp() ?: "--",
                    bid = bid,
                    bidVolume = resultData?.bidVolume,
                    bidSize = resultData?.bidSize,
                    ask = ask,
                    askVolume = resultData?.askVolume,
                    askSize = resultData?.askSize,
                    previousClose = previousClose?.let { if (isUs) it.formatUsNumber() else it.formatComma3Dp() } ?: "--",
                    clpValue =  createdClpValue?.formatComma2Dp() ?: "--",
                    costValue = data.referenceCost?.let { if(isUs) it.formatComma4Dp() else it.formatComma2Dp() } ?: "--",
                    priceChange =  createdProfitLoss?.formatSignedComma2Dp() ?: "--",
                    isPriceChangeUp = isPriceChangeUp,
                    connectionTag = result?.successConnectionTag,
                    showExpandedDF = expanded,
                )
            }
        }
    }

}
