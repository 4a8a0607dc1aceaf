/*
 * Holds two composable lambdas. The first draws the two-factor token placeholder text, and the
 * second renders InternalScreen in a blank starting state.
 */
package com.talrotia.app.utrade.feature.login.reset_password

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Text and color are read from shared resources during composition; the -0.4sp letter spacing
 * slightly tightens the 13sp normal-weight label.
 */
private val lambda1: @Composable () -> Unit = {
    val text = SR.strings.login_tfa_placeholder_token()
    val textColor = SR.colors.text_secondary()
    Text(
        text = text,
        color = textColor,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.4).sp
    )
}

/**
 * Every callback is an empty lambda and tfaToken is an empty TextFieldValue, so onValueChanged
 * discards each edit.
 */
private val lambda2: @Composable () -> Unit = {
    InternalScreen(
        onClick = {},
        onClickForgetSixDigits = {},
        onClickCancel = {},
        onValueChanged = {},
        tfaToken = TextFieldValue(),
    )
}
