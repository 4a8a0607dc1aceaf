/*
 * Checks and requests runtime permissions for notifications, photos and the camera, and opens the
 * app's system settings screens. Each public request method only chooses the permission string and
 * passes everything to requestSinglePermission. That method reports true at once when the
 * permission is already granted. Otherwise it either shows the caller's rationale UI first or
 * starts the request directly. The request, the rationale UI and the result delivery are all
 * lambdas supplied by the caller, so the object keeps no state between calls.
 */
package com.talrotia.app.utrade.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.content.ContextCompat

import kotlin.jvm.JvmStatic

object PermissionUtils {

    /**
     * Check if system permission is granted
     * @param context the Android Context instance
     * @param permission the permission
     * @return true / false
     */
    private fun checkPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Requests the POST_NOTIFICATIONS permission.
     * @param context the Android Context instance
     */
    fun requestNotificationPermission(
        context: Context,
        onCheckRequestPermissionRationale: (permission: String) -> Boolean,
        onRequestPermission: (permission: String) -> Unit,
        onShowContextUI: (onGranted: () -> Unit, onDenied: (Boolean) -> Unit) -> Unit,
        onPermissionResult: (corresponding: Boolean) -> Unit
    ) {
        requestSinglePermission(
            context = context,
            permission = Manifest.permission.POST_NOTIFICATIONS,
            onCheckRequestPermissionRationale = onCheckRequestPermissionRationale,
            onRequestPermission = onRequestPermission,
            onShowContextUI = onShowContextUI,
            onPermissionResult = onPermissionResult
        )
    }

    /**
     * Requests access to photos:
     * - READ_MEDIA_IMAGES on Android 13 or higher
     * - READ_EXTERNAL_STORAGE on Android 12 or lower
     * @param context the Android Context instance
     */
    fun requestGalleryPermission(
        context: Context,
        onCheckRequestPermissionRationale: (permission: String) -> Boolean,
        onRequestPermission: (permission: String) -> Unit,
        onShowContextUI: (onGranted: () -> Unit, onDenied: (Boolean) -> Unit) -> Unit,
        onPermissionResult: (corresponding: Boolean) -> Unit
    ) {
        // The permission is picked from SDK_INT on every call. TIRAMISU is API 33, so the same
        // caller code asks for the right permission on each device.
        requestSinglePermission(
            context = context,
            permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES //  Android 13
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE //  Android 12 or lower
            },
            onCheckRequestPermissionRationale = onCheckRequestPermissionRationale,
            onRequestPermission = onRequestPermission,
            onShowContextUI = onShowContextUI,
            onPermissionResult = onPermissionResult
        )
    }

    /** Requests the CAMERA permission.
     * @param context the Android Context instance
     */
    fun requestCameraPermission(
        context: Context,
        onCheckRequestPermissionRationale: (permission: String) -> Boolean,
        onRequestPermission: (permission: String) -> Unit,
        onShowContextUI: (onGranted: () -> Unit, onDenied: (Boolean) -> Unit) -> Unit,
        onPermissionResult: (corresponding: Boolean) -> Unit
    ) {
        requestSinglePermission(
            context = context,
            permission = Manifest.permission.CAMERA,
            onCheckRequestPermissionRationale = onCheckRequestPermissionRationale,
            onRequestPermission = onRequestPermission,
            onShowContextUI = onShowContextUI,
            onPermissionResult = onPermissionResult
        )
    }

    /**
     * The checks run in this order. If the permission is granted, onPermissionResult(true) is
     * called and nothing is requested. If a rationale is needed, onShowContextUI gets a
     * granted-callback that starts the request, and onPermissionResult itself as the
     * denied-callback, so declining the rationale reports straight through. Otherwise the request
     * starts immediately. In the last two cases this method reports no result itself; the outcome
     * has to come from whatever onRequestPermission starts.
     */
    private fun requestSinglePermission(
        context: Context,
        permission: String,
        onCheckRequestPermissionRationale: (permission: String) -> Boolean,
        onRequestPermission: (permission: String) -> Unit,
        onShowContextUI: (onGranted: () -> Unit, onDenied: (Boolean) -> Unit) -> Unit,
        onPermissionResult: (corresponding: Boolean) -> Unit
    ) {
        if (checkPermissionGranted(context = context, permission = permission)) {
            onPermissionResult(true)
        } else {
            when {
                // Whether a rationale is needed is left entirely to the caller's lambda, usually
                // backed by an Activity or Fragment, since only a Context is available here.
                onCheckRequestPermissionRationale(permission) -> onShowContextUI(
                    { onRequestPermission(permission) },
                    onPermissionResult
                )

                else -> onRequestPermission(permission)
            }
        }
    }

    @JvmStatic
    fun goToNotificationSetting(context: Context) {
        // runCatching swallows any exception from startActivity, such as no activity handling the
        // intent, so a failed launch does nothing silently.
        runCatching {
            // The action and extra are written as literal strings matching
            // Settings.ACTION_APP_NOTIFICATION_SETTINGS and Settings.EXTRA_APP_PACKAGE. The extra
            // tells the settings screen which app's notification page to open.
            Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            }.let(context::startActivity)
        }
    }

    @JvmStatic
    fun goToAppSetting(context: Context) {
        runCatching {
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                // The package: URI selects this app's details page. This screen reads its target
                // from the intent data rather than from an extra.
                data = Uri.parse("package:${context.packageName}")
            }.let(context::startActivity)
        }
    }
}
