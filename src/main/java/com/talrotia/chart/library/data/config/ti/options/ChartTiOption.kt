/*
 * Base for indicator options: each supplies a key and two string resource ids, and the two helpers
 * resolve those ids through the given Context.
 */
package com.talrotia.chart.library.data.config.ti.options

import android.content.Context

sealed class ChartTiOption {
    abstract val key: String
    abstract val titleRes: Int
    abstract val textRes: Int

    fun getTitleString(context: Context): String {
        return context.getString(titleRes)
    }

    fun getTextString(context: Context): String {
        return context.getString(textRes)
    }

}
