/*
 * Captures every argument of one credentials text input call so a caller can keep the instance and
 * compose the input again later with exactly the same values.
 */
package com.talrotia.app.utrade.feature.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Holds the arguments of a login text input so that it can be composed again with them.
 */
internal class CredentialsTextInputRestart(
    private val modifier: Modifier,
    private val modifier1: Modifier,
    private val value: String,
    private val label: String,
    private val onValueChange: (String) -> Unit,
    private val flags: Int,
    private val onClick: () -> Unit,
    private val flags1: Int,
    private val onKeyEvent: (KeyEvent?) -> Boolean,
    private val visualTransformation: VisualTransformation,
    private val content: @Composable (() -> Unit)?,
    private val flags2: Int,
    private val flags3: Int,
    private val flags4: Int,
) {
    /**
     * Calling the instance like a function composes the input again, so it may only be called from
     * inside a composition.
     */
    @Composable
    operator fun invoke() {
        // Each stored value is passed on unchanged to the parameter named beside it, including all
        // five integer flag fields.
        recomposeCredentialsTextInput(
            modifier = modifier,
            modifier1 = modifier1,
            value = value,
            label = label,
            onValueChange = onValueChange,
            flags = flags,
            leadingIcon = onClick,
            flags1 = flags1,
            trailingIcon = onKeyEvent,
            visualTransformation = visualTransformation,
            content = content,
            flags2 = flags2,
            flags3 = flags3,
            flags4 = flags4,
        )
    }
}
