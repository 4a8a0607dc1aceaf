/*
 * Supplies Compose preview states for a ranking view that shows two ApiResult lists of
 * StockDataNew, one labelled sh and one sz. The preview tooling renders an annotated preview once
 * for each value, in the order they appear. There are five cases: both Success, sz Error, sz
 * Loading, sh Error, and finally sh Loading with sz Error. Every Success carries the same five
 * rows, so the cases differ only in which side is Success, Error or Loading. No case has both
 * sides Loading or both sides Error, and only the last case has no Success at all.
 */
package com.talrotia.app.utrade.feature.market.shsz

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.getNow

import kotlinx.datetime.LocalDateTime

/**
 * It must keep a no-argument constructor, because the preview tooling creates the provider itself.
 * PreviewParameterProvider's default count is values.count(), so adding or removing a
 * _PP_StockRanking entry changes how many previews are drawn, and the list order sets their order.
 * The five-row list is written out in full in each of the five Success blocks, not shared. A
 * change to a name, price or percentChange therefore shows only in the previews whose copy was
 * edited. To keep the cases comparable, make the same change in every copy.
 */
class _PPP_StockRanking : PreviewParameterProvider<_PP_StockRanking> {
    /**
     * Built as a list and turned into a Sequence, because PreviewParameterProvider declares values
     * as a Sequence. The list is created once, when the provider is constructed. Each Success
     * timeTag calls LocalDateTime.getNow at that moment in DEFAULT_TIMEZONE, so any time the
     * preview shows changes from one render to the next. Every sample row uses StockCode("00700",
     * StockMarket.HK), so only name and percentChange tell the rows apart. The other fields are
     * the same in every row: nominal 1.23, change 0.123, high 345.56 and low 340.04. The
     * percentChange values are kept exactly as written, with 2.34 on the last row and 0.135 on the
     * first. Any reordering or formatting therefore shows what the composable does with them. Each
     * Success list holds five rows, enough to fill a short ranking table. All Success results use
     * ConnectionTag.Snapshot.RealTime, so no preview shows a delayed or streaming tag. Error() is
     * built with no arguments, so these previews show the error state without any error detail.
     */
    override val values = listOf(
        // All success
        _PP_StockRanking(
            shStockRankingDataResult = ApiResult.Success(
                data = listOf(
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Seatrium",
                        percentChange = 0.135,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Advanced Systems",
                        percentChange = 0.051,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Beverly Jcg Ltd",
                        percentChange = 0.045,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Capallianz Hold",
                        percentChange = 0.021,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Singtel",
                        percentChange = 2.34,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                ),
                timeTag = ApiResult.TimeTag.ServerProcessed(LocalDateTime.getNow(DEFAULT_TIMEZONE), DEFAULT_TIMEZONE),
                connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime,
            ),
            szStockRankingDataResult = ApiResult.Success(
                data = listOf(
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Seatrium",
                        percentChange = 0.135,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Advanced Systems",
                        percentChange = 0.051,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Beverly Jcg Ltd",
                        percentChange = 0.045,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Capallianz Hold",
                        percentChange = 0.021,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Singtel",
                        percentChange = 2.34,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                ),
                timeTag = ApiResult.TimeTag.ServerProcessed(LocalDateTime.getNow(DEFAULT_TIMEZONE), DEFAULT_TIMEZONE),
                connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime,
            ),
        ),
        // SZ fail
        _PP_StockRanking(
            shStockRankingDataResult = ApiResult.Success(
                data = listOf(
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Seatrium",
                        percentChange = 0.135,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Advanced Systems",
                        percentChange = 0.051,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Beverly Jcg Ltd",
                        percentChange = 0.045,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Capallianz Hold",
                        percentChange = 0.021,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Singtel",
                        percentChange = 2.34,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                ),
                timeTag = ApiResult.TimeTag.ServerProcessed(LocalDateTime.getNow(DEFAULT_TIMEZONE), DEFAULT_TIMEZONE),
                connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime,
            ),
            szStockRankingDataResult = ApiResult.Error(),
        ),
        // SZ loading
        _PP_StockRanking(
            shStockRankingDataResult = ApiResult.Success(
                data = listOf(
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Seatrium",
                        percentChange = 0.135,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Advanced Systems",
                        percentChange = 0.051,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Beverly Jcg Ltd",
                        percentChange = 0.045,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Capallianz Hold",
                        percentChange = 0.021,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Singtel",
                        percentChange = 2.34,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                ),
                timeTag = ApiResult.TimeTag.ServerProcessed(LocalDateTime.getNow(DEFAULT_TIMEZONE), DEFAULT_TIMEZONE),
                connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime,
            ),
            szStockRankingDataResult = ApiResult.Loading,
        ),
        // SH fail
        _PP_StockRanking(
            shStockRankingDataResult = ApiResult.Error(),
            szStockRankingDataResult = ApiResult.Success(
                data = listOf(
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Seatrium",
                        percentChange = 0.135,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Advanced Systems",
                        percentChange = 0.051,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Beverly Jcg Ltd",
                        percentChange = 0.045,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Capallianz Hold",
                        percentChange = 0.021,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                    StockDataNew(
                        stockCode = StockCode("00700", StockMarket.HK),
                        name = "Singtel",
                        percentChange = 2.34,
                        nominal = 1.23,
                        change = 0.123,
                        high = 345.56,
                        low = 340.04,
                    ),
                ),
                timeTag = ApiResult.TimeTag.ServerProcessed(LocalDateTime.getNow(DEFAULT_TIMEZONE), DEFAULT_TIMEZONE),
                connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime,
            ),
        ),
        // SH loading, SZ fail
        _PP_StockRanking(
            shStockRankingDataResult = ApiResult.Loading,
            szStockRankingDataResult = ApiResult.Error(),
        ),
    ).asSequence()
}
