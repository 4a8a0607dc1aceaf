package com.talrotia.app.utrade.util.app_status

import android.content.Context
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Keeps the static lists of group "108" (names, trading days, spread tables and the like) current
 * while no HK streaming feed brings them: the timer asks the quotese resource repository every
 * [PERIOD] whether the trade day has changed and then loads the lists again.
 */
class Timer108Handler(
    private val context: Context,
    private val repository: QuoteseResourceDataRepository,
    private val loginSessionHandler: LoginSessionHandler,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var timer: Timer? = null

    @Synchronized
    fun start108Timer() {
        AndroidLogger.log("start108Timer", TAG)
        cancel108Timer()
        timer = Timer(true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    runBlocking { reloadOnNewTradeDay() }
                }
            }, PERIOD, PERIOD)
        }
    }

    @Synchronized
    fun cancel108Timer() {
        timer?.cancel()
        timer = null
    }

    /**
     * On return from the background: a trade day that changed meanwhile loads the lists again.
     */
    fun handleFromBackgroundInMain(isSameDay: Boolean) {
        if (!isSameDay) {
            scope.launch { repository.init(context) {} }
        }
    }

    private suspend fun reloadOnNewTradeDay() {
        // A logged-in user with the HK streaming right gets the lists from the streaming feed.
        if (loginSessionHandler.isLoggedIn &&
            ConfigurationUtils.getCurrentQuotationRight().hkRight.isStreamingRight
        ) return
        if (!repository.isSameTradeDay()) {
            repository.init(context) {}
        }
    }

    companion object {
        private const val TAG = "Timer108Handler"
        private const val PERIOD = 30 * 60 * 1000L
    }
}
