/*
 * Holds one ButtonStyle value in an immutable data class.
 */
package com.talrotia.app.utrade.compose.style

/**
 * Equality, hashCode and copy come from the single style property.
 */
data class _PP_ButtonStyle(
  val style: ButtonStyle
)
