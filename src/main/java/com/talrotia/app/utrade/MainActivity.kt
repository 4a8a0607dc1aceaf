/*
 * Entry activity that installs the splash screen, fades its icon on exit and sets the Compose root
 * graph. The root graph gets lambdas rather than values: one builds the app state, one decides
 * from the view model's auth state whether the splash shows, and one supplies the authentication
 * state.
 */
package com.talrotia.app.utrade

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.core.animation.doOnEnd
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import com.talrotia.app.utrade.feature.splash_screen.UtradeSplashScreen

private const val TAG: String = "MainActivity"

internal class MainActivity : ComponentActivity() {

    private val splashScreenViewModel: SplashScreenViewModel by viewModels<SplashScreenViewModel>()

    @OptIn(ExperimentalSharedTransitionApi::class, ExperimentalNetworkMonitoringApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; the exit listener fades the splash icon from alpha 1 to 0.
        installSplashScreen().setOnExitAnimationListener { splashScreenViewProvider: SplashScreenViewProvider ->
            ObjectAnimator
                .ofFloat(/* target = */ splashScreenViewProvider.iconView,
                    /* alpha = */ View.ALPHA,
                    /* from = */ 1F,
                    /* to = */ 0F)
                .apply {
                    duration = 1_000 // <-- custom duration
                    // Removes the splash view only after the 1000 ms fade ends.
                    doOnEnd { splashScreenViewProvider.remove() }
                }
                .start()
        }

        super.onCreate(savedInstanceState)

        setContent {
            // isShowSplashScreen is true only when the wrapped authState() result equals false;
            // any other result means no splash.
            UTradeRootGraphScreen(
                splashScreenContent = {
                    UtradeSplashScreen()
                },
                mainAppState = {
                    rememberUtradeAppState(
                        applicationContext = applicationContext,
                        networkMonitor = rememberNetworkMonitorWithNavigator()
                    )
                },
                isShowSplashScreen = {
                    native_catch { splashScreenViewModel.authState() } == false
                },
                authenticationState = {
                    native_catch { splashScreenViewModel.authenticationState }
                }
            )
        }
    }
}
