/*
 * Chooses the quotation access-right remark for one overview quote and passes it to
 * QuotationAccessRightRemarkBar as a lazy list item. The branch follows the stock's market. The HK
 * and US branches also read the current quotation rights from ConfigurationUtils each time invoke
 * runs, rather than storing them in the item. HK also weighs the remaining quote count. US formats
 * the market status and, without streaming rights, the time of the last successful quote result.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.QuoteBasicData
import com.talrotia.app.utrade.data.domain.UsMarketStatus
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.getString
import com.talrotia.app.utrade.util.login.ConfigurationUtils

/**
 * All inputs are fixed at construction; currentQuoteCount arrives as text and is parsed only in
 * the HK branch.
 */
class QuoteAccessRightRemarkItem(
    private val stockCode: StockCode?,
    private val currentQuoteCount: String?,
    private val usMarketStatus: UsMarketStatus,
    private val quoteDataResult: ApiResult<QuoteBasicData>,
) {

    @Composable
    fun LazyItemScope.invoke() {
        // Because this when is used as a value without an else, it must cover every StockMarket
        // value plus null; a null stockCode also lands in the null branch.
        val message =
            when (stockCode?.stockMarket) {
                StockMarket.HK -> {
                    // The RTSS remark only applies while a positive quote count remains
                    val hkQuoteCount =
                        currentQuoteCount?.toIntOrNull()?.takeIf { it > 0 } ?: 0
                    val hkRight = ConfigurationUtils.currentQuotationRight.hkRight
                    // Streaming is tested first, so it wins whatever the quote count. For example,
                    // RTSS with count "5" gives the RTSS remark, while "0", "-3" or "abc" all
                    // become 0 and fall through to DLSS.
                    when {
                        hkRight.isStreamingRight() ->
                            QuotationAccessRightRemark.Quote.Hk.Overview.Streaming.stringDesc.getString()

                        hkRight ==
                            ConfigurationUtils.HK.HKQuoteType.RTSS && hkQuoteCount > 0 ->
                            QuotationAccessRightRemark.Quote.Hk.Overview.RTSS.stringDesc.getString()

                        else ->
                            QuotationAccessRightRemark.Quote.Hk.Overview.DLSS.stringDesc.getString()
                    }
                }

                StockMarket.SH, StockMarket.SZ ->
                    QuotationAccessRightRemark.Quote.AShare.stringDesc.getString()

                StockMarket.US ->
                    if (ConfigurationUtils.currentQuotationRight.usRight.isStreamingRight()) {
                        QuotationAccessRightRemark.Quote.Us.Overview.Streaming.getStringDesc(
                            with(UsMarketStatus) { usMarketStatus.getString() }
                        ).getString()
                    } else {
                        // If no timestamp can be built from the result, orEmpty keeps the argument
                        // non-null.
                        QuotationAccessRightRemark.Quote.Us.Overview.DLSS.getStringDesc(
                            QuoteseApi.createApiResponseTimestamp(
                                quoteDataResult.successLocalDateTime,
                                quoteDataResult.successTimeZone,
                            )
                                .orEmpty(),
                            with(UsMarketStatus) { usMarketStatus.getString() },
                        ).getString()
                    }

                // A null message is still handed to the bar below.
                null -> null
            }
        QuotationAccessRightRemarkBar(message)
    }
}
