/*
 * Composable effects that hide system bars while they are in composition, plus one that forwards
 * new intents to a callback. Each applies its change when the effect starts and undoes it in
 * onDispose. Passing a new key value disposes the effect and runs it again.
 */
package com.talrotia.app.utrade.util

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.util.Consumer
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

@Composable
fun HideSystemNavigationBarDisposableEffect(key: Any = Unit, context: Context = LocalContext.current) {
    DisposableEffect(key) {
        val controller = context.getInsetsController()
        // With no controller there is nothing to undo, so an empty disposal is returned.
        if (controller == null) {
            return@DisposableEffect onDispose { }
        }

        controller.hide(WindowInsetsCompat.Type.navigationBars())
        // Swiping brings the hidden bars back briefly without ending the hidden state.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        onDispose {
            controller.show(WindowInsetsCompat.Type.navigationBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        }
    }
}

@Composable
fun HideSystemBarsDisposableEffect(key: Any = Unit, context: Context = LocalContext.current) {
    DisposableEffect(key) {
        val controller = context.getInsetsController()
        if (controller == null) {
            return@DisposableEffect onDispose { }
        }

        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        onDispose {
            controller.show(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        }
    }
}

@Composable
fun ComponentActivity.IntentConsumerDisposableEffect(block: (Intent) -> Unit) {
    DisposableEffect(Unit) {
        // One consumer instance is kept so that removal gets the same object that was added.
        val consumer: Consumer<Intent> = Consumer { block(it) }
        addOnNewIntentListener(consumer)
        onDispose {
            removeOnNewIntentListener(consumer)
        }
    }
}
