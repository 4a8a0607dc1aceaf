/*
 * Builds log tags from an object's class name and hash and writes messages to the Android log
 * through a Builder. Each output call checks the printLog switch first, so nothing is written
 * while it is false.
 */
package com.talrotia.chart.library.main

import android.util.Log

object LogUtil {

    private const val printLog = false

    fun createTag(clazz: Any?): String {
        clazz ?: return "null"
        // The hash is read as unsigned before hex formatting, so a negative hashCode such as -1
        // gives "ffffffff" rather than "-1".
        return "${clazz.javaClass.simpleName}@${clazz.hashCode().toUInt().toString(16)}"
    }

    fun tag(tag: String) = Builder(tag)

    fun tag(clazz: Any?) = Builder(clazz)

    class Builder(private val tag: String) {

        constructor(clazz: Any?) : this(createTag(clazz))

        // Returns a new Builder with the suffix joined by an underscore, leaving this one's tag
        // unchanged.
        fun tag(tag: String) = Builder("${this.tag}_$tag")

        fun d(msg: String) {
            if (printLog) {
                Log.d(tag, msg)
            }
        }

        fun i(msg: String) {
            if (printLog) {
                Log.i(tag, msg)
            }
        }

        fun w(msg: String) {
            if (printLog) {
                Log.w(tag, msg)
            }
        }

        fun e(msg: String) {
            if (printLog) {
                Log.e(tag, msg)
            }
        }

        fun e(msg: String, e: Exception) {
            if (printLog) {
                Log.e(tag, msg, e)
            }
        }

    }

}
