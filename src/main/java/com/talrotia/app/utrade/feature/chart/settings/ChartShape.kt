/*
 * Lists the three chart styles offered in settings, each pairing a string id with a label string
 * resource and an icon drawable taken from SR.
 */
package com.talrotia.app.utrade.feature.chart.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talrotia.app.utrade.shared.resource.SR

/**
 * The SR resource ids are read when the enum class is first initialized.
 */
enum class ChartShape(val id: String, @StringRes val stringRes: Int, @DrawableRes val drawableRes: Int) {
    LINE(
        id = "line",
        stringRes = SR.strings.chart_setting_line_style_line.resourceId,
        drawableRes = SR.images.icon_charttype_line.drawableResId,
    ),

    CANDLE(
        id = "candle",
        stringRes = SR.strings.chart_setting_line_style_candle.resourceId,
        drawableRes = SR.images.icon_charttype_candlestick.drawableResId,
    ),

    BAR(
        id = "bar",
        stringRes = SR.strings.chart_setting_line_style_Bar.resourceId,
        drawableRes = SR.images.icon_charttype_bar.drawableResId,
    );
}
