/*
 * Debug helpers: any value can be logged through AndroidLogger with an optional tag, thread info
 * and transform, and intents and bundles print as readable text.
 */
package com.talrotia.app.shared.util

import android.content.Intent
import android.os.Bundle

@Suppress("NOTHING_TO_INLINE")
@JvmName("log")
inline fun <T> T.log(
    tag: String? = null,
    isAddThreadInfo: Boolean = false,
    noinline transform: ((T) -> Any?)? = null
) = AndroidLogger.log(this, tag, isAddThreadInfo, transform)

fun Intent.toDebugString(): String = "Data: $data | Bundle: ${extras?.toDebugString()}"

/**
 * Values are read with getString, so entries that are not strings print as null.
 */
fun Bundle.toDebugString(): String = keySet().map { key -> "$key = ${getString(key)}" }.joinToString(",", "[", "]")
