/*
 * Decides whether the login list shows the important notice block, using the latest API result and
 * a view model check keyed by the notice list.
 */
package com.talrotia.app.utrade.feature.login

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.ImportantNoticeData
import com.talrotia.app.shared.dclb.model.toKey

internal class ImportantNoticeSection(
    private val viewModel: LoginViewModel,
    private val noticeReleaseApiResult: State<ApiResult<List<ImportantNoticeData>>>,
    private val selectedImportantNotice: MutableState<ImportantNoticeData?>,
) {
/**     * Item content for the login list.     */
    @Composable
    fun Item(itemScope: LazyItemScope) {
        val data = noticeReleaseApiResult.value.successData
        // The block is hidden when there is no success data, when the list is empty, or when the
        // view model rejects the key built from this list; the blank Spacer still fills the item
        // slot.
        if (data.isNullOrEmpty() || !viewModel.checkShowImportantNotice(data.toKey())) {
            Spacer(
                modifier = Modifier
            )
        } else {
            // Closing dismisses by the same key the check above uses, and a tapped notice is
            // written into the shared selected notice state.
            ImportantNotice(
                onCloseClick = {
                    viewModel.dismissImportantNotice(data.toKey())
                },
                onClick = { selectedImportantNotice.value = it },
                data = data
            )
        }
    }
}
