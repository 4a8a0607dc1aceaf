package com.talrotia.app.utrade.util.watchlist

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.notification.monitoring_list.GetGatewayMonitoringListUseCase
import com.talrotia.app.utrade.data.domain.notification.monitoring_list.PostAddGatewayMonitoringListUseCase
import com.talrotia.app.utrade.data.domain.notification.monitoring_list.PostDeleteGatewayMonitoringListUseCase
import com.talrotia.app.utrade.firebase.TalroTiaFirebaseSubscriptionHandler
import com.talrotia.app.utrade.firebase.TalroTiaMessageTopic
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Log tag for this file. Being private, it does not clash with tags in other files.
 */
private const val TAG = "GatewayDividendWatchlistHandler"

/**
 * A [GatewayDividendWatchlistHandler] keeps the user's dividend monitoring list on the Gateway
 * in line with the local HK watchlist.
 *
 * @param context The application context.
 * @param ioDispatcher The dispatcher for I/O operations.
 * @param localWatchlistHandler The local watchlist handler providing the HK watchlist.
 * @param getMonitoringList Use case to fetch the server-side monitoring list.
 * @param postAddMonitoringList Use case to add codes to the server-side monitoring list.
 * @param postDeleteMonitoringList Use case to remove codes from the server-side monitoring list.
 * @param loginSessionHandler Provides user authentication details and login status.
 * @param firebaseSubscriptionHandler Tells whether the dividend notification topics are subscribed.
 */
