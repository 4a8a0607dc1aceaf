/*
 * Holds two composable lambdas that render OrderFormTextFieldWithButtons at full width and 32 dp
 * high, differing only in the enabled flag. Each builds its own remembered TextFieldValue state
 * starting empty and passes a plain Modifier as focusModifier.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.util.AndroidLogger

/**
 * Enabled. Both button clicks only log their own name.
 */
val orderFormTextFieldWithButtonsLambda1 = @Composable {
    // Each lambda calls remember separately, so the two samples hold distinct state objects and
    // text in one never shows in the other.
    val current = remember { mutableStateOf(TextFieldValue()) }

    // The bare Modifier given as focusModifier is the empty modifier, so this call adds no focus
    // setup of its own.
    OrderFormTextFieldWithButtons(
        modifier = Modifier.fillMaxWidth().height(32.dp),
        inputState = current,
        focusModifier = Modifier,
        onLeftClick = { AndroidLogger.log("onLeftClick") },
        onRightClick = { AndroidLogger.log("onRightClick") },
        enabled = true,
    )
}

/**
 * Same as the sample above except enabled is false.
 */
val orderFormTextFieldWithButtonsLambda2 = @Composable {
    val current = remember { mutableStateOf(TextFieldValue()) }

    OrderFormTextFieldWithButtons(
        modifier = Modifier.fillMaxWidth().height(32.dp),
        inputState = current,
        focusModifier = Modifier,
        onLeftClick = { AndroidLogger.log("onLeftClick") },
        onRightClick = { AndroidLogger.log("onRightClick") },
        enabled = false,
    )
}
