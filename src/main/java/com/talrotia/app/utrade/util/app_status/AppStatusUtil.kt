package com.talrotia.app.utrade.util.app_status

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Whether the app is in the foreground (set by UtradeApplication from its activities' lifecycle)
 * and whether its main task is running, for the notification trampoline.
 */
object AppStatusUtil {
    @Volatile
    private var isInForeground = false

    fun setAppInForeground(isInForeground: Boolean) {
        this.isInForeground = isInForeground
    }

    fun isAppInForeground(): Boolean = isInForeground

    /**
     * True when a task of this app is rooted at its launcher activity; the trampoline runs in a
     * task of its own, so it does not count.
     */
    fun isAppRunning(context: Context): Boolean {
        val launcher = launchIntent(context)?.component ?: return false
        val activityManager = context.getSystemService(ActivityManager::class.java) ?: return false
        return activityManager.appTasks.any { it.taskInfo.baseActivity == launcher }
    }

    /**
     * Starts (or brings to the front) the launcher activity with the notification's extras.
     */
    fun launchApp(context: Context, extras: Bundle) {
        val intent = launchIntent(context) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(extras)
        context.startActivity(intent)
    }

    private fun launchIntent(context: Context): Intent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
}
