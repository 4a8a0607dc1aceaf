/*
 * Models broker queue screen state: loading, success with nullable data, or error with an optional
 * cause.
 */
package com.talrotia.app.utrade.feature.quote.broker_queue

import com.talrotia.app.shared.dclb.model.quote.QuoteBrokerQueueData

sealed interface QuoteBrokerQueueUiState {

    data object Loading : QuoteBrokerQueueUiState
    class Success(val data: QuoteBrokerQueueData?) : QuoteBrokerQueueUiState
    class Error(val exception: Throwable? = null) : QuoteBrokerQueueUiState

    /**
     * Also null for data-less Success.
     */
    fun successDataOrNull(): QuoteBrokerQueueData? = (this as? Success)?.data
}
