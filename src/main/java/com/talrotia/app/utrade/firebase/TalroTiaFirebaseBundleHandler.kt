/*
 * Turns push-notification bundles into in-app navigation and hands them to the rest of the app
 * through a shared flow. The flow replays the latest bundle to each new collector until
 * resetReplayCache clears it, so a screen that starts collecting after the emit still receives it.
 * handleBundle reads the "typeId" extra and maps it to a topic through
 * TalroTiaMessageTopic.fromCode, then picks a destination for that topic.
 */
package com.talrotia.app.utrade.firebase

import android.os.Bundle
import androidx.navigation.NavController
import com.talrotia.app.shared.codec.urlencoder.urlDecodeOrNull
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.utrade.feature.ipo.IpoTab
import com.talrotia.app.utrade.feature.web.WebAPILanding
import com.talrotia.app.utrade.firebase.TalroTiaMessageTopic.FirebaseTopic
import com.talrotia.app.utrade.firebase.TalroTiaMessageTopic.GatewayTopic
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.navigation.navigateToIpoPage
import com.talrotia.app.utrade.navigation.navigateToMainDestination
import com.talrotia.app.utrade.navigation.navigateToNewsDetailSingleData
import com.talrotia.app.utrade.navigation.navigateToWebView
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class TalroTiaFirebaseBundleHandler @Inject constructor() {
    /**
     * With replay = 1 only the most recent bundle is kept, and each new emit replaces it.
     */
    private val _fcmBundles = MutableSharedFlow<FcmBundle>(replay = 1)
    val fcmBundle: SharedFlow<FcmBundle> = _fcmBundles.asSharedFlow()

    suspend fun produceFcmBundle(fcmBundle: FcmBundle) {
        _fcmBundles.emit(fcmBundle)
    }

    /**
     * Drops the stored bundle so collectors that start afterwards do not receive it again.
     */
    fun resetReplayCache() {
        _fcmBundles.resetReplayCache()
    }

    fun handleBundle(navController: NavController, bundle: Bundle) {
        // A missing "typeId" or an unknown code gives null, which falls to the else branch and
        // navigates nowhere.
        val bundleTopic = bundle.getString("typeId").let { TalroTiaMessageTopic.fromCode(it) }
        when (bundleTopic) {
            FirebaseTopic.MSG_IPO -> {
                navController.navigateToIpoPage(IpoTab.LISTING)
            }

            FirebaseTopic.MSG_PROMOTION -> {
                navController.navigateToWebView(WebAPILanding.PROMOTION)
            }

            FirebaseTopic.MSG_PUSH_NEWS, FirebaseTopic.MSG_PUSH_NEWS_DEPRECATED -> {
                // A missing "refId" becomes an empty string, which is used both as the route id
                // and as the news data id.
                val id = bundle.getString("refId").orEmpty()
                // Use the decoded text when it is non-empty, otherwise keep the raw value
                val newsHeadline = bundle.getString("title")?.let {
                    it.urlDecodeOrNull()?.ifEmpty { null } ?: it
                }
                // The message body follows the same decode-or-raw rule as the title.
                val newsContent = bundle.getString("message")?.let {
                    it.urlDecodeOrNull()?.ifEmpty { null } ?: it
                }
                // Without a "lang" extra the news is shown with language "TC".
                val lang = bundle.getString("lang") ?: "TC"
                navController.navigateToNewsDetailSingleData(
                    id,
                    MarketNewsData(id, newsHeadline, newsContent, null, lang)
                )
            }

            // Topics whose branch is empty leave the current navigation unchanged.
            FirebaseTopic.MSG_SHORT_SELL -> {

            }

            GatewayTopic.MSG_EX_DATE, GatewayTopic.MSG_PAYABLE_DATE -> {
                navController.navigateToMainDestination(UtradeNavTarget.Home)
            }

            GatewayTopic.MSG_PRICE_ALERT -> {

            }

            else -> {

            }
        }
    }

    data class FcmBundle(
        val bundle: Bundle,
    )
}
