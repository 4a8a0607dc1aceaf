/*
 * Holds two composable lambdas. One shows the shared question_line image as a DefaultIcon, and the
 * other renders InternalScreen with inert callbacks.
 */
package com.talrotia.app.utrade.feature.login.reset_password

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector

/**
 * The image resource goes through imageVector() before DefaultIcon receives it.
 */
private val lambda1: @Composable () -> Unit = {
    DefaultIcon(SR.images.question_line.imageVector())
}

/**
 * All seven callbacks are empty lambdas, and the password field and both token fields start as
 * empty TextFieldValues.
 */
private val lambda2: @Composable () -> Unit = {
    InternalScreen(
        onClickDone = {},
        onClickCancel = {},
        onClickForgetYourPassword = {},
        onClickForgetSixDigits = {},
        onPasswordDone = {},
        onInputTokenDone = {},
        onVerifyTokenDone = {},
        placeholderPassword = TextFieldValue(),
        placeholderInputToken = TextFieldValue(),
        placeholderVerifyToken = TextFieldValue()
    )
}