class GatewayDividendWatchlistHandler(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val localWatchlistHandler: WatchlistHandler,
    private val getMonitoringList: GetGatewayMonitoringListUseCase,
    private val postAddMonitoringList: PostAddGatewayMonitoringListUseCase,
    private val postDeleteMonitoringList: PostDeleteGatewayMonitoringListUseCase,
    private val loginSessionHandler: LoginSessionHandler,
    private val firebaseSubscriptionHandler: TalroTiaFirebaseSubscriptionHandler
) {
    
    /**
     * Checks if the user has the necessary quotation rights for monitoring.
     *
     * @return `true` if the user is logged in, has streaming rights for Hong Kong,
     * and is subscribed to the ex-date or payable-date topic; otherwise returns `false`.
     */
    private suspend fun isUserRightAvailable(): Boolean {
        // Topic subscriptions are only checked once login and the HK streaming right both hold.
        // Either topic is enough.
        return (
            loginSessionHandler.isLoggedIn() &&
            ConfigurationUtils.getCurrentQuotationRight().hkRight.isStreamingRight()
        ).let { return@let if (!it) false else {
            firebaseSubscriptionHandler.isTopicSubscribed(TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE) || 
            firebaseSubscriptionHandler.isTopicSubscribed(TalroTiaMessageTopic.GatewayTopic.MSG_PAYABLE_DATE)
        } }
    }
    
    /**
     * Retrieves the current monitoring list for the "UOBKHFCM" source.
     *
     * @return A [StateFlow] emitting the result of the monitoring list fetch.
     */
    suspend fun getGatewayMonitoringList(): StateFlow<ApiResult<List<String>>> {
        // stateIn suspends until the first value arrives. The rights check runs once per call, so
        // a rights change later does not affect an already returned flow.
        return (
            if (!isUserRightAvailable()) flowOf(ApiResult.Error())
            else getMonitoringList(loginSessionHandler.uid, "UOBKHFCM")
        ).stateIn(CoroutineScope(ioDispatcher))
    }

    suspend fun addToMonitoringList(newCodes: List<String>): Flow<ApiResult<Boolean>> {
        // Each call re-checks rights. Without them it returns a one-item Error flow and sends no
        // request.
        return if (!isUserRightAvailable()) flowOf(ApiResult.Error())
        else postAddMonitoringList(loginSessionHandler.uid, "UOBKHFCM", newCodes)
    }

    suspend fun removeFromMonitoringList(newCodes: List<String>): Flow<ApiResult<Boolean>> {
        return if (!isUserRightAvailable()) flowOf(ApiResult.Error())
        else postDeleteMonitoringList(loginSessionHandler.uid, "UOBKHFCM", newCodes)
    }

    /**
     * Initializes the monitoring list comparison if user rights are available.
     *
     * @param onFinish A suspend callback to report the success/failure of the operation.
     */
    suspend fun initialize(onFinish: suspend (Boolean) -> Unit) {
        if (isUserRightAvailable()) {
            AndroidLogger.log("initialize runComparison", TAG)
            runComparison(onFinish)
        } else {
            // All four conditions are evaluated here, even after the first false one, so the log
            // shows which check failed.
            AndroidLogger.log(mapOf(
                "isLoggedIn" to loginSessionHandler.isLoggedIn(),
                "isStreamingRight" to ConfigurationUtils.getCurrentQuotationRight().hkRight.isStreamingRight(),
                "ex-date subscribed" to firebaseSubscriptionHandler.isTopicSubscribed(TalroTiaMessageTopic.GatewayTopic.MSG_EX_DATE),
                "payable subscribed" to firebaseSubscriptionHandler.isTopicSubscribed(TalroTiaMessageTopic.GatewayTopic.MSG_PAYABLE_DATE)
            ).entries.joinToString("\n") { entry ->
                "${entry.key}: ${entry.value}"
            }.let {
                "initialize userRight not available.\n$it"
            }, TAG)
            onFinish(false)
        }
    }

    /**
     * Compares the local watchlist with the server's monitoring list.
     *
     * For the first non-loading monitoring list result, it snapshots the current local watchlist, then adds the
     * local codes missing on the server and removes the server codes missing locally.
     *
     * @param onFinish A suspend callback reporting `false` when the monitoring list fetch fails,
     * or `true` once the update has been started.
     */
    suspend fun runComparison(onFinish: suspend (Boolean) -> Unit) {
        // Only the first non-Loading monitoring-list value is taken, so this collect returns and
        // onFinish is called once.
        getGatewayMonitoringList().filter { it !is ApiResult.Loading }.take(1).collect {
            val gatewayCodes = when(it) {
                // Loading is skipped, and the comparison waits for the next value.
                ApiResult.Loading -> return@collect
                is ApiResult.Error -> {
                    AndroidLogger.log("initializeWatchlistMonitoringListComparison getGatewayMonitoringList failed", TAG)
                    onFinish(false)
                    return@collect
                }
                is ApiResult.Success -> it.data
            }
            AndroidLogger.log("GatewayMonitoringList ${gatewayCodes.joinToString(",")}", TAG)
            // Only the first local emission is used. An empty local flow counts as an empty
            // watchlist, so every gateway code is removed.
            val localWatchlistCodes = localWatchlistHandler.watchlistHk.firstOrNull() ?: emptyList<String>()
            AndroidLogger.log("LocalWatchlist ${localWatchlistCodes.joinToString(",")}", TAG)
            
            // The launch is detached from the collector, so onFinish(true) below fires before
            // either request finishes. Inside it, adds always run before removes, one after the
            // other. Example: local [A, B] and gateway [B, C] gives add {A}, then remove {C}.
            CoroutineScope(ioDispatcher).launch {
                (localWatchlistCodes subtract gatewayCodes.toSet()).toSet().let { codesToBeAdded ->
                    AndroidLogger.log("codesToBeAdded ${codesToBeAdded.joinToString(",")}", TAG)
                    // collect() is what sends the request; its result is ignored. An empty set
                    // skips the call.
                    if (codesToBeAdded.isNotEmpty()) addToMonitoringList(codesToBeAdded.toList()).collect()
                }
                (gatewayCodes subtract localWatchlistCodes.toSet()).toSet().let { codesToBeRemoved ->
                    AndroidLogger.log("codesToBeRemoved ${codesToBeRemoved.joinToString(",")}", TAG)
                    if (codesToBeRemoved.isNotEmpty()) removeFromMonitoringList(codesToBeRemoved.toList()).collect()
                }
            }

            // true means the add/remove work was launched, not that it succeeded.
            onFinish(true)
        }
    }

    companion object {
        /** TAG used for logging. */
        private const val TAG = "GatewayDividendWatchlistHandler"
    }
}
