package com.talrotia.chart.library

import android.app.Application
import com.talrotia.chart.library.data.InternalChartData
import com.talrotia.chart.library.data.config.ti.model.data.BBTiData
import com.talrotia.chart.library.data.config.ti.model.data.DMITiData
import com.talrotia.chart.library.data.config.ti.model.data.EMATiData
import com.talrotia.chart.library.data.config.ti.model.data.KDJTiData
import com.talrotia.chart.library.data.config.ti.model.data.MACDTiData
import com.talrotia.chart.library.data.config.ti.model.data.OBVTiData
import com.talrotia.chart.library.data.config.ti.model.data.ROCTiData
import com.talrotia.chart.library.data.config.ti.model.data.RSITiData
import com.talrotia.chart.library.data.config.ti.model.data.SARTiData
import com.talrotia.chart.library.data.config.ti.model.data.SMATiData
import com.talrotia.chart.library.data.config.ti.model.data.STCFastTiData
import com.talrotia.chart.library.data.config.ti.model.data.STCSlowTiData
import com.talrotia.chart.library.data.config.ti.model.data.VOLTiData
import com.talrotia.chart.library.data.config.ti.model.data.WILLPRTiData
import com.talrotia.chart.library.data.config.ti.model.data.WMATiData
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.options.states.BBState
import com.talrotia.chart.library.data.config.ti.options.states.DMIState
import com.talrotia.chart.library.data.config.ti.options.states.EMAState
import com.talrotia.chart.library.data.config.ti.options.states.KDJState
import com.talrotia.chart.library.data.config.ti.options.states.MACDState
import com.talrotia.chart.library.data.config.ti.options.states.OBVState
import com.talrotia.chart.library.data.config.ti.options.states.ROCState
import com.talrotia.chart.library.data.config.ti.options.states.RSIState
import com.talrotia.chart.library.data.config.ti.options.states.SARState
import com.talrotia.chart.library.data.config.ti.options.states.SMAState
import com.talrotia.chart.library.data.config.ti.options.states.STCFastState
import com.talrotia.chart.library.data.config.ti.options.states.STCSlowState
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.data.config.ti.options.states.VOLState
import com.talrotia.chart.library.data.config.ti.options.states.WMAState
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState
import com.talrotia.chart.library.main.layer_chart.adapter.ChartDataAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.sqrt

