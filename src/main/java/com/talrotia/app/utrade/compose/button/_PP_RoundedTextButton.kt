/*
 * Holds the one ButtonStyle for each case from _PPP_RoundedTextButton.
 */
package com.talrotia.app.utrade.compose.button

import com.talrotia.app.utrade.compose.style.ButtonStyle

data class _PP_RoundedTextButton(val style: ButtonStyle)
