package com.talrotia.app.utrade.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.notification.PostGatewayNotificationChangeLanguageUseCase
import com.talrotia.app.utrade.data.domain.notification.PostGatewayNotificationRegistrationUseCase
import com.talrotia.app.utrade.datastore.AppNotificationTopic
import com.talrotia.app.utrade.datastore.AppNotificationTopicDataSource
import com.talrotia.app.utrade.datastore.FirebaseTokenDataSource
import com.talrotia.app.utrade.datastore.UserInfoDataSource
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class TalroTiaFirebaseSubscriptionHandler(
    private val context: Context,
    private val userInfoDataSource: UserInfoDataSource,
    private val loginSessionHandler: LoginSessionHandler,
    private val firebaseTokenDataSource: FirebaseTokenDataSource,
    private val notificationTopicDataSource: AppNotificationTopicDataSource,
    private val postDeviceRegistration: PostGatewayNotificationRegistrationUseCase,
    private val postChangeLanguage: PostGatewayNotificationChangeLanguageUseCase
) {
    /**
     * This same value is sent as pid on every gateway registration and language-change call.
     */
    private val pid: String
        get() = "UOBKHFCM"

    private suspend fun getUid(): String? {
        // An empty session uid is treated as absent, so the last login uid is used instead. The
        // result may still be null.
        return loginSessionHandler.getUid().ifEmpty { null }
            ?: userInfoDataSource.getLastLoginUid()
    }

    /**
     * Check whether notifications are enabled for this app.
     */
    val areDeviceNotificationsEnabled: Boolean
        get() = areNotificationsEnabled(context)

    /**
     * Get a list of currently subscribed Firebase Message Topic
     */
    val firebaseSubscribedTopics: Flow<List<TalroTiaMessageTopic>>
        get() = notificationTopicDataSource.enabledNotificationTopics.map { topicList ->
            topicList.mapNotNull { topic ->
                topic.toTalroTiaTopic()
            }
        }

    suspend fun isTopicSubscribed(topic: TalroTiaMessageTopic): Boolean {
        // This takes the current snapshot of stored topics. An empty flow is treated as no topics.
        val topics = firebaseSubscribedTopics.firstOrNull() ?: emptyList()
        return topic in topics
    }

    /**
     * Subscribe to topic on Firebase Messaging API and Gateway Notification API.
     * This method will only invoke APIs for the enabled & registered notification topics.
     */
    suspend fun init(appLocale: AppLocale) {
        subscribeAllFirebaseTopics(appLocale)
        // Firebase topics need no login, but gateway registration does, so a logged-out user gets
        // only the Firebase part.
        if (!loginSessionHandler.isLoggedIn()) return
        subscribeAllGatewayTopics(appLocale)
    }

    /**
     * Subscribe all enabled Firebase Messaging Topics on current locale
     */
    suspend fun subscribeAllFirebaseTopics(appLocale: AppLocale): Unit = coroutineScope {
        AndroidLogger.log(
            "subscribeAllFirebaseTopics $appLocale",
            TAG,
        )

        // With notifications disabled, stored topics stay as they are and nothing is subscribed.
        if (!areDeviceNotificationsEnabled) return@coroutineScope
        val language = appLocale.toLanguage()

        val subscribedTopic = firebaseSubscribedTopics.firstOrNull() ?: emptyList()

        AndroidLogger.log(
            "subscribeAllFirebaseTopics subscribedTopic ${subscribedTopic.joinToString { it.alias + "|" + it.code }}",
            TAG
        )

        // coroutineScope waits for this child, so the function returns only after every call below
        // has been issued. subscribeToTopic returns a Task that is not awaited, so success is not
        // known here.
        launch {
            if (subscribedTopic.contains(TalroTiaMessageTopic.FirebaseTopic.MSG_IPO)) {
                subscribeFirebaseTopic(TalroTiaMessageTopic.FirebaseTopic.MSG_IPO, language)
            }
            if (subscribedTopic.contains(TalroTiaMessageTopic.FirebaseTopic.MSG_SHORT_SELL)) {
                subscribeFirebaseTopic(TalroTiaMessageTopic.FirebaseTopic.MSG_SHORT_SELL, language)
            }

            // The deprecated news topic is always unsubscribed, whatever is stored, so devices
            // that were subscribed to it are moved off it.
            unsubscribeFirebaseTopic(TalroTiaMessageTopic.FirebaseTopic.MSG_PUSH_NEWS_DEPRECATED, language)
            if (subscribedTopic.contains(TalroTiaMessageTopic.FirebaseTopic.MSG_PUSH_NEWS)) {
                subscribeFirebaseTopic(TalroTiaMessageTopic.FirebaseTopic.MSG_PUSH_NEWS, language)
            }
            // Promotion is subscribed unconditionally. It has no datastore mapping, so the user
            // cannot turn it off here.
            subscribeFirebaseTopic(TalroTiaMessageTopic.FirebaseTopic.MSG_PROMOTION, language)
        }
    }

    /**
     * Unsubscribe all enabled Firebase Messaging Topics.
     * This will not remove the values from local datastore.
     */
    suspend fun unsubscribeAllFirebaseTopics(appLocale: AppLocale = context.getCurrentAppLocale()) {
        coroutineScope {
            AndroidLogger.log(
                "unsubscribeAllFirebaseTopics $appLocale",
                TAG,
            )

            // Both the device check and the stored-topic read happen before any unsubscribe call.
            // Datastore entries are left unchanged, so a later subscribeAllFirebaseTopics restores
            // them.
            if (!areDeviceNotificationsEnabled) return@coroutineScope
            val language = appLocale.toLanguage()
            val subscribedTopic = firebaseSubscribedTopics.firstOrNull() ?: emptyList()

            AndroidLogger.log(
                "unsubscribeAllFirebaseTopics subscribedTopic ${subscribedTopic.joinToString { it.alias + "|" + it.code }}",
                TAG
            )

            launch {
                if (subscribedTopic.contains(TalroTiaMessageTopic.FirebaseTopic.MSG_IPO)) {
                    unsubscribeFirebaseTopic(TalroTiaMessageTopic.FirebaseTopic.MSG_IPO, language)
                }
                if (subscribedTopic.contains(TalroTiaMessageTopic.FirebaseTopic.MSG_SHORT_SELL)) {
                    unsubscribeFirebaseTopic(TalroTiaMessageTopic.FirebaseTopic.MSG_SHORT_SELL, language)
                }

                unsubscribeFirebaseTopic(TalroTiaMessageTopic.FirebaseTopic.MSG_PUSH_NEWS_DEPRECATED, language)
                if (subscribedTopic.contains(TalroTiaMessageTopic.FirebaseTopic.MSG_PUSH_NEWS)) {
                    unsubscribeFirebaseTopic(TalroTiaMessageTopic.FirebaseTopic.MSG_PUSH_NEWS, language)
                }

                unsubscribeFirebaseTopic(TalroTiaMessageTopic.FirebaseTopic.MSG_PROMOTION, language)
            }
        }
    }

    /**
     * This method will add the topic to enabled notification topics in datastore.
     * You can call [subscribeFirebaseTopic] to subscribe to Firebase Messaging Topic after, if needed.
     */
    suspend fun enableNotificationTopic(topic: TalroTiaMessageTopic) {
        // This only changes the datastore. Firebase and the gateway are not contacted.
        notificationTopicDataSource.addEnabledNotificationTopics(topic.toDataStoreTopic())
    }

    /**
     * This method will remove the topic from enabled notification topics in datastore.
     * You can call [unsubscribeFirebaseTopic] to unsubscribe from Firebase Messaging Topic after, if needed.
     */
    suspend fun disableNotificationTopic(topic: TalroTiaMessageTopic) {
        notificationTopicDataSource.removeEnabledNotificationTopics(topic.toDataStoreTopic())
    }

    /**
     * Subscribe to the specified Firebase Messaging Topic.
     * This will not save to datastore.
     * @param topic The Firebase Topic
     */
    suspend fun subscribeFirebaseTopic(
        topic: TalroTiaMessageTopic.FirebaseTopic
    ) {
        // This uses the locale at the time of the call. Callers changing language should go
        // through changeLanguage, so the old-suffix topic is removed first.
        val appLocale = context.getCurrentAppLocale()
        val language = appLocale.toLanguage()
        subscribeFirebaseTopic(topic, language)
    }

    /**
     * Subscribe to the specified Firebase Messaging Topic with language, which is in format (format: message-topic_lang)
     */
    internal suspend fun subscribeFirebaseTopic(
        topic: TalroTiaMessageTopic.FirebaseTopic,
        language: String
    ) = coroutineScope {
        if (!areDeviceNotificationsEnabled) return@coroutineScope
        // runCatching only swallows exceptions thrown while issuing the request. The result of the
        // asynchronous Task is never checked.
        runCatching {
            // The topic name is the topic code plus the language suffix. For example, with
            // AppLocale.EN it becomes "<code>_eng". Unsubscribing must build the same string in
            // the same locale, or the old subscription remains.
            val topicWithLang = "${topic.code}_$language"
            AndroidLogger.log("Subscribe to Topic $topicWithLang", TAG)
            FirebaseMessaging.getInstance().subscribeToTopic(topicWithLang)
        }
    }

    /**
     * Unsubscribe from specified Firebase Messaging Topic.
     * This will not remove the values from local datastore.
     * @param topic The Firebase Topic
     */
    fun unsubscribeFirebaseTopic(topic: TalroTiaMessageTopic.FirebaseTopic) {
        val appLocale = context.getCurrentAppLocale()
        val language = appLocale.toLanguage()
        unsubscribeFirebaseTopic(topic, language)
    }

    /**
     * Unsubscribe from specified Firebase Messaging Topic with language, which is in format (format: message-topic_lang)
     */
    internal fun unsubscribeFirebaseTopic(
        topic: TalroTiaMessageTopic.FirebaseTopic,
        language: String
    ) {
        // When notifications are disabled, unsubscribing is skipped as well, so existing Firebase
        // subscriptions stay in place.
        if (!areDeviceNotificationsEnabled) return
        runCatching {
            val topicWithLang = "${topic.code}_$language"
            AndroidLogger.log("Unsubscribe from Topic $topicWithLang", TAG)
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topicWithLang)
        }
    }

    /**
     * Subscribes all enabled gateway messaging topics to gateway.
     */
    suspend fun subscribeAllGatewayTopics(
        appLocale: AppLocale = context.getCurrentAppLocale(),
        onFinished: ((Boolean) -> Unit)? = null
    ) {
        if (!loginSessionHandler.isLoggedIn()) {
            onFinished?.invoke(false)
            return
        }
        val subscribedTopics = firebaseSubscribedTopics.firstOrNull() ?: emptyList()
        val gatewayTopics = mutableListOf<TalroTiaMessageTopic.GatewayTopic>()
        if (subscribedTopics.contains(TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE)) {
            gatewayTopics.add(TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE)
        }
        if (subscribedTopics.contains(TalroTiaMessageTopic.GatewayTopic.MSG_PAYABLE_DATE)) {
            gatewayTopics.add(TalroTiaMessageTopic.GatewayTopic.MSG_PAYABLE_DATE)
        }
        if (subscribedTopics.contains(TalroTiaMessageTopic.GatewayTopic.MSG_PRICE_ALERT)) {
            gatewayTopics.add(TalroTiaMessageTopic.GatewayTopic.MSG_PRICE_ALERT)
        }

        // With no enabled gateway topics, nothing is posted and onFinished is invoked with true.
        if (gatewayTopics.isEmpty()) {
            onFinished?.invoke(true)
            return
        }
        subscribeGatewayTopic(appLocale, gatewayTopics, onFinished)
    }

    /**
     * Unsubscribe all gateway messaging topics from gateway.
     */
    suspend fun unsubscribeAllGatewayTopics(
        appLocale: AppLocale = context.getCurrentAppLocale(),
        onFinished: ((Boolean) -> Unit)? = null,
    ) {
        if (!loginSessionHandler.isLoggedIn()) {
            onFinished?.invoke(false)
            return
        }

        // All three gateway topics are sent as disabled, whether or not they are stored as
        // enabled.
        unsubscribeGatewayTopic(
            appLocale,
            listOf(
                TalroTiaMessageTopic.GatewayTopic.MSG_PRICE_ALERT,
                TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE,
                TalroTiaMessageTopic.GatewayTopic.MSG_PAYABLE_DATE
            ),
            onFinished
        )
    }

    /**
     * Subscribe to the specified gateway topics.
     * @param topics The topics to subscribe
     * @param onFinished Callback when the invocation is completed.
     */
    suspend fun subscribeGatewayTopic(
        appLocale: AppLocale = context.getCurrentAppLocale(),
        topics: List<TalroTiaMessageTopic.GatewayTopic>,
        onFinished: ((Boolean) -> Unit)? = null
    ) {
        if (!areDeviceNotificationsEnabled) {
            onFinished?.invoke(false)
            return
        }
        // uid may be null when neither a session uid nor a last login uid exists.
        postDeviceRegistration.invoke(
            product = pid,
            token = firebaseTokenDataSource.getToken(),
            uid = getUid(),
            messageTypeId = topics.map { it.code },
            isOn = true,
            lang = appLocale.toLanguage(),
            callback = { success ->
                AndroidLogger.log(
                    listOf(
                        if (success) "[Success]" else "[Failed]",
                        "Subscribe to Gateway Topics ${topics.joinToString(",")}"
                    ).joinToString(" "),
                    TAG,
                )
                onFinished?.invoke(success)
            }
        )
    }

    /**
     * Unsubscribe from the specified gateway topics.
     * @param topics The topics to unsubscribe
     * @param onFinished Callback when the invocation is completed.
     */
    suspend fun unsubscribeGatewayTopic(
        appLocale: AppLocale = context.getCurrentAppLocale(),
        topics: List<TalroTiaMessageTopic.GatewayTopic>,
        onFinished: ((Boolean) -> Unit)? = null
    ) {
        if (!areDeviceNotificationsEnabled) {
            onFinished?.invoke(false)
            return
        }
        postDeviceRegistration.invoke(
            product = pid,
            token = firebaseTokenDataSource.getToken(),
            uid = getUid(),
            messageTypeId = topics.map { it.code },
            isOn = false,
            lang = appLocale.toLanguage(),
            callback = { success ->
                AndroidLogger.log(
                    listOf(
                        if (success) "[Success]" else "[Failed]",
                        "Unsubscribe from Gateway Topics ${topics.joinToString(",")}"
                    ).joinToString(" "),
                    TAG
                )
                onFinished?.invoke(success)
            }
        )
    }

    /**
     * This will unsubscribe all gateway topics and firebase messaging topics for the current locale,
     * post the language change to the gateway and re-subscribe for the new locale
     * @param newAppLocale Language / Locale to change to
     */
    suspend fun changeLanguage(newAppLocale: AppLocale) {
        // The old locale must be read before the change takes effect. Topic names carry the
        // language suffix, so unsubscribing has to use the old suffix and resubscribing the new
        // one.
        val oldAppLocale = context.getCurrentAppLocale()
        unsubscribeAllGatewayTopics(oldAppLocale)
        unsubscribeAllFirebaseTopics(oldAppLocale)
        postChangeLanguage.invoke(
            product = pid,
            token = firebaseTokenDataSource.getToken(),
            uid = getUid(),
            lang = newAppLocale.toLanguage()
        )

        // Resubscribing to gateway topics silently does nothing when the user is logged out.
        // Firebase topics are still resubscribed.
        subscribeAllGatewayTopics(newAppLocale)
        subscribeAllFirebaseTopics(newAppLocale)
    }

    /**
     * Topics without a datastore type map to null. Keep this mapping symmetric with toTalroTiaTopic,
     * or stored topics will not be read back.
     */
    private fun TalroTiaMessageTopic.toDataStoreTopic(): AppNotificationTopic.TopicType? {
        return when(this) {
            TalroTiaMessageTopic.FirebaseTopic.MSG_MARKET -> AppNotificationTopic.TopicType.Type_MARKET
            TalroTiaMessageTopic.FirebaseTopic.MSG_IPO -> AppNotificationTopic.TopicType.Type_IPO
            TalroTiaMessageTopic.FirebaseTopic.MSG_PUSH_NEWS -> AppNotificationTopic.TopicType.Type_NEWS
            TalroTiaMessageTopic.FirebaseTopic.MSG_SHORT_SELL -> AppNotificationTopic.TopicType.Type_SHORT_SELL
            TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE -> AppNotificationTopic.TopicType.Type_DIVIDEND_EX_DATE
            TalroTiaMessageTopic.GatewayTopic.MSG_PAYABLE_DATE -> AppNotificationTopic.TopicType.Type_DIVIDEND_PAYABLE
            else -> null
        }
    }

    /**
     * Inverse of toDataStoreTopic. Unmapped types return null and are filtered out in
     * firebaseSubscribedTopics.
     */
    internal fun AppNotificationTopic.TopicType.toTalroTiaTopic(): TalroTiaMessageTopic? {
        return when(this) {
            AppNotificationTopic.TopicType.Type_MARKET -> TalroTiaMessageTopic.FirebaseTopic.MSG_MARKET
            AppNotificationTopic.TopicType.Type_IPO -> TalroTiaMessageTopic.FirebaseTopic.MSG_IPO
            AppNotificationTopic.TopicType.Type_NEWS -> TalroTiaMessageTopic.FirebaseTopic.MSG_PUSH_NEWS
            AppNotificationTopic.TopicType.Type_SHORT_SELL -> TalroTiaMessageTopic.FirebaseTopic.MSG_SHORT_SELL
            AppNotificationTopic.TopicType.Type_DIVIDEND_EX_DATE -> TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE
            AppNotificationTopic.TopicType.Type_DIVIDEND_PAYABLE -> TalroTiaMessageTopic.GatewayTopic.MSG_PAYABLE_DATE
            else -> null
        }
    }

    /**
     * This suffix is used both in Firebase topic names and as the gateway lang value. Changing it
     * would orphan existing subscriptions.
     */
    internal fun AppLocale.toLanguage(): String {
        return when (this) {
            AppLocale.TC -> "tc"
            AppLocale.SC -> "sc"
            AppLocale.EN -> "eng"
        }
    }

    private fun areNotificationsEnabled(context: Context): Boolean {
        val result = runCatching {
            // Notification channels exist only from API 26, so older devices rely on the app-wide
            // switch alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    ?: throw Exception("NotificationManager not found")
                // runCatching is inline, so this return leaves areNotificationsEnabled directly
                // and skips the token check.
                if (!manager.areNotificationsEnabled()) return false

                val channels = manager.notificationChannels
                for (channel in channels) {
                    // A single channel set to IMPORTANCE_NONE makes the whole app count as
                    // disabled, even if other channels are still on.
                    if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                        // This happens when user disabled certain channel in app settings but have other enabled in the same app
                        return false
                    }
                }
                true
            } else {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        }

        // Notifications count as enabled only when the system allows them and a non-empty Firebase
        // token is stored. Any exception thrown while checking counts as disabled. runBlocking
        // blocks the calling thread while the token is read, and this runs on every
        // areDeviceNotificationsEnabled access.
        return result.getOrNull() == true && runBlocking { !firebaseTokenDataSource.getToken().isNullOrEmpty() }
    }

    companion object {
        private const val TAG = "TalroTiaFirebaseSubscriptionHandler"
    }
}
