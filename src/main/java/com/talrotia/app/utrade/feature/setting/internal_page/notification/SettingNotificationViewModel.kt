/*
 * Backs the notification settings screen by exposing the currently subscribed topics as a state
 * flow and by turning single topics on or off. Firebase topics are flagged and subscribed
 * directly, then reported as done. Gateway topics are flagged, then sent to the gateway with the
 * app's current locale, and their result arrives through a callback that is relaunched in
 * viewModelScope before onFinished runs. Each action returns its Job, so callers can cancel or
 * join it.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.notification

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.firebase.TalroTiaFirebaseSubscriptionHandler
import com.talrotia.app.utrade.firebase.TalroTiaMessageTopic
import com.talrotia.app.utrade.firebase.FirebaseMessagingUtil
import com.talrotia.app.utrade.util.watchlist.GatewayDividendWatchlistHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SettingNotificationViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val firebaseSubscriptionHandler: TalroTiaFirebaseSubscriptionHandler,
    private val dividendWatchlistHandler: GatewayDividendWatchlistHandler
) : ViewModel() {

    /**
     * Sharing stays active for 100 ms after the last collector leaves. Until the handler's flow
     * first emits, collectors see an empty list.
     */
    val subscribedTopics: StateFlow<List<TalroTiaMessageTopic>> = firebaseSubscriptionHandler.firebaseSubscribedTopics.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(100L),
        initialValue = listOf()
    )

    fun subscribeTopic(
        topic: TalroTiaMessageTopic,
        onFinished: (isSuccess: Boolean) -> Unit
    ): Job = viewModelScope.launch {
        // The topic is flagged as enabled before the Firebase subscription call, and
        // onFinished(true) runs once both calls return.
        if (topic is TalroTiaMessageTopic.FirebaseTopic) {
            firebaseSubscriptionHandler.enableNotificationTopic(topic)
            firebaseSubscriptionHandler.subscribeFirebaseTopic(topic)
            onFinished(true)
        } else {
            firebaseSubscriptionHandler.enableNotificationTopic(topic)

            val currentLocale = applicationContext.getCurrentAppLocale()
            // Work in the callback is relaunched in viewModelScope, so onFinished is never invoked
            // once the ViewModel has been cleared.
            firebaseSubscriptionHandler.subscribeGatewayTopic(
                currentLocale,
                listOf(topic as TalroTiaMessageTopic.GatewayTopic)
            ) { isSuccess ->
                viewModelScope.launch {
                    // Run dividend watchlist comparison after subscribing to a dividend topic
                    if(isSuccess &&
                        (topic == TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE ||
                                topic == TalroTiaMessageTopic.GatewayTopic.MSG_PAYABLE_DATE)){
                        // Only for successful MSG_EX_DATE or MSG_PAYABLE_DATE subscriptions,
                        // onFinished(true) waits until runComparison calls back.
                        dividendWatchlistHandler.runComparison {
                            onFinished(true)
                        }
                    }
                    else{
                        // All other gateway outcomes, including failures, are reported after a
                        // fixed 100 ms delay.
                        delay(100L)
                        onFinished(isSuccess)
                    }
                }
            }
        }
    }

    fun unsubscribeTopic(
        topic: TalroTiaMessageTopic,
        onFinished: (isSuccess: Boolean) -> Unit
    ): Job = viewModelScope.launch {
        if (topic is TalroTiaMessageTopic.FirebaseTopic) {
            firebaseSubscriptionHandler.disableNotificationTopic(topic)
            firebaseSubscriptionHandler.unsubscribeFirebaseTopic(topic)
            onFinished(true)
        } else {
            // This mirrors subscribeTopic: the topic is flagged as disabled before the gateway
            // call, and no dividend comparison runs on unsubscribe.
            firebaseSubscriptionHandler.disableNotificationTopic(topic)
            val currentLocale = applicationContext.getCurrentAppLocale()
            firebaseSubscriptionHandler.unsubscribeGatewayTopic(
                currentLocale,
                listOf(topic as TalroTiaMessageTopic.GatewayTopic)
            ) { isSuccess ->
                viewModelScope.launch {
                    delay(100L)
                    onFinished(isSuccess)
                }
            }
        }
    }

    /**
     * Runs in viewModelScope, so the debug notification is cancelled with the ViewModel.
     */
    fun createDebugNotification(
        topic: TalroTiaMessageTopic
    ): Job = viewModelScope.launch {
        FirebaseMessagingUtil.createDebugNotification(
            context = applicationContext,
            topic = topic
        )
    }

}
