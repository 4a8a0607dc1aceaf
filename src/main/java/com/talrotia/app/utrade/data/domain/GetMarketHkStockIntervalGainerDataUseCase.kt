/*
 * Builds a flow that fetches one page of Hong Kong stock interval gainers, in real-time or delayed
 * form, and turns each server entry into an IntervalGainerData. The isStreaming flag selects the
 * request companion, the page size and the connection tag attached to the result. Every request is
 * sorted by the caller's field and direction and asks for the same fixed set of custom field ids.
 * The flow emits loading first, then either one error or one success carrying the mapped list and
 * the server content time. All of this work runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.IntervalGainerData
import com.talrotia.app.shared.dclb.model.quote.formatQuoteVcmData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.getName
import com.talrotia.app.utrade.data.domain.quote.CheckListedTodayUseCase
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkIntervalGainer
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkIntervalGainerDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkIntervalGainerNewResponseData
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkIntervalGainerRT
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.IntervalGainerSortRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * The injected check is called once for each kept entry, with that entry's listing date, to fill
 * isListedToday.
 */
class GetMarketHkStockIntervalGainerDataUseCase @Inject constructor(
    private val isListedToday: CheckListedTodayUseCase
) {
    /**
     * By default the list is sorted descending on field ID 1. The sortFieldID is sent as text, so
     * 1 becomes "1".
     */
    operator fun invoke(
        context: Context,
        isStreaming: Boolean,
        isDescending: Boolean = true,
        sortFieldID: Int = 1
    ): Flow<ApiResult<List<IntervalGainerData>>> {
        return apiResultFlow {
            // Loading is emitted before the request, so collectors see it before any result or
            // error.
            emitLoading()
            // The locale is read once and reused for every entry's name.
            val locale = context.getCurrentAppLocale()
            // Because the same flag also sets the page size and the connection tag, those three
            // choices always agree.
            val marketCompanion: MarketHkIntervalGainer = if (isStreaming) MarketHkIntervalGainerRT else MarketHkIntervalGainerDL
            // The request always starts at offset 0, so only the first page is fetched: 50 rows
            // when streaming, 20 when delayed.
            val requestParam = IntervalGainerSortRequestParameter(
                isDescending = isDescending,
                sortFieldID = sortFieldID.toString(),
                from = 0,
                size = if (isStreaming) 50 else 20,
                customFields = fieldIds
            )
            // On an error, only the converted exception is emitted and no list follows.
            when(val result = marketCompanion.sendRequest(requestParam)){
                is HttpApi.Result.Error -> emitError(result.toDefaultException())
                is HttpApi.Result.Success -> {
                    val data: MarketHkIntervalGainerNewResponseData = result.data
                    // Entries without a stock code are skipped
                    val gainerList = data.entries.mapNotNull { dto ->
                        IntervalGainerData(
                            code = dto.s_Code ?: return@mapNotNull null,
                            name = dto.getName(locale),
                            mthHigh = dto.S_1mthHigh?.toDoubleOrNull(),
                            mthLow = dto.S_1mthLow?.toDoubleOrNull(),
                            w52h = dto.QOS_52WkHigh?.toDoubleOrNull(),
                            w52l = dto.QOS_52WkLow?.toDoubleOrNull(),
                            marketCap = dto.QOS_MarketCap?.toDoubleOrNull(),
                            nominal = dto.QOD_Nominal?.toDoubleOrNull(),
                            percentChange = dto.QOD_PercentChange?.toDoubleOrNull(),
                            turnover = dto.QOD_Turnover?.toDoubleOrNull(),
                            volume = dto.QOD_Volume?.toDoubleOrNull(),
                            change = dto.QOD_Change?.toDoubleOrNull(),
                            high = dto.QOD_High?.toDoubleOrNull(),
                            low = dto.QOD_Low?.toDoubleOrNull(),
                            peRatio = dto.QOD_P_ERatio?.toDoubleOrNull(),
                            close = dto.D_Close?.toDoubleOrNull(),
                            percentYield = dto.D_PercentYield?.toDoubleOrNull(),
                            volumeRatio = dto.D_VolumeRatio?.toDoubleOrNull(),
                            fluctuation = dto.QOD_Fluctuation?.toDoubleOrNull(),
                            isListedToday = isListedToday(dto.s_ListDate),
                            eventReminder = dto.E_EventRemindar,
                            vwap = dto.D_VWAP_AMS?.toDoubleOrNull(),
                            isSuspended = dto.E_StkSuspendReminder == "1",
                            isVcmStatusOn = dto.D_VcmTrigger?.formatQuoteVcmData()?.isActive,
                            percentChange5m = dto.D_PerChangeWithin5min?.toDoubleOrNull(),
                            percentChange15m = dto.D_PerChangeWithin15min?.toDoubleOrNull(),
                            percentChange30m = dto.D_PerChangeWithin30min?.toDoubleOrNull(),
                            percentChange60m = dto.D_PerChangeWithin1hr?.toDoubleOrNull(),
                            lockUpPeriod = dto.S_LockUpPeriod
                        )
                    }
                    // The time tag can wrap null when the response has no contentTime. The
                    // connection tag is RealTime when streaming and Delayed otherwise.
                    emitSuccess(
                        data = gainerList,
                        timeTag = ApiResult.TimeTag.ServerProcessed(data.contentTime?.toHkZonedLocalDateTime()),
                        connectionTag = if (isStreaming) ApiResult.ConnectionTag.Snapshot.RealTime else ApiResult.ConnectionTag.Snapshot.Delayed
                    )
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * These 31 ids are sent as customFields in both modes.
         */
        private val fieldIds = listOf(
            "1", "2", "3", "4", "9",
            "10", "11", "12", "18", "34",
            "36", "37", "38", "40", "41",
            "42", "43", "49", "55", "59",
            "142", "217", "223", "284", "286",
            "422", "461", "462", "463", "464",
            "546"
        )
    }
}
