/*
 * Holds a dialog button's label and an optional click action.
 */
package com.talrotia.app.utrade.compose.dialog

class DialogButton(
    val text: String,
    val onClick: (() -> Unit)? = null,
)
