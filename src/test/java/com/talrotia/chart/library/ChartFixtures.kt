package com.talrotia.chart.library

import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.ChartDataKey
import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.Interval

/** 2023-11-14 22:13:20 UTC, the first bar of every test series. */
internal const val FIRST_BAR = 1_700_000_000_000L

/** The closes most tests use: a rise with pull-backs at bars 3, 6 and 9. */
internal val CLOSES = doubleArrayOf(10.0, 11.0, 12.0, 11.0, 13.0, 14.0, 13.0, 15.0, 16.0, 15.0, 17.0, 18.0)

/**
 * A candle series the way the app hands it in: one bar per close, spanning close ± 1, opening half a
 * point below the close and trading 100·(n + 1) shares, keyed by its time.
 */
internal fun candles(
    closes: DoubleArray = CLOSES,
    interval: Interval = Interval.DAY,
    step: Long = 86_400_000L,
    first: Long = FIRST_BAR,
): ChartDataContainer {
    val data = InternalChartData()
    closes.forEachIndexed { i, close ->
        val time = first + i * step
        data.updateData(time, time, close - 0.5, close + 1, close - 1, close, 100L * (i + 1))
    }
    return ChartDataContainer("00700", interval).apply { addData(ChartDataKey.KEY_DEFAULT, data) }
}
