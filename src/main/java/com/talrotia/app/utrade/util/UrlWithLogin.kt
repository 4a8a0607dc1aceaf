/*
 * Like UrlDefault, except the URL also depends on login state; it can be written as a lambda.
 */
package com.talrotia.app.utrade.util

import android.content.Context

fun interface UrlWithLogin {

    fun getURL(context: Context, isLoggedIn: Boolean): String
}
