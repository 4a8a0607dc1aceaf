package com.talrotia.app.utrade.feature.menu

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * Holds the overlay lambda once, so every use shares one instance.
 */
object ComposableSingletonsMainMenuOverlayKt {
  // Overlay with a fresh nav controller and a no-op callback
  internal val lambda_1: @Composable () -> Unit = {
    MainMenuOverlay(rememberNavController(), {
    })
  }
}
