/*
 * Turns outstanding bull and bear distribution data into bar lists, with one bar per price range
 * of width spread, and emits them in one container. invoke picks the tick size and bar limit from
 * the code. createGroupingList then builds descending price ranges between the lowest and highest
 * call prices. createTotalList sums each item's equivalent share into its range, and
 * cutOffDistributionBarDataList drops the empty ranges at one end and caps the count. The grouping
 * list and the total list share one index order, highest range first, because each step looks up
 * one list by the other's index.
 */
package com.talrotia.app.utrade.data.domain.market.hk.warrant_cbbc

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.MarketOutstandingDistributionData
import com.talrotia.app.shared.dclb.model.MarketOutstandingDistributionItem
import com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution.MarketWarrantCbbcDistributionBarData
import com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution.MarketWarrantCbbcDistributionBarDataContainer
import com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution.MarketWarrantCbbcDistributionSpread
import com.talrotia.app.utrade.util.AndroidLogger
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FormatMarketOutstandingDistributionBarUseCase @Inject constructor() {
    
    operator fun invoke(
        code: String?,
        spread: MarketWarrantCbbcDistributionSpread,
        apiResult: ApiResult<MarketOutstandingDistributionData>,
    ): Flow<MarketWarrantCbbcDistributionBarDataContainer> = flow {
        val data = apiResult.successData
        
        // A missing payload emits one empty container and ends the flow, so collectors get exactly
        // one value either way.
        if (data == null) {
            emit(MarketWarrantCbbcDistributionBarDataContainer())
            return@flow
        }
        
        val isIndex = isIndex(code)
        // Index codes get 15 bars and a whole-point tick. Every other code gets 10 bars and a 0.01
        // tick, which is also the gap left between adjacent ranges.
        val cutOffLength = if (isIndex) 15 else 10
        val tick = if (isIndex) 1.0 else 0.01
        
        val bullGroupingList = createGroupingList(data.highestBullCallPrice, data.lowestBullCallPrice, spread.value, tick)
        val bullTotalList = createTotalList(bullGroupingList, data.bullItems, spread.value)
        
        val bearGroupingList = createGroupingList(data.highestBearCallPrice, data.lowestBearCallPrice, spread.value, tick)
        val bearTotalList = createTotalList(bearGroupingList, data.bearItems, spread.value)
        
        val finalBullList = cutOffDistributionBarDataList(bullGroupingList, bullTotalList, true, cutOffLength)
        val finalBearList = cutOffDistributionBarDataList(bearGroupingList, bearTotalList, false, cutOffLength)
        
        emit(MarketWarrantCbbcDistributionBarDataContainer(bullList = finalBullList, bearList = finalBearList))
    }
    
    fun createGroupingList(
        maxCallPrice: Double?,
        minCallPrice: Double?,
        spread: Double,
        tick: Double,
    ): List<Pair<Double, Double>> {
        if (maxCallPrice == null || maxCallPrice.isNaN() || minCallPrice == null || minCallPrice.isNaN()) {
            return emptyList()
        }
        
        return try {
            val list = mutableListOf<Pair<Double, Double>>()
            
            // Groups run from the highest range downwards, each ending one tick below the next range's start
            var currentMax = subtract(multiply(ceil(divide(maxCallPrice, spread)), spread), tick)
            var currentMin = getMin(currentMax, spread, tick)
            
            // When the highest price is an exact multiple such as 18700, the first computed top is
            // 18699, below the price, so the range moves up one spread to 18700..18799.
            if (maxCallPrice > currentMax) {
                currentMax = add(currentMax, spread)
                currentMin = getMin(currentMax, spread, tick)
            }
            
            val pair = currentMin to currentMax
            list.add(pair)
            
            // Ranges step down one spread until one starts at or below the lowest price; with min
            // 18420 the list ends with 18400..18499. A zero or non-finite spread makes BigDecimal
            // throw, and the catch turns that into an empty list.
            while (minCallPrice < currentMin) {
                currentMax = subtract(currentMax, spread)
                currentMin = getMin(currentMax, spread, tick)
                list.add(currentMin to currentMax)
            }
            list
        } catch (e: Throwable) {
            null
        } ?: emptyList()
    }
    
    fun createTotalList(
        groupingList: List<Pair<Double, Double>>,
        dataList: List<MarketOutstandingDistributionItem>,
        spread: Double,
    ): List<Double?> {
        if (groupingList.isEmpty() || dataList.isEmpty()) {
            return emptyList()
        }
        
        return try {
            // Each range gets a null slot, so a range that receives no item stays null rather than
            // 0.0 and the list keeps the length of groupingList.
            val resultList = mutableListOf<Double?>()
            for (i in groupingList.indices) {
                resultList.add(null)
            }
            
            for (item in dataList) {
                // A null call price becomes 0.0, which only counts if some range covers zero; a
                // null share adds 0.0.
                val callPrice = item.callPrice ?: 0.0
                val equivShr = item.equivalentShare ?: 0.0
                
                val index = getIndexInRange(groupingList, spread, callPrice)
                if (index != -1 && index < groupingList.size) {
                    val (minVal, maxVal) = groupingList[index]
                    // The index from getIndexInRange is computed by division, so this check drops
                    // prices in the one-tick gap between ranges, such as 18599.5 with a tick of 1.
                    if (callPrice in minVal..maxVal) {
                        val oldValue = resultList[index]
                        // The first hit replaces null with the share, and later hits add to it.
                        resultList[index] = oldValue?.plus(equivShr) ?: equivShr
                    }
                }
            }
            
            resultList
        } catch (e: Throwable) {
            // Unlike the other two builders, this one logs the error before falling back to an
            // empty list.
            AndroidLogger.log("failed ${e.message}", "FormatMarketOutstandingDistributionBarUseCase", false)
            null
        } ?: emptyList()
    }
    
    fun cutOffDistributionBarDataList(
        groupingList: List<Pair<Double, Double>>,
        totalList: List<Double?>,
        isBull: Boolean,
        length: Int,
    ): List<MarketWarrantCbbcDistributionBarData> {
        if (groupingList.isEmpty() || totalList.isEmpty()) {
            return emptyList()
        }
        
        return try {
            val list = mutableListOf<MarketWarrantCbbcDistributionBarData>()
            // startIndex becomes non-negative at the first range with a non-zero, non-NaN total.
            // From then on every range, empty or not, is kept until length bars are taken.
            var startIndex = -1
            
            // Bull ranges are read from the highest down, so empty ranges at the top are skipped.
            // With totals [null, 134, 262, 25] and length 2, the result is the ranges at indices 1
            // and 2.
            if (isBull) {
                for (i in totalList.indices) {
                    val total = totalList.getOrNull(i)
                    if (total != null && total != 0.0 && !total.isNaN()) {
                        startIndex = i
                    }
                    if (startIndex != -1 && list.size < length) {
                        val (minStrikePrice, maxStrikePrice) = groupingList[i]
                        list.add(
                            MarketWarrantCbbcDistributionBarData(
                                minPrice = minStrikePrice,
                                maxPrice = maxStrikePrice,
                                total = total ?: 0.0,
                                isBull = true,
                            )
                        )
                    }
                }
            } else {
                // Bear ranges are read from the lowest up, so empty ranges at the bottom are
                // skipped. Inserting at position 0 keeps the output highest range first; totals
                // [443, 322, null] give the ranges at indices 0 then 1.
                for (i in totalList.indices.reversed()) {
                    val total = totalList.getOrNull(i)
                    if (total != null && total != 0.0 && !total.isNaN()) {
                        startIndex = i
                    }
                    if (startIndex != -1 && list.size < length) {
                        val (minStrikePrice, maxStrikePrice) = groupingList[i]
                        list.add(0, MarketWarrantCbbcDistributionBarData(
                            minPrice = minStrikePrice,
                            maxPrice = maxStrikePrice,
                            total = total ?: 0.0,
                            isBull = false,
                        ))
                    }
                }
            }
            list
        } catch (e: Throwable) {
            null
        } ?: emptyList()
    }
    
    /**
     * Maps a price to a slot by counting whole spreads above the lowest range start, then counting
     * back from the end, since index 0 is the highest range. With ranges starting 18600, 18500 and
     * 18400, price 18650 gives (18650 - 18400) / 100 = 2.5, truncated to 2, so 3 - 2 - 1 = 0. A
     * price outside the whole span gives -1.
     */
    private fun getIndexInRange(groupingList: List<Pair<Double, Double>>, spread: Double, callPrice: Double): Int {
        if (groupingList.isEmpty()) {
            return -1
        }
        val minValue = groupingList.last().first
        val maxValue = groupingList.first().second
        
        // The grouping list is ordered from highest to lowest range
        return if (callPrice in minValue..maxValue) {
            groupingList.size - divide(subtract(callPrice, minValue), spread).toInt() - 1
        } else {
            -1
        }
    }
    
    /**
     * Each helper goes through the Double's decimal string, so values such as 0.01 are combined as
     * written rather than as binary approximations; NaN or infinite inputs make the BigDecimal
     * constructor throw.
     */
    private fun add(d1: Double, d2: Double): Double =
        BigDecimal(d1.toString()).add(BigDecimal(d2.toString())).toDouble()
    
    private fun subtract(d1: Double, d2: Double): Double =
        BigDecimal(d1.toString()).subtract(BigDecimal(d2.toString())).toDouble()
    
    private fun multiply(d1: Double, d2: Double): Double =
        BigDecimal(d1.toString()).multiply(BigDecimal(d2.toString())).toDouble()
    
    /**
     * Rounds half up to 10 decimal places and throws ArithmeticException on a zero divisor.
     */
    private fun divide(d1: Double, d2: Double, scale: Int = 10): Double {
        require(scale >= 0) { "The scale must be a positive integer or zero" }
        return BigDecimal(d1.toString()).divide(BigDecimal(d2.toString()), scale, RoundingMode.HALF_UP).toDouble()
    }
    
    /**
     * Gives the lower bound of the range topped by max, for example 18699 + 1 - 100 = 18600, so
     * each range spans spread minus one tick.
     */
    private fun getMin(max: Double, spread: Double, tick: Double): Double = subtract(add(max, tick), spread)
    
    companion object {
        private val testBullList = listOf(
            MarketWarrantCbbcDistributionBarData(minPrice = 18600.0, maxPrice = 18699.0, total = 134.0, isBull = true),
            MarketWarrantCbbcDistributionBarData(minPrice = 18500.0, maxPrice = 18599.0, total = 262.0, isBull = true),
            MarketWarrantCbbcDistributionBarData(minPrice = 18400.0, maxPrice = 18499.0, total = 25.0, isBull = true),
        )
        private val testBearList = listOf(
            MarketWarrantCbbcDistributionBarData(minPrice = 20400.0, maxPrice = 20499.0, total = 443.0, isBull = false),
            MarketWarrantCbbcDistributionBarData(minPrice = 20300.0, maxPrice = 20399.0, total = 322.0, isBull = false),
            MarketWarrantCbbcDistributionBarData(minPrice = 20200.0, maxPrice = 20299.0, total = 237.0, isBull = false),
        )
    }
    
    /**
     * Only these two exact codes count as an index; null and any other code get the non-index tick
     * and bar limit.
     */
    fun isIndex(code: String?): Boolean = code == "HSIS.HSI" || code == "HSIS.CEI"
}
