package com.talrotia.app.utrade.compose.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/**
 * Regular Message Dialog
 */
@Keep
data class _PP_UtradeMessageDialog(
    @DrawableRes val drawableResId: Int? = null,
    val title: String? = null,
    val message: String,
    val buttonLeftText: String?  = null,
    val buttonRightText: String,
)
