/*
 * Turns an intraday bar time into the end time of the chart group that contains it, for the
 * chart's interval length. invoke builds a lookup key from the security type and code.
 * getTradingTime reads that key's session from the repository's first trading-time emission, or
 * from a fixed fallback. The bar is then classed against the session's open, morning close,
 * cut-off, afternoon open and close. Small helpers round up within the hour, step back one minute,
 * carry 60 minutes into the next hour and clamp to the close, and any failure yields null.
 */
package com.talrotia.app.utrade.data.domain.chart

import android.text.TextUtils
import com.talrotia.app.shared.quotese.model.TradingTimeInfo
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import com.talrotia.chart.library.data.config.Interval
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * Maps a yyyyMMddHHmm bar time to the yyyyMMddHHmm end of its intraday chart group, using the
 * security's trading session. Times are HHmm ints, e.g. 930 is 09:30.
 */
class FormatChartGroupTimeUseCase @Inject constructor(
    private val formatChartSecurityType: FormatChartSecurityTypeUseCase,
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
) {
    /**
     * Returns null for a date that is not exactly 12 characters and for day, week or month
     * intervals. Example with a 5-minute interval and a 930–1200, 1300–1600 session: HHmm 1007
     * becomes 1010 after the same yyyyMMdd day.
     */
    operator fun invoke(
        code: String,
        interval: Interval,
        date: String,
    ): String? {
        return try {
            if (date.length != 12 || interval.isDayWeekMonth) return null
            val dateDay = date.substring(0..7)
            // Indexes 8..11 are the HHmm part, and a part that is not all digits throws so the
            // catch returns null.
            val dateTimeText = date.substring(8..11)
                .takeIf {
                    TextUtils.isDigitsOnly(it)
                } ?: throw Exception()

            // The interval length in minutes is the group width, and a value of 1 means one-minute
            // bars, which several helpers leave unrounded.
            val chartType: Int = interval.minutes
            val type: ChartSecurityType = formatChartSecurityType(code)
            // Empty when the code lacks the dot-separated form its type needs.
            val key = getKey(type, code)
            // With no trading-time key the 12-char input comes back unchanged, not grouped.
            if (key.isEmpty()) return dateDay + dateTimeText
            val dateTime = dateTimeText.toInt()

            val tradingTimeInfo: TradingTimeInfo = getTradingTime(key)
            // Missing or non-numeric session fields become -1, which turns off every branch below
            // that tests that field for > 0.
            val amOpenValue = tradingTimeInfo.amOpen?.toIntOrNull() ?: -1
            val amCloseValue = tradingTimeInfo.amClose?.toIntOrNull() ?: -1
            val amOffValue = tradingTimeInfo.cutOff?.toIntOrNull() ?: -1
            val pmOpenValue = tradingTimeInfo.pmOpen?.toIntOrNull() ?: -1
            var pmCloseValue = tradingTimeInfo.pmClose?.toIntOrNull() ?: -1

            //1.上午开盘前
            //2.上午收盘至截止时间
            //3.截止时间至下午开盘
            //4.下午收盘后
            //5.正常时段
            val group: Int = if (amOpenValue > 0 && dateTime < amOpenValue) {
                // Before the open, the bar joins the first group: with 5 minutes, amOpen 930 gives
                // 935, and with 1-minute bars it stays 930.
                groupSpecialTime(chartType, amOpenValue, false)
            } else if (amCloseValue > 0 && amOffValue > 0 && dateTime >= amCloseValue && dateTime < amOffValue) {
                // Between the morning close and the cut-off, the bar joins the group ending at the
                // close: 1200 steps back to 1159, rounds up to 1160 for 5 minutes, and
                // checkGroupTime carries that to 1200.
                groupSpecialTime(chartType, amCloseValue, true)
            } else if (amOffValue > 0 && pmOpenValue > 0 && dateTime >= amOffValue && dateTime < pmOpenValue) {
                // Between the cut-off and the afternoon open, the bar moves to the open's group:
                // 1300 with 15 minutes gives 1259, then 1260, which is carried to 1300.
                groupSpecialTime(chartType, pmOpenValue, true)
            } else if (pmCloseValue > 0 && dateTime >= pmCloseValue) {
                // At or after the close, the group is the close itself, or one minute earlier for
                // 1-minute bars, e.g. 1600 becomes 1559.
                groupAfterCloseTime(chartType, pmCloseValue)
            } else {
                // Inside the session the time rounds up to the end of its interval slot.
                groupNormalTime(chartType, dateTime)
            }

            // 保证group为整数
            pmCloseValue = checkGroupTime(group, pmCloseValue)
            // Zero-padded to 4 digits with a fixed locale so the digits are ASCII, e.g. 935
            // becomes "0935", after the yyyyMMdd day.
            val groupTime = dateDay + String.format(Locale.CHINA, "%04d", pmCloseValue)

            // checkGroupTime's carried and clamped group was stored back into pmCloseValue, so the
            // formatted value is the group time and not the close.
            groupTime
        } catch (e: Throwable) {
            // Every Throwable from the steps above, including the one thrown for a non-digit time,
            // ends as null instead of propagating.
            null
        }
    }

    /**
     * A group whose minutes reach 60 moves to the next full hour, e.g. 1160 becomes 1200. A group
     * past a positive close is then cut to the close, e.g. 1700 with close 1630 becomes 1630. A
     * close of -1 turns off the clamp.
     */
    private fun checkGroupTime(groupingTime: Int, pmClose: Int): Int {
        var group = groupingTime
        // 分钟数超过59时进位到下一小时
        if (group % 100 >= 60) {
            group = (group / 100 + 1) * 100
        }
        if (pmClose > 0 && group > pmClose) {
            group = pmClose
        }
        return group
    }

    /**
     * Integer division finds the bar's slot within the hour and returns the slot's end, so a bar
     * on a boundary belongs to the next group. With 5 minutes, 1005 and 1007 give 1010, 1000 gives
     * 1005, and 1058 gives 1100 through the hour carry. 1-minute bars return unchanged.
     */
    private fun groupNormalTime(chartType: Int, time: Int): Int {
        var hour = time / 100
        var minStart = time % 100 / chartType
        minStart = (minStart + 1) * chartType
        if (chartType == 1) {
            return time
        }
        if (minStart >= 60) {
            hour += 1
            minStart = 0
        }
        return hour * 100 + minStart
    }

    /**
     * For intervals other than one minute, this optionally steps back one minute and then rounds
     * up with groupTime. 1-minute bars keep the session time as given.
     */
    private fun groupSpecialTime(chartType: Int, time: Int, isFormatTime: Boolean): Int {
        var result = time
        if (chartType != 1) {
            if (isFormatTime) {
                result = formatDate(result)
            }
            result = groupTime(chartType, result)
        }
        return result
    }

    /**
     * Only 1-minute bars are stepped back a minute, and other intervals keep the close unchanged.
     */
    private fun groupAfterCloseTime(chartType: Int, time: Int): Int {
        var result = time
        if (chartType == 1) {
            result = formatDate(result)
        }
        return result
    }

    /**
     * Works like groupNormalTime but without the hour carry, so it can return minutes of 60 or
     * more, e.g. 1159 with 5 minutes gives 1160. checkGroupTime carries such a value later.
     */
    private fun groupTime(chartType: Int, time: Int): Int {
        val hour = time / 100
        val min = time % 100 / chartType
        val minStart = (min + 1) * chartType
        return hour * 100 + minStart
    }

    /**
     * Subtracts one minute in HHmm form, borrowing from the hour at minute 0: 1300 gives 1259 and
     * 915 gives 914.
     */
    private fun formatDate(time: Int): Int {
        var hour = time / 100
        var min = time % 100 - 1
        if (min < 0) {
            min = 59
            hour -= 1
        }
        return hour * 100 + min
    }

    /**
     * Builds a "prefix.part" key for getTradingTime. Most types need a code with exactly one dot
     * and use the part after it under the type's prefix; otherwise the key stays empty and invoke
     * returns the input time ungrouped. HK appends the whole code, so a code containing a dot
     * yields a three-part key, which getTradingTime answers with the default session.
     */
    private fun getKey(type: ChartSecurityType, code: String): String {
        var key = ""
        when (type) {
            ChartSecurityType.STOCK_SH -> {
                // 上证股票：CIIS.600749
                code.split(".").takeIf { it.size == 2 }?.let { key = "$KEY_TRADING_TIME_STOCK_SH.${it[1]}" }
            }
            ChartSecurityType.STOCK_SZ -> {
                // 深证股票
                code.split(".").takeIf { it.size == 2 }?.let { key = "$KEY_TRADING_TIME_STOCK_SZ.${it[1]}" }
            }
            ChartSecurityType.STOCK_HK -> {
                // 港交所股票
                // MPF.00002
                key = "$KEY_TRADING_TIME_STOCK_HK.${code}"
            }
            ChartSecurityType.INDEX -> {
                // HSIL.00001
                code.split(".").takeIf { it.size == 2 }?.let {
                    val first = when (code.getOrNull(1)?.toString()) {
                        FLAG_CHART_SZ_SOUTH, FLAG_CHART_SH_NORTH, FLAG_CHART_SZ_NORTH, FLAG_CHART_SH_SOUTH -> KEY_TRADING_TIME_STOCK_HK
                        else -> KEY_TRADING_TIME_INDEX
                    }
                    key = "$first.${it[1]}"
                }
            }
            ChartSecurityType.STOCK_US -> {
                // 美股
                code.split(".").takeIf { it.size == 2 }?.let { key = "$KEY_TRADING_TIME_STOCK_US.${it[1]}" }
            }
            ChartSecurityType.FOREX -> {
                // 外汇：HSIL.HKDCNY
                code.split(".").takeIf { it.size == 2 }?.let { key = "$KEY_TRADING_TIME_INDEX.${it[1]}" }
            }
            ChartSecurityType.INDEX_SH -> {
                // 沪证指数：CSI.sh000921
                code.split(".").takeIf { it.size == 2 }?.let { key = "$KEY_TRADING_TIME_INDEX_SH.${it[1]}" }
            }
            ChartSecurityType.INDEX_SZ -> {
                // 深证指数：SZSE.sz399976
                code.split(".").takeIf { it.size == 2 }?.let {
                    key = "$KEY_TRADING_TIME_INDEX_SZ.${it[1]}"
                }
            }
            ChartSecurityType.FUTURE -> {
                // 期货：PRS.HSI1703
                // 取点号前部分匹配
                key = code.split(".").takeIf {
                    // split always returns at least one element, so this check always passes and a
                    // futures key uses the part before the first dot.
                    it.isNotEmpty()
                }?.let { "$KEY_TRADING_TIME_FUTURE.${it.first()}" } ?: ""
            }
        }
        return key
    }

    /**
     * Uses the row for the code, or else the group's default row, and fills in missing fields by
     * market. With no table or no row, a fixed session for the prefix is returned.
     */
    private fun getTradingTime(key: String): TradingTimeInfo {

        // runBlocking holds the calling thread until the flow emits once. If the flow completes
        // empty, the map is null and the fallback sessions below apply.
        val tradingTimeMap = runBlocking {
            quoteseResourceDataRepository.tradingTime.firstOrNull()
        }

        val parts = key.split(".")
        // A key that does not split into exactly two parts gets the default session without any
        // lookup.
        if (parts.size != 2) {
            return defaultTradingTimeInfo
        }

        // "SSCC.0084"
        val type = parts[0]
        val code = parts[1]

        // 正常通过key找到对应的 TradingTime 列表
        // 如果对应的类别列表没有, 直接走默认逻辑
        val group = tradingTimeMap?.get(type)

        // 如果list中有相应的 code 则使用, 否则使用默认
        val timeItem = group?.firstOrNull { it.code == code } ?: group?.firstOrNull { it.isDefault }

        // 判定group, 没有国家对应的表, 或者对应的 code 就自己创建一个. 这个code就不能自动更新了.
        if (group != null && timeItem != null) {
            // Session fields are copied into locals so that the fill-ins below can replace them
            // before copy builds the result.
            var amOpen = timeItem.tradingTimeInfo.amOpen
            val amClose = timeItem.tradingTimeInfo.amClose
            val cutOff = timeItem.tradingTimeInfo.cutOff
            val pmOpen = timeItem.tradingTimeInfo.pmOpen
            var pmClose = timeItem.tradingTimeInfo.pmClose

            if (type == KEY_TRADING_TIME_STOCK_US) {
                // US rows with neither an open nor a close get 930–1600, and if either field is
                // present, nothing is filled in.
                if (amOpen.isNullOrEmpty() && pmClose.isNullOrEmpty()) {
                    amOpen = "930"
                    pmClose = "1600"
                }
            } else if (type == KEY_TRADING_TIME_FUTURE) {
                // A futures close at or below 600 is raised by 2400, e.g. 300 becomes 2700, so a
                // close after midnight stays above daytime HHmm values in invoke's comparisons.
                if (!pmClose.isNullOrEmpty() && TextUtils.isDigitsOnly(pmClose)) {
                    if (pmClose.toInt() <= 600) {
                        pmClose = "${pmClose.toInt() + 2400}"
                    }
                } else {
                    // 如果是CU1,MC1 相关则特殊处理
                    if (code.endsWith("HS1") || code.endsWith("MH1") || code.endsWith("HH1") || code.endsWith(
                            "HT2"
                        ) || code.endsWith("MC1") || code.endsWith("CU1")
                    ) {
                      // When the close is empty or not all digits, these suffixes fill only fields
                      // that are still empty: 1715 and 2700 here, and 915 and 1630 for codes
                      // ending in DEFAULT_TRADING_TIME.
                      if (amOpen.isNullOrEmpty()) {
                        amOpen = "1715"
                      }
                      if (pmClose.isNullOrEmpty()) {
                        pmClose = "2700"
                      }
                    } else if (code.endsWith(DEFAULT_TRADING_TIME)) {
                      if (amOpen.isNullOrEmpty()) {
                        amOpen = "915"
                      }
                      if (pmClose.isNullOrEmpty()) {
                        pmClose = "1630"
                      }
                    }
                }
            }

            val time = timeItem.tradingTimeInfo
            // copy keeps the row's other properties and replaces only the five session fields.
            return time.copy(amOpen = amOpen, amClose = amClose, cutOff = cutOff, pmOpen = pmOpen, pmClose = pmClose)
        } else {
            // 如果 group 为空, 则创建. 同时还需要创建子类 code, 这里创建的code就不会更新了
            return when (type) {
                // The fallback ignores the code and picks a fixed session by prefix, and the US
                // prefix and unknown prefixes fall to defaultTradingTimeInfo.
                KEY_TRADING_TIME_INDEX -> TradingTimeInfo("930", "1200", "1230", "1300", "1600")
                KEY_TRADING_TIME_INDEX_SH -> TradingTimeInfo(
                    "930",
                    "1130",
                    "1200",
                    "1300",
                    "1500"
                ) // 沪市指标应该取上证交易时间
                KEY_TRADING_TIME_INDEX_SZ -> TradingTimeInfo(
                    "930",
                    "1130",
                    "1230",
                    "1300",
                    "1500"
                )
                KEY_TRADING_TIME_STOCK_HK -> defaultTradingTimeInfo
                KEY_TRADING_TIME_STOCK_SH -> TradingTimeInfo("930", "1130", "1200", "1300", "1500")
                KEY_TRADING_TIME_STOCK_SZ -> TradingTimeInfo("930", "1130", "1230", "1300", "1500")
                KEY_TRADING_TIME_FUTURE -> TradingTimeInfo("915", "1200", "1240", "1300", "1630")
                else -> defaultTradingTimeInfo
            }
        }
    }

    companion object {
        /**
         * Prefixes of the trading-time keys; getTradingTime splits on the dot and looks up the
         * prefix in the repository map.
         */
        private const val KEY_TRADING_TIME_INDEX = "HSIL"
        private const val KEY_TRADING_TIME_INDEX_SH = "CSI"
        private const val KEY_TRADING_TIME_INDEX_SZ = "SZSE"
        private const val KEY_TRADING_TIME_STOCK_HK = "MPF"
        private const val KEY_TRADING_TIME_STOCK_SH = "CIIS"
        private const val KEY_TRADING_TIME_STOCK_SZ = "SSCC"
        private const val KEY_TRADING_TIME_FUTURE = "PRS"
        private const val KEY_TRADING_TIME_STOCK_US = "MS"
        private const val DEFAULT_TRADING_TIME = "DEFAULT"

        // 沪港通-买卖方向(南向/北向)
        private const val FLAG_CHART_SH_SOUTH = "CSI.HDQ"
        private const val FLAG_CHART_SH_NORTH = "HSIS.SDQ"
        private const val FLAG_CHART_SZ_SOUTH = "SZSE.KDQ"
        private const val FLAG_CHART_SZ_NORTH = "HSIS.ZDQ"
        /**
         * Session used for keys that do not split into two parts, and as the HK and catch-all
         * fallback.
         */
        private val defaultTradingTimeInfo = TradingTimeInfo("930", "1200", "1230", "1300", "1600")
    }
}
