/*
 * Holds a composable lambda that shows OrderFormTextField in a fixed 100 by 32 dp box with a long
 * hint, starting from an empty remembered TextFieldValue.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

val orderFormTextFieldLambda1 = @Composable {
    // remember keeps this same state object across recompositions, so the value is not reset to
    // empty each time the lambda redraws.
    val current = remember { mutableStateOf(TextFieldValue()) }

    OrderFormTextField(
        modifier = Modifier.width(100.dp).height(32.dp),
        onValueChange = {
        },
        state = current,
        hint = "12341234123412341234"
    )
}
