/*
 * Single-method interface that resolves a URL from a Context and can be written as a lambda.
 */
package com.talrotia.app.utrade.util

import android.content.Context

fun interface UrlDefault {

    fun getURL(context: Context): String
}
