/*
 * Wraps a drawable resource id as a single preview parameter.
 */
package com.talrotia.app.utrade.compose

data class _PP_DefaultIcon(
    val drawableRes: Int,
)
