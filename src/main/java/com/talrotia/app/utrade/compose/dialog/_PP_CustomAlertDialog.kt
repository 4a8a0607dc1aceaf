/*
 * Preview arguments for a custom alert dialog: content is required, while the icon resource and
 * title default to null.
 */
package com.talrotia.app.utrade.compose.dialog

import androidx.annotation.DrawableRes

data class _PP_CustomAlertDialog(
    @DrawableRes
    val drawableResId: Int? = null,
    val title: String? = null,
    val content: String,
)
