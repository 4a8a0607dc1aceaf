/*
 * Sets up logging, the HTTP user agent and the IMEI when the app object is built, and initialises
 * DataUtil before Hilt injection. It then tracks whether the app is visible in two separate ways.
 * Activity start and stop counts drive AppStatusUtil's foreground flag. The process lifecycle
 * observer renews the login session on start, and handles timers and login checks on stop and
 * resume. handleGoToBackground and handleBackFromBackground share haveGoneToBackground and
 * backgroundStartTime, so the resume work runs only after a stop has recorded the background time.
 */
package com.talrotia.app.utrade

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.IMEIUtil
import com.talrotia.app.utrade.util.app_status.AppStatusUtil
import com.talrotia.app.utrade.util.app_status.Timer108Handler
import com.talrotia.app.utrade.util.client_version.ClientVersionHandler
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.verify_company.VerifyCompanyHandler
import com.talrotia.datacorelibrary.util.DataUtil
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import com.talrotia.app.shared.dclb.util.AndroidLogger as SharedDclbAndroidLogger
import com.talrotia.app.shared.util.AndroidLogger as SharedPackageAndroidLogger
import com.talrotia.app.utrade.shared.util.AndroidLogger as SharedAndroidLogger

/**
 * Main Application class.
 */
@HiltAndroidApp
class UtradeApplication :
    Hilt_UtradeApplication(),
    Application.ActivityLifecycleCallbacks {
    /**
     * Hilt fills these during super.onCreate(). They are read only from the lifecycle observer,
     * which is added after that call, never from init.
     */
    @Inject
    lateinit var loginSessionHandler: LoginSessionHandler

    @Inject
    lateinit var timer108Handler: Timer108Handler

    @Inject
    lateinit var verifyCompanyHandler: VerifyCompanyHandler

    @Inject
    lateinit var clientVersionHandler: ClientVersionHandler

    @Inject
    lateinit var quoteseResourceDataRepository: QuoteseResourceDataRepository

    /**
     * Runs at construction, before onCreate and before injection, so it must not touch the
     * injected fields.
     */
    init {
        if (DebugConfiguration.logging.isEnabled) {
            // Note: Must be called before any logging function is called.
            AndroidLogger.registerLogcatDebug("UT-")
            SharedAndroidLogger.registerLogcatDebug("UT-")
            SharedPackageAndroidLogger.registerLogcatDebug("UT-")
            // The three app loggers share the "UT-" prefix, while the data-core library logger
            // gets "DCL-" so its lines can be told apart.
            SharedDclbAndroidLogger.registerLogcatDebug("DCL-")
        }

        // User agent for code using Android's HttpUrlConnection library.
        System.setProperty(
            "http.agent",
            String.format(
                "%s/%s (Android %s) %s %s",
                "Trading Platform",
                "5.0.0.0",
                Build.VERSION.RELEASE,
                Build.MANUFACTURER,
                Build.MODEL,
            ),
        )

        // Store IMEI
        IMEIUtil.initIMEI(this)
    }

    override fun onCreate() {
        // The streaming library reads its context from DataUtil, so it is set before anything
        // injected can build the library.
        DataUtil.initial(applicationContext)
        // The observer is registered only after this call, so every event it handles finds the
        // injected handlers already set.
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)

        // The app registers itself so that onActivityStarted and onActivityStopped can keep the
        // foreground flag current.
        registerActivityLifecycleCallbacks(this)
    }

    fun onAppEnterForeground() {
        AppStatusUtil.setAppInForeground(true)
    }

    fun onAppEnterBackground() {
        AppStatusUtil.setAppInForeground(false)
    }

    // Use Activity's lifecycle to detect background/foreground.

    private val activityCount = AtomicInteger(0)
    /**
     * Starts true so that the very first activity start reports the app as entering the
     * foreground.
     */
    private val isAppWentToBg = AtomicBoolean(true)

    /**
     * Stays -1 until the first stop. It is only read once haveGoneToBackground is true, and that
     * flag is set in the same step.
     */
    private var backgroundStartTime = -1L

    override fun onActivityStarted(activity: Activity) {
        val activityStartCount = activityCount.incrementAndGet()

        // Example: activity A starts (count 1) and reports foreground; B starts (count 2) before A
        // stops, and nothing is reported.
        if (activityStartCount > 0) {
            if (isAppWentToBg.get()) {
                // from background to foreground
                isAppWentToBg.set(false)
                onAppEnterForeground()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val activityStopCount = activityCount.decrementAndGet()

        // Every stop counts down, but one that keeps window focus does not report the background.
        if (!activity.hasWindowFocus()) {
            // Example: the last visible activity stops without window focus and the count goes
            // from 1 to 0, so the background is reported. If it still has focus, isAppWentToBg
            // stays false, so the next start reports nothing either.
            if (activityStopCount <= 0) {
                // Only onActivityStopped will have the logic, and onActivityDestroyed will not. Since
                // guaranteed onActivityStopped will called before onActivityDestroyed.
                isAppWentToBg.set(true)
                onAppEnterBackground()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no implement
    }

    override fun onActivityResumed(activity: Activity) {
        // no implement
    }

    override fun onActivityPaused(activity: Activity) {
        // no implement
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no implement
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no implement
    }

    /**
     * This is a property initialiser, so it is assigned when the object is built. That happens
     * before onCreate passes it to addObserver.
     */
    private val lifecycleEventObserver =
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    AndroidLogger.log("lifecycleEventObserver ON_CREATE", TAG)
                }

                Lifecycle.Event.ON_START -> {
                    AndroidLogger.log("lifecycleEventObserver ON_START", TAG)

                    if (loginSessionHandler.isLoggedIn()) {
                        // The session is renewed only when the user is logged in and the stored
                        // session id is not empty.
                        loginSessionHandler.getSessionId().takeUnless { it.isEmpty() }?.run {
                            loginSessionHandler.renewSession(this)
                        }
                    }
                }

                Lifecycle.Event.ON_RESUME -> {
                    AndroidLogger.log("lifecycleEventObserver ON_RESUME", TAG)

                    handleBackFromBackground()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    AndroidLogger.log("lifecycleEventObserver ON_PAUSE", TAG)
                }

                Lifecycle.Event.ON_STOP -> {
                    AndroidLogger.log("lifecycleEventObserver ON_STOP", TAG)

                    handleGoToBackground()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    AndroidLogger.log("lifecycleEventObserver ON_DESTROY", TAG)
                }

                Lifecycle.Event.ON_ANY -> {
                    AndroidLogger.log("lifecycleEventObserver ON_ANY", TAG)
                }
            }
        }

    /**
     * Pairs each stop with one resume, so the background and foreground work each run once per
     * trip, even if ON_RESUME arrives many times.
     */
    private var haveGoneToBackground = false

    private fun handleBackFromBackground() {
        AndroidLogger.log("handleBackFromBackground at ${System.currentTimeMillis()}", TAG)

        // The whole block, including the final timer108 handling with the trade-day result, runs
        // only after handleGoToBackground set the flag.
        if (haveGoneToBackground) {
            haveGoneToBackground = false
            // runBlocking holds the calling thread until the trade-day check returns.
            val isSameDay = runBlocking { quoteseResourceDataRepository.isSameTradeDay() }
            AndroidLogger.log("handleBackFromBackground isSameDay: $isSameDay", TAG)
            AndroidLogger.log("handleBackFromBackground isLoggedIn: ${loginSessionHandler.isLoggedIn()}", TAG)
            if (!loginSessionHandler.isLoggedIn()) {
                // When logged out, the company check and then the client version check run one
                // after the other, both before the 108 timer restarts.
                runBlocking {
                    verifyCompanyHandler.postVerifyCompany()
                    clientVersionHandler.postCheckClientVersion()
                }
                timer108Handler.start108Timer()
            } else {
                // More than 30 minutes in background
                val timeToLogout = System.currentTimeMillis() - backgroundStartTime > 1_800_000L
                AndroidLogger.log("handleBackFromBackground timeToLogout: $timeToLogout", TAG)
                // A long absence restarts the timer only when the HK quotation right lacks
                // streaming.
                if (timeToLogout && !ConfigurationUtils.getCurrentQuotationRight().hkRight.isStreamingRight()) {
                    timer108Handler.start108Timer()
                }
            }

            // Handle timer 108
            timer108Handler.handleFromBackgroundInMain(isSameDay = isSameDay)
        }
    }

    private fun handleGoToBackground() {
        AndroidLogger.log("handleGoToBackground at ${System.currentTimeMillis()}", TAG)

        // Repeated stops keep the first recorded start time and do not cancel the timer again.
        if (!haveGoneToBackground) {
            backgroundStartTime = System.currentTimeMillis()
            timer108Handler.cancel108Timer()
            haveGoneToBackground = true
        }
    }

    companion object {
        /**
         * This tag is used for every log line written from this class.
         */
        private const val TAG = "UtradeApplication"
    }
}
