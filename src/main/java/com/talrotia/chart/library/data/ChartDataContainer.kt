package com.talrotia.chart.library.data

import com.talrotia.chart.library.data.config.DisplayTime
import com.talrotia.chart.library.data.config.Interval
import com.talrotia.chart.library.data.config.TimeZoneType
import java.util.Date
import java.util.Objects

/**
 * A class to store data that will feed to core chart,
 * holding one or more [InternalChartDataPair]s by key.
 *
 * @param code the main underlying asset of the current chart, e.g. tickerCode, index name.
 * @param interval the current selected **interval** of the chart
 * @param timeZoneType the [TimeZoneType] used to format the dates
 */
data class ChartDataContainer(
    val code: String,
    val interval: Interval,
    val timeZoneType: TimeZoneType = TimeZoneType.default
) {
    companion object {
        private const val defaultDateFormat = "yyyyMMddHHmm"
    }

    /**
     * A map of [InternalChartDataPair]s, the default key is [ChartDataKey.KEY_DEFAULT]
     */
    val dataPairList: HashMap<String, InternalChartDataPair> = hashMapOf()

    /**
     * Pattern used by [formatDate], default is **yyyyMMddHHmm**
     */
    var dateFormat: String = defaultDateFormat

    /**
     * Pattern used by [formatAxisDate], default is **yyyyMMddHHmm**
     */
    var axisDateFormat: String = defaultDateFormat

    /**
     * @param key the key for [InternalChartDataPair] to store in the HashMap,
     * default and most of the cases, use [ChartDataKey.KEY_DEFAULT]
     * @param chartData the data to store
     */
    fun addData(key: String, chartData: InternalChartData?) {
        // An existing pair under the same key is replaced. A null chartData is still stored as a
        // pair.
        dataPairList[key] = InternalChartDataPair(chartData)
    }

    /**
     * Remove a [InternalChartData] and associated [InternalChartDataPair] by the given [key]
     *
     * @param key the key for [InternalChartDataPair] to remove from the HashMap,
     * default and most of the cases, use [ChartDataKey.KEY_DEFAULT]
     */
    fun removeData(key: String) {
        dataPairList.remove(key)
    }

    /**
     * Use [runCatching] to catch all **unknown errors**,
     * and [dataPairList] is not a **thread safe** collection, may cause some race-condition issues
     *
     * @param key the key for [InternalChartDataPair] to find, usually [ChartDataKey.KEY_DEFAULT]
     *
     * @return the result of [runCatching], but it may be null
     */
    fun getChartDataPair(key: String): InternalChartDataPair? {
        // A null result can mean the key is absent or that the lookup threw.
        return runCatching { dataPairList[key] }.getOrNull()
    }

    /**
     * @return the result of [runCatching], but it may be null
     *
     * @see getChartDataPair
     */
    val defaultChartData: InternalChartDataPair?
        get() = getChartDataPair(ChartDataKey.KEY_DEFAULT)

    /**
     * Get first pair dates (timestamps) of data
     *
     * @param timeZoneType the [TimeZoneType] for the dates, default is this container's [timeZoneType]
     *
     * @return timestamps of the first [InternalChartDataPair], or an empty list
     */
    fun getDates(timeZoneType: TimeZoneType = this.timeZoneType): List<Date> {
        // HashMap order is unspecified, so with several keys the "first" pair is not necessarily
        // KEY_DEFAULT or the first added.
        return dataPairList.values.firstOrNull()?.getDates(timeZoneType) ?: emptyList()
    }

    /**
     * Refresh all **filtered-data** in [dataPairList] base on [displayTimeList]
     *
     * @param displayTimeList all [DisplayTime]s of current selected interval
     */
    fun refreshFilteredList(displayTimeList: List<DisplayTime>) {
        dataPairList.values.forEach { it.refreshFilteredList(displayTimeList) }
    }

    /**
     * A null time and a formatting failure both give "". With the default pattern a valid time
     * gives 12 digits: year, month, day, hour, minute.
     */
    fun formatDate(time: Long?): String = time?.let {
        runCatching {
            timeZoneType.getSimpleDateFormat(dateFormat).format(it)
        }.getOrNull()
    } ?: ""

    fun formatAxisDate(time: Long?): String = time?.let {
        runCatching {
            timeZoneType.getSimpleDateFormat(axisDateFormat).format(it)
        }.getOrNull()
    } ?: ""

    /**
     * A deeper copy, copy [dataPairList] also and all values are copied instead of as references
     *
     * @return a duplicated [ChartDataContainer]
     */
    fun copy(): ChartDataContainer = ChartDataContainer(
        code = code,
        interval = interval,
        timeZoneType = timeZoneType
    ).let { newContainer ->
        newContainer.dateFormat = dateFormat
        newContainer.axisDateFormat = axisDateFormat
        newContainer.dataPairList.clear()
        // Entries keep their keys, and each value comes from that pair's copy().
        dataPairList.forEach { (key, pair) -> newContainer.dataPairList[key] = pair.copy() }
        newContainer
    }

    /**
     * The hash covers the mutable map and both format patterns, so it changes whenever data or a
     * format is changed.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            dataPairList,
            code,
            interval,
            timeZoneType,
            dateFormat,
            axisDateFormat
        )
    }

    // Equality compares the same fields that the hash covers
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartDataContainer) return false
        return dataPairList == other.dataPairList &&
            code == other.code &&
            interval == other.interval &&
            timeZoneType == other.timeZoneType &&
            dateFormat == other.dateFormat &&
            axisDateFormat == other.axisDateFormat
    }

    /**
     * Only identifying fields are printed; data and format patterns are left out.
     */
    override fun toString(): String {
        return "ChartDataContainer(code=$code, interval=$interval, timeZoneType=$timeZoneType)"
    }
}
