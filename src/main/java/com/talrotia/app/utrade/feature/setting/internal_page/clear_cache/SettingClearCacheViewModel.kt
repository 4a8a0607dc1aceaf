/*
 * Runs a five-second countdown that publishes the whole seconds left through remainingSeconds.
 * When the countdown ends, it clears the quote resource repository and the important notices. The
 * repository's completion callback then relaunches the app. Only one timer is held at a time,
 * because startTimer cancels any earlier one. cancelTimer and onCleared stop the timer so that a
 * dismissed dialog does not trigger the clear.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.clear_cache

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.app.utrade.util.ImportantNoticeHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.system.exitProcess

@HiltViewModel
class SettingClearCacheViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
    private val importantNoticeHandler: ImportantNoticeHandler
) : ViewModel() {
    private var timer: CountDownTimer? = null
    /**
     * Starts at 5 so the message shows the full count before the first tick arrives.
     */
    private val _remainingSeconds = MutableStateFlow(5)
    val remainingSeconds: StateFlow<Int> = _remainingSeconds.asStateFlow()

    fun updateRemainingSeconds(remainingSeconds: Int): Job =
        viewModelScope.launch {
            _remainingSeconds.value = remainingSeconds
        }

    fun startTimer() {
        timer?.cancel()
        // The total is 5,000 ms with a 1,000 ms interval, so the ticks report roughly 5, 4, 3, 2
        // and 1.
        timer = object : CountDownTimer(5_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounded to the nearest second, so 2,980 ms left gives 3.
                updateRemainingSeconds((millisUntilFinished / 1000.0).roundToInt())
            }

            override fun onFinish() {
                // The field is cleared first, so a later cancelTimer has no finished timer to
                // cancel.
                timer = null
                clearCache()
            }
        }.start()
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onCleared() {
        cancelTimer()
        super.onCleared()
    }

    fun clearCache() {
        // The relaunch is passed as a callback, so the restart happens only when the repository
        // invokes it.
        quoteseResourceDataRepository.clear { relaunchApp() }
        importantNoticeHandler.clear()
    }

    // Restarts the app in a fresh task and kills the current process.
    private fun relaunchApp(): Job = viewModelScope.launch {
        // Any exception, for example from startActivity, is caught here, which skips the process
        // kill and leaves the app running.
        runCatching {
            delay(300)
            val launchIntent = applicationContext.packageManager
                .getLaunchIntentForPackage(applicationContext.packageName)
            // NEW_TASK lets an activity start from the application context, and CLEAR_TASK drops
            // the existing activities from that task.
            launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            val restartIntent = Intent(launchIntent)
            applicationContext.startActivity(restartIntent)
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }
    }
}
