/*
 * Holds the app's current login session and the values derived from it, and runs a repeating
 * background timer that renews and verifies the server session while a verified user is signed in.
 * login stores a session, starts the timer for verified users and saves the last uid. logout tears
 * down observers, server state, caches, cookies, the timer and then the session. The timer task
 * reads the session each time it runs. Duplicate-login core events set a dialog flag that screens
 * collect as a StateFlow.
 */
package com.talrotia.app.utrade.util.login

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.talrotia.app.shared.codec.urlencoder.urlDecodeOrElse
import com.talrotia.app.shared.dclb.DataCoreLibraryHelper
import com.talrotia.app.shared.dclb.model.CoreEventCode
import com.talrotia.app.shared.dclb.model.code
import com.talrotia.app.utrade.datastore.UserInfoDataSource
import com.talrotia.app.utrade.firebase.crashlytics.FirebaseCrashlyticsHandler
import com.talrotia.app.utrade.shared.api.gateway.BasicGatewayResponseData
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.general.RenewSession
import com.talrotia.app.utrade.shared.api.gateway.general.RenewSessionRequestParameter
import com.talrotia.app.utrade.shared.api.ums.UmsApi
import com.talrotia.app.utrade.shared.api.ums.login.VerifySession
import com.talrotia.app.utrade.shared.api.ums.login.VerifySessionRequestParameter
import com.talrotia.app.utrade.shared.api.ums.login.VerifySessionResponseData
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import com.talrotia.nsscore.events.CoreEvent
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginSessionHandler(
    private val context: Context,
    private val userInfoDataSource: UserInfoDataSource,
    private val watchlistHandler: WatchlistHandler,
    private val firebaseCrashlyticsHandler: FirebaseCrashlyticsHandler,
) {


    /**
     * Created with no replay or buffer, so a value emitted while nothing collects is dropped, and
     * emit suspends until collectors take it.
     */
    private val _logoutTrigger = MutableSharedFlow<Boolean>()
    val logoutTrigger: SharedFlow<Boolean> = _logoutTrigger.asSharedFlow()


    // Compose state, so the screens that show the log-in state (the footer) follow it.
    private var loginSession: LoginSession? by mutableStateOf(null)

    /**
     * Unset means null, but the public getter turns that into "", so callers cannot tell unset
     * from empty.
     */
    private var _bmpToken: String? = null
    val bmpToken: String
        get() = _bmpToken ?: ""

    fun updateBmpToken(bmpToken: String?) {
        _bmpToken = bmpToken
    }

    //session manager
    private var tradeSessionTask: TimerTask? = null
    private var tradeSessionTimer: Timer? = null

    suspend fun setLogoutTrigger(value: Boolean) = _logoutTrigger.emit(value)

    val current: LoginSession?
        get() = loginSession
    val isLoggedIn: Boolean
        get() = loginSession != null
    /**
     * Each of these falls back to "" or false when no session is held, so callers never see null.
     */
    val sessionId: String
        get() = this.current?.gatewayLoginSession?.sessionId ?: ""
    val isUseCnDomain: Boolean
        get() = this.current?.isUseCnDomain ?: false
    val uid: String
        get() = this.current?.umsLoginSession?.uid ?: ""
    val token: String
        get() = this.current?.umsLoginSession?.token ?: ""
    /**
     * When logged out, charts use the fixed guest id "BMPuser" and the URL-decoded bmpToken
     * instead of the UMS credentials.
     */
    val chartUid: String
        get() = if (this.isLoggedIn) this.uid else "BMPuser"
    val chartToken: String
        get() = if (this.isLoggedIn) token else this.bmpToken.urlDecodeOrElse { it }

    // The same values in the getter form that many callers use.
    @JvmName("isLoggedInNow") fun isLoggedIn(): Boolean = isLoggedIn
    @JvmName("sessionIdNow") fun getSessionId(): String = sessionId
    @JvmName("isUseCnDomainNow") fun isUseCnDomain(): Boolean = isUseCnDomain
    @JvmName("uidNow") fun getUid(): String = uid
    @JvmName("tokenNow") fun getToken(): String = token
    @JvmName("chartUidNow") fun getChartUid(): String = chartUid
    @JvmName("chartTokenNow") fun getChartToken(): String = chartToken
    @JvmName("bmpTokenNow") fun getBmpToken(): String = bmpToken
    @JvmName("currentNow") fun getCurrent(): LoginSession? = current


    /**
     * Sets the Crashlytics user id before storing the session, so a null session also clears that
     * id.
     */
    suspend fun login(
        newLoginSession: LoginSession?,
        onLoginResult: suspend (Boolean) -> Unit
    ) {
        firebaseCrashlyticsHandler.setUserId(newLoginSession?.gatewayLoginSession?.accountId)

        //save login session as the current one
        val isLogged = newLoginSession != null
        // Only a null session stops the timer here; for a verified session, initTimer cancels any
        // running timer itself before starting a new one.
        if (!isLogged) this.cancelTimer()
        this.loginSession = newLoginSession

        // An unverified but non-null session is stored and reported as logged in, but gets no
        // renewal timer.
        if (this.loginSession?.isVerifiedUser == true) {
            this.initTimer("uob")

            val uid = this.loginSession?.umsLoginSession?.uid
            // An empty or missing uid is not saved as the last login uid.
            uid?.takeIf { it.isNotEmpty() }?.let { uid ->
                this.userInfoDataSource.setLastLoginUid(uid)
            }
        }
        // Reports true for any non-null session, verified or not.
        onLoginResult.invoke(isLogged)
    }

    fun logout(
        onLogoutResult: (Boolean) -> Unit
    ) {
        firebaseCrashlyticsHandler.setUserId(null)

        DataCoreLibraryHelper.clearCoreEventObservers()
        // Runs before clearSession because sessionId and isUseCnDomain read the session and would
        // be "" and false once it is cleared.
        UserLoginUtil.performUserLogout(
            this.sessionId, this.isUseCnDomain
        )
        this.watchlistHandler.clearCacheIqPortfolio()
        UmsApi.clearCookies()
        this.cancelTimer()
        this.clearSession()
        // Always reports true; nothing in this method can report a failed logout.
        onLogoutResult(true)
    }

    private fun clearSession() {
        this.loginSession = null
    }

    //session start
    fun initTimer(
        company: String
    ) {
        AndroidLogger.log("initTimer", "LoginSessionHandler")
        // Cancel any existing timer
        cancelTimer()
        // A daemon thread does not keep the process alive on its own.
        this.tradeSessionTimer = Timer(true) //true means daemon
        // run executes on the Timer's thread, and it reads sessionId and current at each run, so
        // later session changes are picked up.
        this.tradeSessionTask = object : TimerTask() {
            override fun run() {
                AndroidLogger.log(
                    "execute scheduled timerTask", "LoginSessionHandler"
                )

                this@LoginSessionHandler.renewSession(this@LoginSessionHandler.sessionId)
                this@LoginSessionHandler.verifySession(
                    company,
                    this@LoginSessionHandler.current?.gatewayLoginSession?.iqLogin ?: ""
                )
            }
        }
        // With a delay of 0 the first run is immediate, then it repeats every 840,000 ms under
        // java.util.Timer's fixed-delay scheduling.
        this.tradeSessionTimer?.schedule(
            this.tradeSessionTask,
            RENEW_SESSION_DELAY,
            RENEW_SESSION_PERIOD
        )
    }

    /**
     * Does nothing when no timer is running. A cancelled Timer cannot be scheduled again, which is
     * why initTimer always builds a new one.
     */
    fun cancelTimer() {
        if (this.tradeSessionTask != null) {
            this.tradeSessionTask!!.cancel()
            this.tradeSessionTask = null
        }
        if (this.tradeSessionTimer != null) {
            this.tradeSessionTimer!!.cancel()
            this.tradeSessionTimer!!.purge()
            this.tradeSessionTimer = null
        }
    }

    //APIs
    fun renewSession(sessionID: String) {
        val apiInterface: GatewayApi<RenewSessionRequestParameter, BasicGatewayResponseData> =
            RenewSession(this.isUseCnDomain)
        val param = RenewSessionRequestParameter(sessionID)
        // The response is ignored, so a failed renewal changes no local state.
        apiInterface.sendRequest(param) { response: BasicGatewayResponseData -> }
    }

    fun verifySession(company: String, iqLogin: String) {
        // The timestamp becomes "" when no UMS session is held.
        val param = VerifySessionRequestParameter(
            company,
            iqLogin,
            this.current?.umsLoginSession?.timestamp ?: "",
            15
        )

        VerifySession.sendRequest(param, object : UmsApi.ResponseHandler<VerifySessionResponseData>() {
            override fun onSuccess(data: VerifySessionResponseData) {
            }
        })
    }


    /**
     * Starts false, turns true on a duplicate-login event, and stays true until
     * updateShowDuplicatedLoginDialog(false) is called.
     */
    private val _isShowDuplicatedLoginDialog = MutableStateFlow(false)
    val isShowDuplicatedLoginDialog: StateFlow<Boolean> = _isShowDuplicatedLoginDialog.asStateFlow()
    fun updateShowDuplicatedLoginDialog(isShow: Boolean) {
        _isShowDuplicatedLoginDialog.value = isShow
    }
    /**
     * Any core event code other than LOGIN_DUPLICATED is ignored.
     */
    val duplicatedLoginEventObserver: (CoreEvent) -> Unit = { coreEvent: CoreEvent ->
        when (coreEvent.code()) {
            CoreEventCode.LOGIN_DUPLICATED -> {
                this.updateShowDuplicatedLoginDialog(true)
            }

            else -> {}
        }
    }

    companion object {
        //session manager
        private const val RENEW_SESSION_DELAY = 0L
        /**
         * 14 × 60 × 1000 = 840,000 ms.
         */
        private const val RENEW_SESSION_PERIOD = 14 * 60 * 1000L // 14 minutes in ms
        private const val TAG = "LoginSessionHandler"
    }
}
