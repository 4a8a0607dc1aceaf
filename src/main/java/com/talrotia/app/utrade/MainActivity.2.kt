/*
 * Runs the app's entry activity: it installs the system splash screen, sets status bar styling and
 * the locale, then asks for notification permission and, once that flow ends, runs startup work on
 * the IO dispatcher. On a fresh start it copies push extras from the launch intent into a bundle
 * for the Firebase bundle handler and clears them from the intent; on a restore it only logs the
 * saved keys. The Compose tree draws MainCompose with the injected handlers and lays a splash
 * screen over it until the view model reports Success. Startup work records the last start time,
 * classifies the launch as a fresh install, an update or an upgrade from the legacy app, checks
 * the stored push token and, on a fresh start only, resubscribes topics.
 */
package com.talrotia.app.utrade

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.core.animation.doOnEnd
import androidx.core.content.edit
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.setContextLocale
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.now
import com.talrotia.app.shared.util.toLocalDateTime
import com.talrotia.app.utrade.data.network.NetworkMonitor
import com.talrotia.app.utrade.datastore.AppMetadataDataSource
import com.talrotia.app.utrade.datastore.AppNotificationTopicDataSource
import com.talrotia.app.utrade.datastore.FirebaseTokenDataSource
import com.talrotia.app.utrade.datastore.SearchHistoryDataSource
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.feature.splash_screen.UtradeSplashScreen
import com.talrotia.app.utrade.firebase.TalroTiaFirebaseBundleHandler
import com.talrotia.app.utrade.firebase.TalroTiaFirebaseSubscriptionHandler
import com.talrotia.app.utrade.top.MainActivityUiState
import com.talrotia.app.utrade.top.MainCompose
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.PermissionUtils
import com.talrotia.app.utrade.util.client_version.ClientVersionHandler
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.util.verify_company.VerifyCompanyHandler
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Log tag used by every AndroidLogger call in this activity.
 */
