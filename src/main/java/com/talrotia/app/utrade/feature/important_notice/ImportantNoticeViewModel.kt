/*
 * Holds the important-notice history as a restartable state flow built from the notice-history use
 * case and kept in viewModelScope. Collectors get ApiResult.Loading until the use case emits a
 * result. refresh re-runs the same upstream rather than building a new flow.
 */
package com.talrotia.app.utrade.feature.important_notice

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.model.ImportantNoticeData
import com.talrotia.app.utrade.data.domain.notice.GetNoticeHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch

@HiltViewModel
class ImportantNoticeViewModel
@Inject
constructor(
    @ApplicationContext applicationContext: Context,
    getNoticeHistoryData: GetNoticeHistoryUseCase
) : ViewModel() {

    // SharingStarted.WhileSubscribed() means the upstream is collected only while this flow has
    // subscribers.
    val noticeHistoryApiResult: RestartableStateFlow<ApiResult<List<ImportantNoticeData>>> =
        getNoticeHistoryData(applicationContext).restartableStateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            ApiResult.Loading
        )

    // This launches in viewModelScope, so the restart is cancelled when the ViewModel is cleared,
    // and the returned Job lets callers wait for or cancel it.
    fun refresh() = viewModelScope.launch { noticeHistoryApiResult.restart() }
}
