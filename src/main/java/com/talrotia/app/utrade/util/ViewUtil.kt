/*
 * Helpers that reach the hosting Activity and its Window from any Context. Composables here change
 * system bar visibility or screen orientation while they are in the composition. Each one applies
 * its change in a DisposableEffect and reverts it in onDispose, so leaving the screen restores the
 * previous state.
 */
package com.talrotia.app.utrade.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Get [WindowInsetsControllerCompat] from current window
 *
 * Return `null` if not in [Activity]
 * */
fun Context.getInsetsController(): WindowInsetsControllerCompat? =
    getWindow()?.run {
        WindowCompat.getInsetsController(this, decorView)
    }

/**
 * Follows the ContextWrapper chain through baseContext until it finds an Activity, and returns
 * null when the chain ends without one.
 */
fun Context.findActivity(): Activity? =
    when (this) {
        is Activity ->
            this

        is ContextWrapper ->
            baseContext.findActivity()

        else ->
            null
    }

fun Context.getWindow(): Window? = findActivity()?.window

@Composable
fun LockScreenLandscape() {
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
}

@Composable
fun LockScreenPortrait() {
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
}

@Composable
fun SetSystemUiController(
    isStatusBarsVisible: Boolean = true,
    isNavigationBarsVisible: Boolean = true,
) {
    val context = LocalContext.current
    // Keyed on Unit, so the effect runs once per entry. Later changes to the two flags are not
    // applied until the composable leaves and re-enters.
    DisposableEffect(Unit) {
        context.findActivity()?.window?.let { window ->
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)

            if (!isStatusBarsVisible) {
                insetsController.hide(WindowInsetsCompat.Type.statusBars())
            }
            if (!isNavigationBarsVisible) {
                insetsController.hide(WindowInsetsCompat.Type.navigationBars())
            }
            // Lets the user bring hidden bars back temporarily with a swipe.
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            return@DisposableEffect onDispose {
                // Restore the visibility of bars when the composable is removed
                if (!isStatusBarsVisible) {
                    insetsController.show(WindowInsetsCompat.Type.statusBars())
                }
                if (!isNavigationBarsVisible) {
                    insetsController.show(WindowInsetsCompat.Type.navigationBars())
                }
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            }
        }

        // Reached only when no Activity window is found, so there is nothing to undo.
        onDispose {}
    }
}

@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    // Keyed on orientation, so a new value first disposes the old effect, restoring the saved
    // orientation, and then locks the new one.
    DisposableEffect(orientation) {
        val activity = context.findActivity() ?: return@DisposableEffect onDispose { }
        // Saved before the override so onDispose restores the Activity's previous setting rather
        // than a fixed default.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            // Restore original orientation when view disappears
            activity.requestedOrientation = originalOrientation
        }
    }
}
