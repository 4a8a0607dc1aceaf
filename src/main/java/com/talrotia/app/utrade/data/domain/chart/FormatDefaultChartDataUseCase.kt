/*
 * Turns comma-separated candle lines into one chart data set for a security code and interval.
 * invoke drops empty lines, and formatDataList sorts the rest by timestamp and parses each into
 * open, high, low, close and volume. For most minute intervals, formatDataList moves times on or
 * after the current trade date into a group time, using getToday and formatChartGroupTime.
 * Consecutive lines that land on the same time are merged into one entry. The result is wrapped in
 * a ChartDataContainer under the key "default", with axis and display date formats set from the
 * interval.
 */
package com.talrotia.app.utrade.data.domain.chart

import android.text.TextUtils
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.OriginalChartValues
import com.talrotia.chart.library.data.config.Interval
import com.talrotia.chart.library.data.config.TimeZoneType
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

class FormatDefaultChartDataUseCase @Inject constructor(
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
    private val formatChartSecurityType: FormatChartSecurityTypeUseCase,
    private val formatChartGroupTime: FormatChartGroupTimeUseCase
){

    operator fun invoke(
        code: String, interval: Interval, responseList: List<String>, isLoggedIn: Boolean
    ): ChartDataContainer? {
        // An empty list is the only case that returns null. formatDataList never returns null, so
        // a list holding only empty strings still yields a container, with no entries and a
        // maxTime of 0.
        if (responseList.isEmpty()) return null
        return responseList.filter {
            it.isNotEmpty()
        }.let {
            formatDataList(code, interval, it, isLoggedIn)
        }?.let {
            ChartDataContainer(code, interval, TimeZoneType.getTimeZoneType(code))
                .apply {
                    // Day and week share a full-date axis, month drops the day, and every other
                    // interval shows hour and minute with day and month.
                    axisDateFormat = when (interval) {
                        Interval.DAY, Interval.WEEK -> "dd/MM/yyyy"
                        Interval.MONTH -> "MM/yyyy"
                        else -> "HH:mm dd/MM"
                    }
                    dateFormat = interval.displayTimePattern
                    addData("default", it)
                }
        }
    }

    private fun formatDataList(
        code: String,
        interval: Interval,
        responseList: List<String>,
        isLoggedIn: Boolean
    ): InternalChartData {
        val pattern = Pattern.compile(",")
        val size = responseList.size
        // The map is keyed by the time each line lands on, and it keeps first-insertion order. A
        // put on a key already present replaces the value but keeps the entry in its place.
        val resultList = linkedMapOf<Long, OriginalChartValues>()
        var lastTime = 0L
        // Holds the key written by the previous line, so only neighbouring lines with the same
        // dateTime are merged. It starts at 0.
        var lastModifiedTime = 0L
        var currentModifiedTime = 0L
        val timeZoneType = TimeZoneType.getTimeZoneType(code)
        val timeGrouper = interval.getTimeGrouper(timeZoneType)
        val timeFormat = interval.getTimeFormat(timeZoneType)
        // Sorts ascending by the leading timestamp. The sort is stable, so lines with equal
        // timestamps keep their order. A line lacking a comma or with a non-numeric timestamp sorts
        // as 0.
        responseList.sortedBy { it.substringBefore(",", "").toLongOrNull() ?: 0L }.forEachIndexed { index, s ->
            pattern.split(s).takeIf { it.isNotEmpty() }?.also { list ->
                val isLastData = index == size - 1
                // A missing or non-numeric timestamp falls back to the current clock time, which
                // also becomes lastTime.
                val oriTime = list.getOrNull(0)?.toLongOrNull() ?: System.currentTimeMillis()
                lastTime = oriTime
                timeGrouper.group(oriTime)
                val isUS = code.startsWith("US.")
                val isAEROnly1Item = code.startsWith("FOREX.")
                // Regrouping applies only to minute intervals on codes that do not start with
                // "FOREX.". A "US." code is regrouped only when its timestamp is not an exact
                // multiple of interval.time; other codes are always regrouped. Every other case
                // keeps the raw timestamp.
                val dateTime =
                    if (interval.isMin && !isAEROnly1Item && (isUS.not() || isUS && oriTime % interval.time != 0L)) {
                        val time_1_min_today = getToday(code)
                        if (time_1_min_today != null) {
                            // Only the first eight characters of the formatted trade date are
                            // compared, read as a number. The day from the line is read the same
                            // way below.
                            val today = timeFormat.format(Date(time_1_min_today)).substring(0, 8).toLong()
                            var day = timeFormat.format(Date(oriTime))
                            if (isUS.not()) {
                                // For non-US codes, getDay_cal_00_to_06 may move the formatted
                                // time back six hours before the day is taken from it.
                                day = getDay_cal_00_to_06(timeFormat, day)
                            }
                            val dateRes = day.substring(0, 8).toLongOrNull()
                            if (dateRes != null) {
                                if (dateRes >= today) {
                                    var time = timeFormat.format(Date(oriTime))
                                    time =
                                        formatChartGroupTime.invoke(code, interval, time)
                                    // If the grouped string fails to parse, the key becomes 0.
                                    timeFormat.parse(time, ParsePosition(0))?.time ?: 0
                                } else {
                                    oriTime
                                }
                            } else {
                                oriTime
                            }
                        } else {
                            oriTime
                        }
                    } else {
                        oriTime
                    }
                //0 日期
                //1 开
                //2 高
                //3 低
                //4 收
                //5 成交量
                val open = list.getOrNull(1)?.toDoubleOrNull() ?: Double.NaN
                val high = list.getOrNull(2)?.toDoubleOrNull() ?: Double.NaN
                val low = list.getOrNull(3)?.toDoubleOrNull() ?: Double.NaN
                val close = list.getOrNull(4)?.toDoubleOrNull() ?: Double.NaN
                // A decimal volume is truncated, so "1234.56" becomes 1234. A missing or non-numeric
                // volume becomes 0.
                var volume = list.getOrNull(5)?.let {
                    if (it.contains(".")) it.split(".").first() else it
                }?.toLongOrNull() ?: 0L

                // Starts a new entry when the time differs from the previous line's. On the final
                // line, the stored time is the raw timestamp rather than the grouped key.
                if (lastModifiedTime != dateTime) {
                    val chartData = OriginalChartValues(
                        if (isLastData) lastTime else dateTime,
                        open,
                        high,
                        low,
                        close,
                        volume
                    )
                    resultList.put(dateTime, chartData)
                    currentModifiedTime = dateTime
                } else { // 出现相同时间时 则高低收成交量更新
                    // The open price stays as it was first set. For example, stored values of high
                    // 10, low 8 and volume 100, merged with high 11, low 9, close 10 and volume
                    // 50, become high 11, low 8, close 10 and volume 50.
                    resultList[dateTime]?.apply {
                        this.high = maxOf(high, this.high)
                        this.low = minOf(low, this.low)
                        this.close = close
                        // Volume is replaced by the newer value, not summed. The one exception is
                        // a day, week or month interval when the user is not logged in and this is
                        // the last line; then 100 plus 50 gives 150.
                        this.volume = if (interval.isDayWeekMonth) {
                            // 日周月未登录时 最后一笔成交量累加
                            when {
                                !isLoggedIn && isLastData -> {
                                    volume + this.volume
                                }
                                else -> volume
                            }
                        } else volume
                    }?.also {
                        resultList.put(dateTime, it)
                    }
                    // Keeps the shared key, so a third line at the same time also merges.
                    currentModifiedTime = lastModifiedTime
                }
                lastModifiedTime = currentModifiedTime
            }
        }
        return InternalChartData(resultList).apply {
            // This is the timestamp of the last line after sorting, or the clock-time fallback if
            // that line had none.
            maxTime = lastTime
        }
    }

    /**
     * Picks the trade-date flow that matches the security type; any other type uses the HK flow.
     * runBlocking blocks the caller until the first value arrives, and the result is null if the
     * flow completes empty.
     */
    private fun getToday(code: String): Long? {
        return when (formatChartSecurityType.invoke(code)) {
            ChartSecurityType.STOCK_SZ -> runBlocking {
                quoteseResourceDataRepository.tradeDateSZToday.firstOrNull()
            }

            ChartSecurityType.STOCK_SH -> runBlocking {
                quoteseResourceDataRepository.tradeDateSHToday.firstOrNull()
            }

            ChartSecurityType.STOCK_US -> runBlocking {
                quoteseResourceDataRepository.tradeDateUSToday.firstOrNull()
            }

            else -> {
                runBlocking {
                    quoteseResourceDataRepository.tradeDateHKToday.firstOrNull()
                }
            }
        }
    }

    /**
     * If the last four digits are at most 600, shifts the parsed time back six hours
     * and adds 600 to the formatted number.
     */
    private fun getDay_cal_00_to_06(
        dateFormat: SimpleDateFormat,
        realDate: String
    ): String {
        // Anything of four characters or fewer, or containing non-digits, is returned unchanged.
        if (realDate.length > 4 && TextUtils.isDigitsOnly(realDate)
        ) {
            val time4 = realDate.substring(realDate.length - 4)
            // For example, a value ending "0530" qualifies, but one ending "0601" does not.
            if (time4.toInt() <= 600) {
                runCatching {
                    var time = dateFormat.parse(realDate)?.time ?: throw Exception()
                    time -= 6 * 60 * 60 * 1000
                    // 6 * 60 * 60 * 1000 is 21,600,000 ms. The shifted time is formatted again,
                    // and 600 is added to it as a number. Any parse or number failure falls
                    // through and returns the input unchanged.
                    time = dateFormat.format(Date(time)).toLong() + 600
                    time.toString()
                }.getOrNull()?.also {
                    return it
                }
            }
        }

        return realDate
    }
}
