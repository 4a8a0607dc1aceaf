/*
 * Turns typed search text into a search-result stream for the place-order page. Depending on the
 * input, it either runs an auto-complete query through the view model's getSearchResult or builds
 * one local result. The selected market decides which exchange auto-complete queries, and whether
 * short numeric input is zero-padded locally instead.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import android.text.TextUtils

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.search.AutoCompleteExchange
import com.talrotia.app.utrade.feature.search.SearchResult
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * 根据搜索文字生成搜索结果 Flow：
 * 文字为 null 时关闭搜索弹窗并返回错误；A 股下不超过 6 位的纯数字代码直接补零格式化；
 * 其余情况查询自动补全数据。
 */
internal fun searchResultFlow(
    searchText: String?,
    viewModel: TradePlaceOrderViewModel,
): Flow<ApiResult<*>> {
    if (searchText == null) {
        viewModel.setShowSearchResultPopup(false)
        return flowOf(ApiResult.Error())
    }
    // isDigitsOnly is true for an empty string, which is why the check below tests isEmpty
    // separately.
    val isDigits = TextUtils.isDigitsOnly(searchText.toString())
    // Numeric text is normalised through Int, so leading zeros are dropped ("00700" becomes
    // "700"); digits too long for Int give null, and the raw text is kept.
    val intCode = if (isDigits) searchText.toIntOrNull() else null
    val formattedCode = intCode?.toString() ?: searchText
    val market = viewModel.selectedMarket.value
    if (!isDigits || searchText.isEmpty() || searchText.length > 6) {
        // Non-numeric, empty or over-six-character text always goes to auto-complete, capped at 5
        // results; any market other than HK or US, ASHARE included, queries the HK exchange.
        return viewModel.getSearchResult.invoke(
            getCurrentAppLocale(viewModel.applicationContext),
            formattedCode,
            when (market) {
                PlaceOrderMarket.HK -> AutoCompleteExchange.HK
                PlaceOrderMarket.US -> AutoCompleteExchange.US
                else -> AutoCompleteExchange.HK
            },
            5,
        )
    }
    // Numeric text of at most six digits still goes to auto-complete unless the A-share market is
    // selected.
    if (market != PlaceOrderMarket.ASHARE) {
        return viewModel.getSearchResult.invoke(
            getCurrentAppLocale(viewModel.applicationContext),
            formattedCode,
            when (market) {
                PlaceOrderMarket.HK -> AutoCompleteExchange.HK
                PlaceOrderMarket.US -> AutoCompleteExchange.US
                else -> AutoCompleteExchange.HK
            },
            5,
        )
    }
    // Here formattedCode holds at most six digits, so toInt cannot fail; "00600" becomes "600" and
    // is padded back to "000600".
    val padded = String.format(Locale.CHINA, "%06d", formattedCode.toInt())
    // The single result has an empty first field, and it falls back to an empty string when
    // formatStockCode yields null.
    return flowOf(
        ApiResult.Success(
            listOf(
                SearchResult(
                    "",
                    viewModel.formatStockCode.invoke(padded)?.string ?: "",
                ),
            ),
        ),
    )
}
