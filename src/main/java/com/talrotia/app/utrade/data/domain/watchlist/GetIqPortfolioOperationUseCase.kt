/*
 * Turns each Iq6 portfolio request into a cold flow of ApiResult, so nothing is sent until it is
 * collected and each collection sends one request. Every method follows the same path: build the
 * request parameter from the caller's values, send it, throw on HttpApi.Result.Error, then emit
 * mapped rows or the server's isSuccess flag. Only getPortfolio moves its whole flow onto IO with
 * flowOn. The injected FormatStockCodeUseCase is used only when listing.
 */
package com.talrotia.app.utrade.data.domain.watchlist

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioData
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.iq6.IQ6PortfolioListRequestParameter
import com.talrotia.app.utrade.shared.api.iq6.Iq6AddPortfolio
import com.talrotia.app.utrade.shared.api.iq6.Iq6AddPortfolioRequestParameter
import com.talrotia.app.utrade.shared.api.iq6.Iq6DeletePortfolio
import com.talrotia.app.utrade.shared.api.iq6.Iq6DeletePortfolioRequestParameter
import com.talrotia.app.utrade.shared.api.iq6.Iq6PortfolioList
import com.talrotia.app.utrade.shared.api.iq6.Iq6UpdatePortfolio
import com.talrotia.app.utrade.shared.api.iq6.Iq6UpdatePortfolioDetailRequestParameter
import com.talrotia.app.utrade.shared.api.iq6.Iq6UpdatePortfolioOrderRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Wraps the Iq6 portfolio list, add, delete and update requests as flows that run on
 * Dispatchers.IO and pass through asApiResult. The changes, collected by the edit screen's
 * composition scope, emit in their collector's context and only send the request on IO.
 */
class GetIqPortfolioOperationUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase
) {

    /**
     * The first value collected is always an empty list, so a portfolio with no entries looks the
     * same as one still loading until the flow completes.
     */
    fun getPortfolio(
        index: Int?,
        uid: String?,
        token: String?,
        isUs: Boolean
    ): Flow<ApiResult<List<IqPortfolioData>>> = flow {
        // Start with an empty list before the request completes
        emit(emptyList())
        val res = Iq6PortfolioList.sendRequest(
            IQ6PortfolioListRequestParameter(
                index,
                uid,
                token,
                isUs
            )
        )

        // An error is thrown rather than emitted, so it ends the flow before any rows and reaches
        // asApiResult downstream.
        if (res is HttpApi.Result.Error) {
            throw res.toDefaultException()
        }
        // This cast holds only if Error and Success are the only results that reach here; any
        // other subtype would throw ClassCastException.
        res as HttpApi.Result.Success
        with(res.data) {
            // When formatStockCode returns null, the raw code is kept (or "" if absent) with the
            // market chosen by isUs. Numeric text that fails to parse becomes null, e.g. "12.5"
            // gives 12.5 but "abc" gives null.
            val data = entries.map { entry ->
                IqPortfolioData(
                    formatStockCode(entry.code) ?:
                        StockCode(entry.code.orEmpty(), if (isUs) StockMarket.US else StockMarket.HK),
                    entry.holdingShares?.toDoubleOrNull(),
                    entry.avgPrice?.toDoubleOrNull(),
                    entry.handlingFee?.toDoubleOrNull(),
                    entry.date,
                    entry.remarks,
                    entry.orderNumber
                )
            }

            // The server order is flipped before emitting, e.g. entries A, B, C arrive as C, B, A.
            emit(data.reversed())
        }
    }.asApiResult().flowOn(Dispatchers.IO)

    fun addPortfolio(
        index: Int?,
        uid: String?,
        token: String?,
        code: String?,
        holdingShares: String?,
        averagePrice: String?,
        handlingFee: String?,
        date: String?,
        isUs: Boolean
    ): Flow<ApiResult<Boolean>> = flow {
        // Only the request is wrapped in withContext, because calling emit inside it would break
        // the flow's context preservation and throw IllegalStateException.
        val res = withContext(Dispatchers.IO) { Iq6AddPortfolio.sendRequest(
            Iq6AddPortfolioRequestParameter(
                index,
                uid,
                token,
                code,
                holdingShares,
                averagePrice,
                handlingFee,
                date,
                isUs
            )
        ) }
        if (res is HttpApi.Result.Error) {
            throw res.toDefaultException()
        }
        res as HttpApi.Result.Success
        // The flow emits the server's isSuccess flag, so a request that succeeds at HTTP level can
        // still yield false.
        emit(res.data.isSuccess)
    }.asApiResult()

    fun deletePortfolio(
        index: Int?,
        uid: String?,
        token: String?,
        code: String?,
        isUs: Boolean
    ): Flow<ApiResult<Boolean>> = flow {
        // Only the code identifies which entry is removed; the other holding fields are not sent.
        val res = withContext(Dispatchers.IO) { Iq6DeletePortfolio.sendRequest(
            Iq6DeletePortfolioRequestParameter(
                index,
                uid,
                token,
                code,
                isUs
            )
        ) }
        if (res is HttpApi.Result.Error) {
            throw res.toDefaultException()
        }
        res as HttpApi.Result.Success
        emit(res.data.isSuccess)
    }.asApiResult()

    fun updatePortfolioDetail(
        index: Int?,
        uid: String?,
        token: String?,
        code: String?,
        holdingShares: String?,
        averagePrice: String?,
        handlingFee: String?,
        date: String?,
        isUs: Boolean
    ): Flow<ApiResult<Boolean>> = flow {
        // This parameter takes isUs before code, unlike the add parameter, so arguments must
        // follow its order.
        val res = withContext(Dispatchers.IO) { Iq6UpdatePortfolio.sendRequest(
            Iq6UpdatePortfolioDetailRequestParameter(
                index,
                uid,
                token,
                isUs,
                code,
                holdingShares,
                averagePrice,
                handlingFee,
                date
            )
        ) }

        if (res is HttpApi.Result.Error) {
            throw res.toDefaultException()
        }

        res as HttpApi.Result.Success
        emit(res.data.isSuccess)
    }.asApiResult()

    /**
     * Unlike the other methods, index must be non-null here, and the order is carried by the
     * position of each code in codes.
     */
    fun updatePortfolioOrder(
        index: Int,
        uid: String?,
        token: String?,
        codes: List<String>,
        isUs: Boolean
    ): Flow<ApiResult<Boolean>> = flow {

        // Order changes go through the same Iq6UpdatePortfolio request as detail edits, differing
        // only in the parameter type.
        val res = withContext(Dispatchers.IO) { Iq6UpdatePortfolio.sendRequest(
            Iq6UpdatePortfolioOrderRequestParameter(
                index,
                uid,
                token,
                isUs,
                codes
            )
        ) }

        if (res is HttpApi.Result.Error) {
            throw res.toDefaultException()
        }

        res as HttpApi.Result.Success
        emit(res.data.isSuccess)
    }.asApiResult()
}
