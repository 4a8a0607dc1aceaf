/*
 * Shows ResetPasswordDialog inside a box sized as a fraction of the device screen, with its
 * dismiss and theme arguments fixed.
 */
package com.talrotia.app.utrade.feature.login.reset_password

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize

/**
 * Box size is 90% of screen width and 60% of screen height in pixels, converted to dp with the
 * current density. For example, 1080x2400 px at density 3 gives 324x480 dp.
 */
private val lambda1: @Composable () -> Unit = {
    val localDensity = LocalDensity.current
    val context = LocalContext.current
    val displayMetrics = context.resources.displayMetrics
    val modifier = DpSize(
        width = with(localDensity) { (displayMetrics.widthPixels * 0.9f).toDp() },
        height = with(localDensity) { (displayMetrics.heightPixels * 0.6f).toDp() }
    )
    Box(modifier = Modifier.size(modifier)) {
        // onDismiss does nothing, and isDarkMode is passed as false.
        ResetPasswordDialog(onDismiss = {}, isDarkMode = false)
    }
}