private const val TAG = "MainActivity"

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Filled in by Hilt field injection, which the Hilt base class performs inside onCreate, so
     * this and the other injected fields must only be read after super.onCreate.
     */
    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject lateinit var appSettingsHandler: AppSettingsHandler

    @Inject lateinit var verifyCompanyHandler: VerifyCompanyHandler
    @Inject lateinit var clientVersionHandler: ClientVersionHandler
    @Inject lateinit var loginSessionHandler: LoginSessionHandler

    /**
     * Receives the push extras of the launch intent on a fresh start and is also handed to
     * MainCompose, so both sides share the same instance.
     */
    @Inject lateinit var talrotiaFirebaseBundleHandler: TalroTiaFirebaseBundleHandler
    @Inject lateinit var firebaseSubscriptionHandler: TalroTiaFirebaseSubscriptionHandler

    @Inject lateinit var watchlist: WatchlistDataSource
    @Inject lateinit var searchHistory: SearchHistoryDataSource

    @Inject lateinit var firebaseToken: FirebaseTokenDataSource

    /**
     * Holds the last app start time and the last known version name used by the startup checks
     * below.
     */
    @Inject lateinit var appMetadata: AppMetadataDataSource
    @Inject lateinit var appNotificationTopicDataSource: AppNotificationTopicDataSource

    /**
     * Assigned in onCreate; any read before onCreate would throw because it is lateinit.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate so the splash screen library can attach to the
        // activity's theme first; the exit listener below replaces the default instant dismissal.
        installSplashScreen().setOnExitAnimationListener { splashScreenViewProvider: SplashScreenViewProvider ->
            ObjectAnimator
                .ofFloat(/* target = */ splashScreenViewProvider.iconView,
                    /* alpha = */ View.ALPHA,
                    /* from = */ 1F,
                    /* to = */ 0F)
                .apply {
                    // The icon fades from alpha 1 to 0 over 1000 ms; remove() is needed at the
                    // end, otherwise the splash view stays on top of the content.
                    duration = 1_000 // <-- custom duration
                    doOnEnd { splashScreenViewProvider.remove() }
                }
                .start()
        }

        enableEdgeToEdge()
        // Hilt injection happens inside this call, which is why nothing above reads an @Inject
        // field.
        super.onCreate(savedInstanceState)

        AndroidLogger.log("onCreate intent: $intent", TAG)

        // API 30 and up use WindowInsetsController; older versions fall back to the deprecated
        // flag, OR'd in so other visibility flags are kept. Both ask for dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        setContextLocale(applicationContext, getCurrentAppLocale(context = this))

        firebaseAnalytics = Firebase.analytics

        // A non-null saved state means the activity is being recreated, so Firebase topics are not
        // resubscribed and intent extras are not reprocessed.
        val isActivityRestart = savedInstanceState != null

        // Registered in onCreate because result launchers must exist before the activity is
        // started. The callback runs initialize in a new CoroutineScope on IO that is not tied to
        // the activity's lifecycle.
        val launcher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            CoroutineScope(Dispatchers.IO).launch {
                initialize(isResubscribeFirebase = !isActivityRestart)
            }
        }

        // requestNotificationPermission is not a suspend call; the coroutine only sequences it
        // before the saved state or intent handling below on the main thread.
        lifecycleScope.launch {
            requestNotificationPermission(
                onRequestPermission = { permission ->
                    launcher.launch(permission)
                },
                onFinish = {
                    CoroutineScope(Dispatchers.IO).launch {
                        initialize(isResubscribeFirebase = savedInstanceState == null)
                    }
                }
            )

            // Restored instance: keys are only logged, since the intent's extras were already
            // handled and cleared on the first creation.
            if (savedInstanceState != null) {
                savedInstanceState.keySet().forEach { key ->
                    AndroidLogger.log(
                        "savedInstanceState $key: ${savedInstanceState.get(key)}",
                        TAG
                    )
                }
            } else {
                // The extras are copied into a separate bundle first, because clearing the
                // intent's extras afterwards would otherwise leave the handler with nothing.
                val bundle = Bundle()
                intent?.apply {
                    extras?.also { extras ->
                        bundle.putAll(extras)
                        // runCatching turns a failure while reading one key into null, so a single
                        // odd extra cannot break the log line.
                        AndroidLogger.log(
                            "Received Firebase Bundle \n" + extras.keySet().joinToString("\n") {
                                "${it}: ${runCatching { extras.getString(it) }.getOrNull()}"
                            },
                            TAG
                        )
                        talrotiaFirebaseBundleHandler.produceFcmBundle(TalroTiaFirebaseBundleHandler.FcmBundle(bundle))
                    }
                    // Clearing the intent's extras means the same push payload is not handed to the
                    // bundle handler again if the intent is read later in this activity; its deep
                    // link stays for the NavHost.
                    replaceExtras(null as Bundle?)
                }
            }
        }

        // MainCompose is drawn first and the AnimatedVisibility after it, so the splash layer sits
        // on top while it is visible.
        setContent {
            val mainActivityViewModel = viewModel<MainActivityViewModel>()
            val uiState by mainActivityViewModel.uiState.collectAsStateWithLifecycle()

            MainCompose(
                applicationContext = applicationContext,
                verifyCompanyHandler = verifyCompanyHandler,
                clientVersionHandler = clientVersionHandler,
                networkMonitor = networkMonitor,
                appSettingsHandler = appSettingsHandler,
                loginSessionHandler = loginSessionHandler,
                searchHistory = searchHistory,
                talrotiaFirebaseBundleHandler = talrotiaFirebaseBundleHandler
            )

            // Visible in every state except Success; it fades in over 200 ms starting at alpha 0.3
            // and fades out over 200 ms once Success arrives.
            AnimatedVisibility(
                visible = uiState !is MainActivityUiState.Success,
                enter = fadeIn(animationSpec = tween(200), initialAlpha = .3f),
                exit = fadeOut(animationSpec = tween(200)),
            ) {
                UtradeSplashScreen()
            }
        }
    }

    /**
     * On API 33 and above the request goes through PermissionUtils; the context UI callback calls
     * straight through to the request, and any permission result ends in onFinish. Below API 33 no
     * runtime request is made and onFinish runs at once.
     */
    private fun requestNotificationPermission(
        onRequestPermission: (String) -> Unit,
        onFinish: () -> Unit,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.requestNotificationPermission(
                this,
                onCheckRequestPermissionRationale = ::shouldShowRequestPermissionRationale,
                onRequestPermission = onRequestPermission,
                onShowContextUI = { onRequestPermission, _ ->
                    onRequestPermission()
                },
                onPermissionResult = {
                    onFinish()
                },
            )
        } else {
            onFinish()
        }
    }

    /**
     * Runs its steps in a fixed order: the last start time is read and updated, then the install
     * or update state is classified, then Firebase is set up. Each callback here returns true, so
     * each step always writes its new value.
     */
    private suspend fun initialize(isResubscribeFirebase: Boolean) = coroutineScope {
        actOnLastAppStartTime { lastStartTime: Long ->
            AndroidLogger.log(
                "lastStartTime: ${
                    lastStartTime.toLocalDateTime(
                        timeZone = DEFAULT_TIMEZONE,
                    )
                }",
                TAG,
            )
            true
        }

        actOnAppUpdateState(
            onFreshInstall = {
                AndroidLogger.log("onFreshInstall", TAG)
                true
            },
            onFirstLaunchAfterAppUpdate = {
                AndroidLogger.log("onFirstLaunchAfterAppUpdate", TAG)
                true
            },
            onFirstLaunchAfterAppUpdateFromLegacyApp = {
                AndroidLogger.log("onFirstLaunchAfterAppUpdateFromLegacyApp", TAG)
                true
            },
        )

        initializeFirebase(isResubscribeFirebase)
    }

    /**
     * The token check runs before the topic subscription; the subscription is skipped on
     * recreation so a configuration change does not resubscribe.
     */
    private suspend fun initializeFirebase(isResubscribeFirebase: Boolean) = coroutineScope {
        firebaseTokenChecking()

        if (isResubscribeFirebase) {
            firebaseSubscriptionHandler.init(getCurrentAppLocale(this@MainActivity))
        }
    }

    private suspend fun actOnAppUpdateState(
        onFreshInstall: suspend () -> Boolean,
        onFirstLaunchAfterAppUpdate: suspend () -> Boolean,
        onFirstLaunchAfterAppUpdateFromLegacyApp: suspend () -> Boolean,
    ) {
        val sharedPreferences = getSharedPreferences("prefName", MODE_PRIVATE)

        if (sharedPreferences != null && sharedPreferences.contains("launchActivityName")) {
            if (onFirstLaunchAfterAppUpdateFromLegacyApp()) {
                sharedPreferences.edit(commit = true) {
                    remove("launchActivityName")
                }
            }
            return
        }

        val appLastKnownVersionName = appMetadata.getAppVersionName()

        if (!appLastKnownVersionName.isNullOrBlank()) {
            if (appLastKnownVersionName == "5.0.0.0") return // Not First Launch.

            if (onFirstLaunchAfterAppUpdate()) {
                appMetadata.setAppVersionName("5.0.0.0")
            }
            return
        }

        if (onFreshInstall()) {
            appMetadata.setAppVersionName("5.0.0.0")
        }
    }

    /**
     * Passes the last app start time to [block] and, if it returns true,
     * stores the current time as the new last app start time.
     */
    private suspend fun actOnLastAppStartTime(
        block: (Long) -> Boolean
    ) {
        val lastAppStartTime: Long = appMetadata.getLastAppStartTime()
        if (!block(lastAppStartTime)) return
        appMetadata.setLastAppStartTime(Long.now)
    }

    /**
     * A null or empty stored token makes the client delete its FCM token; the returned Task is not
     * awaited, so this returns before the deletion finishes.
     */
    private suspend fun firebaseTokenChecking() {
        val firebaseTokenInBackend = firebaseToken.getToken()

        if (firebaseTokenInBackend.isNullOrEmpty()) {
            FirebaseMessaging.getInstance().deleteToken()
        }
    }

    /**
     * The extra entry is put into outState before super saves the rest, so it appears among the
     * keys onCreate logs on restore.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putString("temp", "isRecreate")
        super.onSaveInstanceState(outState, outPersistentState)
    }

}
