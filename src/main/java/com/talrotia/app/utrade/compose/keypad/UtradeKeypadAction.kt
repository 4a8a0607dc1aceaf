/*
 * Lists the keypad keys and maps each one to its label: digits, double zero and the decimal point
 * get fixed text, Enter gets the localized done string, and Delete gets empty text.
 */
package com.talrotia.app.utrade.compose.keypad

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

enum class UtradeKeypadAction {
    KEY_1, KEY_2, KEY_3,
    KEY_4, KEY_5, KEY_6,
    KEY_7, KEY_8, KEY_9,
    KEY_0, KEY_00, KEY_DECIMAL,
    KEY_ENTER, KEY_DELETE;

    /**
     * Marked composable only because the KEY_ENTER label is read from a localized string resource.
     */
    @Composable
    fun getText(): String = when (this) {
        KEY_1 -> "1"
        KEY_2 -> "2"
        KEY_3 -> "3"
        KEY_4 -> "4"
        KEY_5 -> "5"
        KEY_6 -> "6"
        KEY_7 -> "7"
        KEY_8 -> "8"
        KEY_9 -> "9"
        KEY_0 -> "0"
        KEY_00 -> "00"
        KEY_DECIMAL -> "."
        KEY_ENTER -> SR.strings.action_done.invoke()
        KEY_DELETE -> ""
    }
}
