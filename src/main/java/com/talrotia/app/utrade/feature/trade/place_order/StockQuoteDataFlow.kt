/*
 * Produces the quote stream for the chosen stock and, as a side effect, writes the code into the
 * code input field before any request is made. Which use case is called depends on the market, the
 * configured HK quotation right and the RTSS count in the current login session. HK requests pass
 * each result to a view-model handler through onEach; the final non-RTSS-right path returns the
 * use-case flow untouched.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.ui.text.input.TextFieldValue
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.trade.GetTradeHkStockDataRtssUseCase
import com.talrotia.app.utrade.data.domain.trade.GetTradeStockDataUseCase
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * 根据股票代码生成报价数据 Flow：
 *   1. code == null → 返回 flow {}
 *   2. 否则先更新代码输入框，港股且为 RTSS 权限并有剩余次数时使用 RTSS 报价，
 *      港股其余情况使用普通报价，非港股直接使用普通报价。
 */
internal fun stockQuoteDataFlow(
    code: StockCode?,
    viewModel: TradePlaceOrderViewModel,
    loginSessionHandler: LoginSessionHandler,
    getStockRtssData: GetTradeHkStockDataRtssUseCase,
    getStockData: GetTradeStockDataUseCase,
): Flow<ApiResult<TradeStockQuoteData>> {
    if (code == null) {
        // flow { } completes without emitting, unlike the chart and search flows, which emit an
        // Error, so collectors see no value at all for a null code.
        return flow { }
    }
    // The field update runs as soon as this function is called, not when the returned flow is
    // collected. Building a fresh TextFieldValue also resets the selection to its default.
    viewModel.updateStockCodeQuery(
        TextFieldValue(
            text = code.stringInGatewayRequestFormat,
        ),
    )
    // Both conditions must hold; any HK code without the RTSS right skips to the plain
    // getStockData call at the end.
    if (code.stockMarket == StockMarket.HK && ConfigurationUtils.currentQuotationRight.hkRight == ConfigurationUtils.HK.HKQuoteType.RTSS) {
        val remainingQuotation = loginSessionHandler.current?.rtssQuoteCount
        // Parsing only decides the branch: "3" takes the RTSS path, while "0", "-1" or "abc" falls
        // back.
        val remainingQuota = remainingQuotation?.toIntOrNull()
        // A missing, non-numeric, zero or negative RTSS count falls back to the regular quote,
        // still handled by handleDlssQuoteResult.
        if (remainingQuota == null || remainingQuota <= 0) {
            return getStockData.invoke(
                viewModel.applicationContext,
                ConfigurationUtils.currentQuotationRight,
                loginSessionHandler.sessionId,
                code,
                loginSessionHandler.isUseCnDomain,
            ).onEach { result -> viewModel.handleDlssQuoteResult(result) }
        }
        // The raw count string is passed through, and each result goes to
        // handleRtssQuoteResult together with the session handler.
        return getStockRtssData.invoke(
            getCurrentAppLocale(viewModel.applicationContext),
            loginSessionHandler.current?.umsLoginSession?.umsUserId,
            loginSessionHandler.current?.umsLoginSession?.timestamp,
            code,
            remainingQuotation,
        ).onEach { result ->
            viewModel.handleRtssQuoteResult(result, loginSessionHandler)
        }
    }
    // Non-HK codes and HK codes without the RTSS right get the raw use-case flow, and their
    // results go to neither the DLSS nor the RTSS handler.
    return getStockData.invoke(
        viewModel.applicationContext,
        ConfigurationUtils.currentQuotationRight,
        loginSessionHandler.sessionId,
        code,
        loginSessionHandler.isUseCnDomain,
    )
}
