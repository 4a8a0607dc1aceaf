/*
 * Resolves shared string resources to text, using the Android context given at construction.
 */
package com.talrotia.app.utrade.shared.resource

import android.content.Context
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.format

class SharedResourceAccessor(private val context: Context) {

    fun getString(strRes: StringResource): String =
        strRes.getString(context)

    /**
     * When no arguments are given, this falls back to a plain lookup with no formatting.
     */
    fun getString(strRes: StringResource, vararg args: Any): String =
        if (args.isEmpty())
            strRes.getString(context)
        else
            strRes.format(*args).toString(context)
}
