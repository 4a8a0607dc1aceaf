package com.talrotia.app.utrade.feature.splash_screen

import androidx.compose.runtime.Composable

/**
 * Keeps one shared lambda instance, created once, for showing the splash screen.
 */
public object `ComposableSingletons$UtradeSplashScreenKt` {
    // Shows the splash screen with its default arguments.
    internal val `lambda-1`: @Composable () -> Unit = {
        UtradeSplashScreen()
    }
}
