/*
 * Lists the chart drawing styles, each with a key used for lookup and a string resource for its
 * display label.
 */
package com.talrotia.chart.library.data.config

import android.content.Context
import androidx.annotation.StringRes
import com.talrotia.chart.library.data.R
import kotlin.jvm.JvmStatic

enum class Shape(val key: String, @StringRes private val stringRes: Int) {
    CANDLE_STICK(
        key = "candle_stick",
        stringRes = R.string.com_talrotia_chart_shape_candle_stick
    ),
    BAR(
        key = "bar",
        stringRes = R.string.com_talrotia_chart_shape_bar
    ),
    LINE(
        key = "line",
        stringRes = R.string.com_talrotia_chart_shape_line
    ),
    AREA(
        key = "area",
        stringRes = R.string.com_talrotia_chart_shape_area
    );

    /**
     * A null context gives null. runCatching also turns a failing resource lookup into null
     * instead of an exception.
     */
    fun getTextString(context: Context?): String? {
        return context.runCatching {
            context?.getString(stringRes)
        }.getOrNull()
    }

    companion object {
        @JvmStatic
        fun getShape(key: String?): Shape? = values().find { it.key == key }
    }
}
