/*
 * Loads the notice history and maps each entry to ImportantNoticeData in the app's locale. The
 * flow built by apiResultFlow emits loading first, then either an error or the mapped list. Its
 * work runs on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.notice

import android.content.Context
import com.talrotia.app.shared.currentAppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.dclb.model.ImportantNoticeData
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.data.domain.toUnixMillis
import com.talrotia.app.utrade.shared.api.ayers.AyersApi
import com.talrotia.app.utrade.shared.api.ayers.GetNoticeHistory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetNoticeHistoryUseCase @Inject constructor() {
    operator fun invoke(context: Context): Flow<ApiResult<List<ImportantNoticeData>>> = apiResultFlow<List<ImportantNoticeData>> {
        emitLoading()
        when (val result = GetNoticeHistory.sendRequest()) {
            is AyersApi.Result.Error -> emitError(result.toDefaultException())
            is AyersApi.Result.Success -> emitSuccess(result.data.result.map {
                // Start and expiry times are parsed with the pattern yyyy-MM-dd HH:mm:ss and stay
                // null when absent. Subject and content are chosen through the app locale from the
                // tc, sc and en fields. A null subject becomes an empty string, while content may
                // stay null. A notice counts as active only when states is exactly active.
                ImportantNoticeData(
                    it.reference_number,
                    it.start_time?.toUnixMillis("yyyy-MM-dd HH:mm:ss"),
                    it.expiry_time?.toUnixMillis("yyyy-MM-dd HH:mm:ss"),
                    context.currentAppLocale.getString(it.subject_tc, it.subject_sc, it.subject_en) ?: "",
                    context.currentAppLocale.getString(it.content_tc, it.content_sc, it.content_en),
                    it.states == "active"
                )
            })
        }
    }.flowOn(Dispatchers.IO)
}
