package com.talrotia.app.utrade.util.secure

import android.content.Context
import android.content.pm.ApplicationInfo
import android.provider.Settings
import android.view.WindowManager
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import com.talrotia.app.utrade.util.AndroidLogger

/**
 * Marks the window of the [AppCompatActivity] as secure.
 */
fun AppCompatActivity.installSecureScreen() = runCatching {
    // FLAG_SECURE keeps the window out of screenshots and non-secure displays. runCatching returns
    // any failure as a Result instead of throwing it.
    window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
}

/**
 * Determines whether a third-party input method is currently in use.
 *
 * @return `true` if the system's default input method is a third-party app; `false` otherwise.
 */
fun Context.isUsingThirdPartyInputMethod(): Boolean {
    // This can be null when the setting is unset. Then no id matches and the result is false.
    val currentDefaultInputMethod = defaultInputMethod(this)
    AndroidLogger.log("current input method -> $currentDefaultInputMethod", tag = "isUsingThirdPartyInputMethod")

    // With no InputMethodManager the list is empty, so the check reports false rather than
    // failing.
    val inputMethodList: List<InputMethodInfo> = inputMethodManager(this)?.enabledInputMethodList ?: emptyList()

    // Specifically check for the currently active input method, not just any enabled one
    val is3rdPartyActive = inputMethodList.any { inputMethod ->
        inputMethod.id.equals(currentDefaultInputMethod, ignoreCase = true) &&
                (inputMethod.serviceInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
    }

    if (is3rdPartyActive) {
        // This repeats the match that any() just found, so it is non-null here.
        val activeMethod = inputMethodList.find { it.id.equals(currentDefaultInputMethod, ignoreCase = true) }
        AndroidLogger.log("Found 3rd party input method ${activeMethod?.inputMethodLabel()}", tag = "isUsingThirdPartyInputMethod")
    } else {
        AndroidLogger.log("3rd party input method not currently in use", tag = "isUsingThirdPartyInputMethod")
    }

    return is3rdPartyActive
}

/**
 * Checks if any third-party input methods are currently enabled on the device.
 *
 * @return `true` if at least one non-system input method is enabled; `false` otherwise.
 */
fun Context.isThirdPartyInputMethodEnabled(): Boolean {
    val enabledInputMethods: List<InputMethodInfo> = inputMethodManager(this)?.enabledInputMethodList ?: emptyList()
    // A method counts as third-party only when its app lacks FLAG_SYSTEM. Updated system apps keep
    // that flag, so they are still excluded.
    val enabled3rdPartyInputMethods: List<InputMethodInfo> = enabledInputMethods.filter { inputMethod ->
        (inputMethod.serviceInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
    }

    enabled3rdPartyInputMethods.firstOrNull()?.let { inputMethod ->
        AndroidLogger.log("Found 3rd party input method ${inputMethod.inputMethodLabel()}", tag = "isThirdPartyInputMethodEnabled")
    }

    if (enabled3rdPartyInputMethods.isEmpty()) {
        AndroidLogger.log("No 3rd party input method enabled", tag = "isThirdPartyInputMethodEnabled")
    }

    // An empty enabled list, or one with only system methods, gives false.
    return enabled3rdPartyInputMethods.isNotEmpty()
}

/**
 *@return the system default input method
 */
private fun defaultInputMethod(context: Context) =
    Settings.Secure.getString(
        /* resolver = */ context.contentResolver,
        /* name = */ Settings.Secure.DEFAULT_INPUT_METHOD
    )

/**
 * @return the [InputMethodManager]
 */
private fun inputMethodManager(context: Context) =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

/**
 * Logged as "package|id", for example "com.example.ime|com.example.ime/.Service".
 */
private fun InputMethodInfo.inputMethodLabel() =
    "$packageName|$id"