/**
 * Each indicator family computed the way a chart gets it: the states go to the data adapter, the
 * candles follow, and the layer data works the indicator lines out on refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TechnicalIndicatorTest {
    private val nan = Double.NaN

    private fun indicators(closes: DoubleArray, vararg states: State): InternalChartData {
        val adapter = ChartDataAdapter()
        adapter.setTiStates(states.toList())
        adapter.setData(candles(closes), isResetRange = true)
        return adapter.chartLayerData.chartData!!.defaultChartData!!.filteredChartData!!
    }

    private fun assertLine(expected: DoubleArray, line: TiLine?) =
        assertArrayEquals(expected, line!!.values.toDoubleArray(), 1e-9)

    @Test
    fun movingAveragesWeighTheirWindow() {
        val sma = SMAState(isActive = true, timePeriod1 = 3, isShowLine2 = false, isShowLine3 = false, isShowLine4 = false)
        val ema = EMAState(isActive = true, timePeriod1 = 3, isShowLine2 = false, isShowLine3 = false, isShowLine4 = false)
        val wma = WMAState(isActive = true, timePeriod1 = 3, isShowLine2 = false, isShowLine3 = false, isShowLine4 = false)
        val data = indicators(CLOSES, sma, ema, wma)

        val c = CLOSES
        assertLine(DoubleArray(12) { if (it < 2) nan else (c[it - 2] + c[it - 1] + c[it]) / 3 }, (data.getTiData(sma) as SMATiData).line1)
        // EMA starts at the first close and moves half way (2 / (3 + 1)) towards each new close.
        val expectedEma = DoubleArray(12).also { e -> c.indices.forEach { e[it] = if (it == 0) c[0] else e[it - 1] + (c[it] - e[it - 1]) / 2 } }
        assertLine(expectedEma, (data.getTiData(ema) as EMATiData).line1)
        assertLine(DoubleArray(12) { if (it < 2) nan else (c[it - 2] + 2 * c[it - 1] + 3 * c[it]) / 6 }, (data.getTiData(wma) as WMATiData).line1)
        // A hidden period gets no line.
        assertNull((data.getTiData(sma) as SMATiData).line2)
    }

    @Test
    fun bollingerBandsLieTwoDeviationsAroundTheMean() {
        val bb = BBState(isActive = true, timePeriod = 3, standardDeviation = 2.0)
        val data = indicators(CLOSES, bb).getTiData(bb) as BBTiData

        // The typical price (high + low + 2·close) / 4 is the close itself for bars of close ± 1.
        val mean = DoubleArray(12) { if (it < 2) nan else CLOSES.slice(it - 2..it).average() }
        val deviation = DoubleArray(12) { i -> if (i < 2) nan else sqrt(CLOSES.slice(i - 2..i).sumOf { (it - mean[i]) * (it - mean[i]) } / 3) }
        assertLine(mean, data.middleLine)
        assertLine(DoubleArray(12) { mean[it] + 2 * deviation[it] }, data.upperLine)
        assertLine(DoubleArray(12) { mean[it] - 2 * deviation[it] }, data.lowerLine)
    }

    @Test
    fun parabolicSarTrailsTheRiseAndFlipsOnTheBreak() {
        val sar = SARState(isActive = true)
        val line = (indicators(doubleArrayOf(10.0, 11.0, 12.0, 13.0, 14.0, 15.0, 8.0), sar).getTiData(sar) as SARTiData).sarLine

        // Long from the second bar: it starts at the lowest low, speeds up by 0.02 on each new high
        // and never passes the two previous lows; the drop to 7 turns it short at the highest high.
        assertLine(doubleArrayOf(9.0, 9.0, 9.0, 9.16, 9.4504, 9.894368, 16.0), line)
    }

    @Test
    fun oscillatorsPlaceTheCloseInItsRecentRange() {
        val rsi = RSIState(isActive = true, timePeriod = 3, isShowSMA = false)
        val kdj = KDJState(isActive = true, rsvDay = 3, kDay = 3, dDay = 3)
        val fast = STCFastState(isActive = true, timePeriodK = 3, timePeriodD = 3)
        val slow = STCSlowState(isActive = true, timePeriodK = 3, timePeriodD = 3)
        val willPR = WillPRState(isActive = true, timePeriod = 3, isShowSMA = false)
        val roc = ROCState(isActive = true, timePeriod = 3)
        val data = indicators(CLOSES, rsi, kdj, fast, slow, willPR, roc)

        // RSI: gains 2 and losses 1 over bars 1..3, then Wilder-smoothed with the +2 of bar 4.
        val rsiLine = (data.getTiData(rsi) as RSITiData).rsiLine!!.values
        assertEquals(200.0 / 3, rsiLine[3], 1e-9)
        assertEquals(250.0 / 3, rsiLine[4], 1e-9)
        // Bar 2 closes at 12 in the range 9..13: RSV 75, K and D start from 50.
        val kdjData = data.getTiData(kdj) as KDJTiData
        val k = (2 * 50 + 75.0) / 3
        val d = (2 * 50 + k) / 3
        assertEquals(k, kdjData.kLine!!.values[2], 1e-9)
        assertEquals(d, kdjData.dLine!!.values[2], 1e-9)
        assertEquals(3 * k - 2 * d, kdjData.jLine!!.values[2], 1e-9)
        // Fast %K is the RSV (75, then 11 in 10..13 is 33.3); %D its 3-bar EMA; slow %D smooths again.
        val fastData = data.getTiData(fast) as STCFastTiData
        assertEquals(75.0, fastData.kLine!!.values[2], 1e-9)
        assertEquals(100.0 / 3, fastData.kLine!!.values[3], 1e-9)
        assertEquals(75 + (100.0 / 3 - 75) / 2, fastData.dLine!!.values[3], 1e-9)
        val slowData = data.getTiData(slow) as STCSlowTiData
        assertEquals(fastData.dLine!!.values[3], slowData.kLine!!.values[3], 1e-9)
        assertEquals(75 + (fastData.dLine!!.values[3] - 75) / 2, slowData.dLine!!.values[3], 1e-9)
        // Williams %R: 12 sits a quarter below the high of 9..13.
        assertEquals(-25.0, (data.getTiData(willPR) as WILLPRTiData).willLine!!.values[2], 1e-9)
        // ROC: 11 against 10 three bars earlier.
        assertEquals(10.0, (data.getTiData(roc) as ROCTiData).rocLine!!.values[3], 1e-9)
    }

    @Test
    fun trendIndicatorsCompareFastWithSlowAndUpWithDown() {
        val macd = MACDState(isActive = true, timePeriod1 = 2, timePeriod2 = 3, diff = 2)
        val dmi = DMIState(isActive = true, timePeriod = 3)
        val data = indicators(CLOSES, macd, dmi)

        // MACD: EMA(2) minus EMA(3) of the closes, its EMA(2) signal, and their difference.
        val macdData = data.getTiData(macd) as MACDTiData
        val fast = doubleArrayOf(10.0, 10.0 + 2.0 / 3, 10.0 + 2.0 / 3 + (12 - 10.0 - 2.0 / 3) * 2 / 3)
        val slowEma = doubleArrayOf(10.0, 10.5, 11.25)
        val line = DoubleArray(3) { if (it == 0) nan else fast[it] - slowEma[it] }
        val signal = line[1] + (line[2] - line[1]) * 2 / 3
        assertArrayEquals(line, macdData.macdLine1!!.values.take(3).toDoubleArray(), 1e-9)
        assertEquals(signal, macdData.macdLine2!!.values[2], 1e-9)
        assertEquals(line[2] - signal, macdData.diffLine!!.values[2], 1e-9)
        // DMI over bars 1..3: true ranges 2, 2, 2; up moves 1, 1, 0; down moves 0, 0, 1.
        val dmiData = data.getTiData(dmi) as DMITiData
        assertEquals(100.0 / 3, dmiData.positiveDiLine!!.values[3], 1e-9)
        assertEquals(100.0 / 6, dmiData.negativeDiLine!!.values[3], 1e-9)
        assertNull(dmiData.adxrLine)

        // Twelve bars are fewer than the default DMI period of 14: no DMI, but MACD still comes.
        val short = indicators(CLOSES, DMIState(isActive = true), macd)
        assertNull(short.getTiData(DMIState(isActive = true)))
        assertEquals(line[2], (short.getTiData(macd) as MACDTiData).macdLine1!!.values[2], 1e-9)
    }

    @Test
    fun volumeIndicatorsAddUpTheTradedShares() {
        val vol = VOLState(isActive = true, timePeriodSMA = 3)
        val obv = OBVState(isActive = true)
        val data = indicators(CLOSES, vol, obv)

        val volData = data.getTiData(vol) as VOLTiData
        assertLine(DoubleArray(12) { 100.0 * (it + 1) }, volData.volLine)
        assertEquals(200.0, volData.smaLine!!.values[2], 1e-9)
        // OBV adds the volume of up bars and takes off that of down bars (bars 3, 6 and 9).
        assertLine(doubleArrayOf(0.0, 200.0, 500.0, 100.0, 600.0, 1200.0, 500.0, 1300.0, 2200.0, 1200.0, 2300.0, 3500.0), (data.getTiData(obv) as OBVTiData).obvLine)
    }
}
