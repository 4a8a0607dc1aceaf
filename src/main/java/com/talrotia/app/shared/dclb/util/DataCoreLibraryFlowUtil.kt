/*
 * Turns a callback subscription into a Flow of ApiResult. It emits Loading first, watches core
 * events under subscriberName, forwards extracted data events, and closes on authentication
 * failure or on onDestroy.
 */
package com.talrotia.app.shared.dclb.util

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.DataCoreLibraryHelper
import com.talrotia.app.shared.dclb.model.code
import com.talrotia.app.shared.dclb.model.CoreEventCode
import com.talrotia.datacorelibrary.model.IDataModel
import com.talrotia.nsscore.events.DataEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun <T> dclStreamingResultFlow(
    subscriberName: String,
    subscribe: (IDataModel) -> Unit,
    unsubscribe: () -> Unit,
    extract: (DataEvent) -> ApiResult<T>?,
): Flow<ApiResult<T>> =
    callbackFlow {
        trySend(ApiResult.Loading)
        DataCoreLibraryHelper.putCoreEventObservers(subscriberName) { coreEvent ->
            when (coreEvent.code() ?: return@putCoreEventObservers) {
                // Events with no code are ignored; this failure ends the flow after sending an
                // error.
                CoreEventCode.AUTHENTICATION_FAILED -> {
                    trySend(ApiResult.Error(Exception("Authentication failed!")))
                    channel.close()
                }
                else -> Unit
            }
        }
        subscribe(object : IDataModel {
            override fun onReceivedData(dataEvent: DataEvent?) {
                if (dataEvent == null) return
                // Null events are skipped, and so is any event for which extract returns null.
                trySend(extract(dataEvent) ?: return)
            }

            override fun onDestroy() {
                channel.close()
            }
        })
        // Runs when the channel closes or the collector cancels, removing the observer and then
        // unsubscribing.
        awaitClose {
            DataCoreLibraryHelper.removeCoreEventObservers(subscriberName)
            unsubscribe()
        }
    }
