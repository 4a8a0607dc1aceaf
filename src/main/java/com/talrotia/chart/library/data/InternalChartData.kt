/*
 * Holds one chart series as a map from time key to OHLCV values, kept in insertion order, plus
 * indicator data keyed by State, behind synchronized accessors. Writers go through updateData and
 * remove, and readers through key, index and column getters such as closeList. Most accesses are
 * wrapped in runCatching, so a failure gives null, -1 or an empty list instead of throwing.
 * generateFilteredData builds a second instance aligned to a list of display times, and copy
 * duplicates both maps but shares the cache struct.
 */
package com.talrotia.chart.library.data

import com.talrotia.chart.library.data.config.DisplayTime
import com.talrotia.chart.library.data.config.ti.model.data.TiData
import com.talrotia.chart.library.data.config.ti.options.states.State
import java.util.Objects

data class InternalChartData(
    private val _chartDataMap: LinkedHashMap<Long, OriginalChartValues> = linkedMapOf(),
    private val _tiDataMap: HashMap<State, TiData<*>> = hashMapOf(),
) {
    /**
     * Assigning replaces the contents of the existing backing map rather than its reference, so
     * any instance holding that map sees the new entries.
     */
    var chartDataMap: LinkedHashMap<Long, OriginalChartValues>
        get() = _chartDataMap
        set(map) {
            _chartDataMap.clear()
            _chartDataMap.putAll(map)
        }

    var tiDataMap: HashMap<State, TiData<*>>
        get() = _tiDataMap
        set(map) {
            _tiDataMap.clear()
            _tiDataMap.putAll(map)
        }

    var dayWeekMonthUpdateCacheStruct = ChartMainStruct()
    var prevSsVol = 0L
    var maxTransNo = 0L
    var maxTime: Long? = null

    val size: Int get() = chartDataMap.size

    val keys: List<Long>
        @Synchronized get() = runCatching { chartDataMap.keys.toList() }.getOrNull() ?: listOf()

    /**
     * Position follows the map's insertion order, not numeric key order: keys inserted as 300 then
     * 100 give index 0 for 300.
     */
    @Synchronized
    fun getTimeIndex(key: Long): Int = runCatching { chartDataMap.keys.indexOf(key) }.getOrNull() ?: -1

    @Synchronized
    fun updateData(key: Long, time: Long, open: Double, high: Double, low: Double, close: Double, volume: Long) {
        runCatching {
            // Overwriting a key keeps its old position, and a new key goes to the end, so the
            // series stays in time order only if new keys arrive ascending.
            chartDataMap[key] = OriginalChartValues(
                _time = time,
                open = open,
                high = high,
                low = low,
                close = close,
                volume = volume
            )
        }
    }

    @Synchronized
    fun remove(key: Long) {
        runCatching {
            chartDataMap.remove(key)
        }
    }

    @Synchronized
    fun getData(key: Long): OriginalChartValues? = runCatching { chartDataMap[key] }.getOrNull()

    @Synchronized
    fun getData(index: Int): OriginalChartValues? =
        runCatching {
            // An index outside the keys, for example 5 or -1 with three entries, falls back to the
            // last entry; only an empty map gives null.
            chartDataMap.keys.toList().getOrNull(index)?.let { chartDataMap[it] } ?: lastData
        }.getOrNull()

    val lastData: OriginalChartValues?
        @Synchronized get() =
        runCatching {
            chartDataMap.keys.lastOrNull()?.let { chartDataMap[it] }
        }.getOrNull()

    val firstRealDataIndex: Int
        @Synchronized get() =
        runCatching {
            // Gives -1 when every entry is a placeholder, because indexOfFirst finds nothing; the
            // 0 default applies only if the lookup throws.
            chartDataMap.values.indexOfFirst {
                !it.isPlaceholder
            }
        }.getOrNull() ?: 0

    val lastRealDataIndex: Int
        @Synchronized get() =
        runCatching {
            chartDataMap.values.indexOfLast {
                !it.isPlaceholder
            }
        }.getOrNull() ?: size

    @Synchronized
    fun getTiData(state: State): TiData<*>? = runCatching { tiDataMap[state] }.getOrNull()

    @Synchronized
    fun removeTiData(state: State): TiData<*>? = runCatching { tiDataMap.remove(state) }.getOrNull()

    @Synchronized
    fun clearTiData() {
        runCatching { tiDataMap.clear() }
    }

    val timeList: List<Long>
        /**
         * These column getters read in map order, so index i in each list refers to the same
         * entry.
         */
        @Synchronized get() = chartDataMap.map { it.key }

    val openList: List<Double>
        @Synchronized get() = chartDataMap.map { it.value.open }

    val highList: List<Double>
        @Synchronized get() = chartDataMap.map { it.value.high }

    val lowList: List<Double>
        @Synchronized get() = chartDataMap.map { it.value.low }

    val closeList: List<Double>
        @Synchronized get() = chartDataMap.map { it.value.close }

    val volumeList: List<Long>
        @Synchronized get() = chartDataMap.map { it.value.volume }

    @Synchronized
    fun generateFilteredData(displayTimeList: List<DisplayTime>): InternalChartData? =
        if (displayTimeList.isEmpty()) {
            // With no display times, the result wraps these same two map instances, so changes
            // through either object show in the other.
            InternalChartData(chartDataMap, tiDataMap)
        } else {
            runCatching {
                val filteredChartDataStruct = linkedMapOf<Long, OriginalChartValues>()
                val filteredTiDataMap = hashMapOf<State, TiData<*>>()

                val timeKeyList = displayTimeList.map { it.timeKey }

                // Missing time keys are filled with placeholder values
                for (timeKey in timeKeyList) {
                    // For display keys 100, 200 and 300 with data only at 200, the result holds
                    // placeholders at 100 and 300, in displayTimeList order.
                    filteredChartDataStruct[timeKey] = chartDataMap[timeKey] ?: OriginalChartValues(timeKey)
                }

                for ((key, value) in tiDataMap) {
                    // Each indicator is filtered to the same keys so it stays aligned with the
                    // chart rows; any exception makes the whole result null.
                    filteredTiDataMap[key] = value.filterData(timeKeyList)
                }

                InternalChartData(filteredChartDataStruct, filteredTiDataMap)
            }.getOrNull()
        }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun copy() =
        InternalChartData(
            chartDataMap.toMutableMap() as LinkedHashMap<Long, OriginalChartValues>,
            tiDataMap.toMutableMap() as HashMap<State, TiData<*>>,
        ).apply {
            // Assigned by reference, so the original and the copy mutate one cache object.
            dayWeekMonthUpdateCacheStruct = this@InternalChartData.dayWeekMonthUpdateCacheStruct
            prevSsVol = this@InternalChartData.prevSsVol
            maxTransNo = this@InternalChartData.maxTransNo
            maxTime = this@InternalChartData.maxTime
        }

    override fun toString(): String = chartDataMap.map { "${it.key} ${it.value}" }.joinToString("\n")

    /**
     * A data class would hash only its constructor fields; this also covers the four mutable
     * properties, so changing one changes the hash.
     */
    override fun hashCode(): Int =
        Objects.hash(
            chartDataMap,
            tiDataMap,
            dayWeekMonthUpdateCacheStruct,
            prevSsVol,
            maxTransNo,
            maxTime,
        )

    // Equality compares the same fields that hashCode uses
    override fun equals(other: Any?): Boolean =
        this === other || (other is InternalChartData &&
            chartDataMap == other.chartDataMap &&
            tiDataMap == other.tiDataMap &&
            dayWeekMonthUpdateCacheStruct == other.dayWeekMonthUpdateCacheStruct &&
            prevSsVol == other.prevSsVol &&
            maxTransNo == other.maxTransNo &&
            maxTime == other.maxTime)
}
