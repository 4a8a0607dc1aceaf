/*
 * Renders the first footer text and passes the caller's onPdfClicked through unchanged, so the
 * caller decides what a PDF click does.
 */
package com.talrotia.app.utrade.feature.login

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LoginScreen21_8(
    private val onPdfClicked: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.Item() {
        FooterText1(
            onPdfClicked = onPdfClicked
        )
    }
}
