/*
 * Holds three stored composable lambdas: a close icon sized to fill its container and tinted with
 * the default icon colour, and two renderings of the menu screen that pass no-op dismiss and
 * navigate callbacks and a nav controller from rememberNavController. The two screen lambdas
 * differ only in the isLoggedIn value they pass, so both signed-in and signed-out layouts can be
 * drawn side by side.
 */
package com.talrotia.app.utrade.feature.menu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.compose.rememberNavController
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Each val is built once, when this object is first initialized, so every caller reuses the same
 * lambda instance rather than creating a new one on each recomposition.
 */
object ComposableSingletonsMainMenuScreenKt {
  // Close icon filling its container
  internal val lambda_1: @Composable () -> Unit = {
    val modifier: Modifier = Modifier.fillMaxSize()
    val imageVector: ImageVector = com.talrotia.app.utrade.util.imageVector(SR.images.close_line)
    val tint: Color = SR.colors.icon_default()
    DefaultIcon(imageVector, modifier, tint = tint)
  }

  // Menu screen with no-op callbacks and the flag off
  internal val lambda_2: @Composable () -> Unit = {
    MainMenuScreen(onDismiss = {
    }, onNavigate = {
    }, navController = rememberNavController(), isLoggedIn = false)
  }

  // Menu screen with no-op callbacks and the flag on
  internal val lambda_3: @Composable () -> Unit = {
    MainMenuScreen(onDismiss = {
    }, onNavigate = {
    }, navController = rememberNavController(), isLoggedIn = true)
  }
}
