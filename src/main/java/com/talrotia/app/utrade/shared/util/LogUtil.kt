/*
 * Extension helpers that send values to AndroidLogger and turn intents and bundles into one-line
 * debug text.
 */
package com.talrotia.app.utrade.shared.util

import android.content.Intent
import android.os.Bundle

fun <T : Any?> T.log(
    tag: String? = null,
    isAddThreadInfo: Boolean = false,
    transform: ((T) -> Any?)? = null
): T = AndroidLogger.log(this, tag, isAddThreadInfo, transform)

fun Intent.toDebugString(): String {
    val strBuilder = StringBuilder()

    strBuilder.append("Data: $data")

    strBuilder.append(" | ")

    // If the intent has no extras, this prints "Bundle: null".
    strBuilder.append("Bundle: ${extras?.toDebugString()}")

    return strBuilder.toString()
}

/**
 * Values that are not strings are shown as null.
 */
fun Bundle.toDebugString(): String =
    keySet()
        .map { key -> "$key = ${getString(key)}" }
        .joinToString(separator = ",", prefix = "[", postfix = "]")
