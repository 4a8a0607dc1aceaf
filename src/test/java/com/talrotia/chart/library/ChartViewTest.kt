/*
 * Robolectric tests that build chart views the app's way and check what comes back: the y-axis
 * grid for each shape, the bar a long press selects, which taps count as clicks, sub-chart axes
 * per indicator, highlight bands and futures premiums. Each test uses the instance's one
 * ChartLayoutManager and ChartDataAdapter, and JUnit makes a new instance per test, so both start
 * fresh. Views are laid out 1000 px wide. Listeners, indicator states and display times are wired
 * first. setData with isResetRange = true comes after, and the assertions read the results
 * straight away with no further calls.
 */
package com.talrotia.chart.library

import android.app.Application
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewConfiguration
import androidx.test.core.app.ApplicationProvider
import com.talrotia.chart.library.data.ChartDataKey
import com.talrotia.chart.library.data.OriginalChartValues
import com.talrotia.chart.library.data.config.DisplayTime
import com.talrotia.chart.library.data.config.Interval
import com.talrotia.chart.library.data.config.Shape
import com.talrotia.chart.library.data.config.TimeZoneType
import com.talrotia.chart.library.data.config.ti.options.states.RSIState
import com.talrotia.chart.library.data.config.ti.options.states.VOLState
import com.talrotia.chart.library.main.layer_chart.adapter.ChartDataAdapter
import com.talrotia.chart.library.main.layer_chart.adapter.ChartLayoutManager
import com.talrotia.chart.library.main.layer_chart.adapter.ChartTouchAdapter
import com.talrotia.chart.library.main.layer_chart.adapter.FutureChartDataAdapter
import com.talrotia.chart.library.main.layer_chart.chart_view.ChartCrossValueSelectedListener
import com.talrotia.chart.library.main.layer_chart.chart_view.LayerChartView
import com.talrotia.chart.library.main.layer_chart.chart_view.LayerChartViewBase
import com.talrotia.chart.library.main.layer_chart.chart_view.LayerTiChartView
import com.talrotia.chart.library.main.model.ChartLayoutConfig
import com.talrotia.chart.library.main.model.DailyValue
import com.talrotia.chart.library.main.model.HighlightValue
import com.talrotia.chart.library.main.model.MagnetStyle
import com.talrotia.chart.library.main.model.Section
import com.talrotia.chart.library.main.model.SpecificPeriodValue
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/** Charts built the way the app builds them, fed the test candles, and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChartViewTest {
    /**
     * Robolectric's application, used as the Context of every view and touch adapter here.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Shared by every chart and touch adapter a test builds; its xMapper holds the visible x range
     * and turns bar indices into pixels.
     */
    private val manager = ChartLayoutManager()
    /**
     * A test's main chart and sub chart both read from this one adapter, so data set once reaches
     * both.
     */
    private val adapter = ChartDataAdapter()

    /**
     * Measures with EXACTLY specs and lays the view out at 0,0, so it is 1000 px wide and height
     * tall without a parent; the tap positions below depend on that width.
     */
    private fun <V : View> V.laidOut(height: Int = 600): V = apply {
        measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(0, 0, 1000, height)
    }

    /**
     * Main chart showing barsShown bars at a time; with five bars and twelve candles the window is
     * bars 7..11. With touch left null no touch adapter is set, for tests that never tap.
     */
    private fun mainChart(barsShown: Int, touch: ChartTouchAdapter? = null) = LayerChartView(context).apply {
        setChartLayoutConfig(ChartLayoutConfig.Builder().setDefaultDisplayBarSize(barsShown).build())
        chartLayoutManager = manager
        chartDataAdapter = adapter
        chartTouchAdapter = touch
    }.laidOut()

    /**
     * Formatted y-axis labels of either chart kind; each entry carries the value, its text and
     * whether a grid line is drawn.
     */
    private fun values(chart: LayerChartViewBase<*>) = chart.chartLayoutModel.yAxisValueContainer.formattedYAxisValues

    @Test
    fun eachShapeScalesTheAxisToWhatItDraws() {
        val chart = mainChart(barsShown = 5)
        adapter.setData(candles(), isResetRange = true)

        // The window shows the last five bars (7..11: closes 15, 16, 15, 17, 18).
        assertEquals(6.5, manager.xMapper.valueRange.minValue, 0.0)
        // Worked: the first shown bar is index 7, and the left end sits half a bar before it at
        // 6.5; the right end sits at 12.
        assertEquals(12.0, manager.xMapper.valueRange.maxValue, 0.0)
        // Candles and bars span the lows and highs; lines and areas only the closes. The grid splits
        // the span into five rows of whole cents.
        val candleGrid = doubleArrayOf(14.0, 15.0, 16.0, 17.0, 18.0, 19.0)
        // Worked: closes 15..18 span 3, so each of the five rows is 0.6; lows and highs one either
        // side of the close span 14..19, rows of 1.
        val closeGrid = doubleArrayOf(15.0, 15.6, 16.2, 16.8, 17.4, 18.0)
        mapOf(Shape.CANDLE_STICK to candleGrid, Shape.BAR to candleGrid, Shape.LINE to closeGrid, Shape.AREA to closeGrid)
            .forEach { (shape, grid) ->
                chart.setShape(shape)
                // setShape alone makes the next range and label read follow the new shape; no data
                // is set again between shapes.
                val range = chart.configValueRange()
                assertEquals(shape.name, grid.first(), range.minValue, 1e-9)
                assertEquals(shape.name, grid.last(), range.maxValue, 1e-9)
                // The shape name is the assertion message, so a failure names the shape that
                // broke.
                assertArrayEquals(shape.name, grid, values(chart).map { it.value }.toDoubleArray(), 1e-9)
            }
    }

    @Test
    fun longPressPicksTheBarUnderTheFingerAndReleaseLetsItGo() {
        val picked = mutableListOf<Pair<Int, OriginalChartValues?>>()
        // The check sits inside the listener, so a callback for any other code or interval fails
        // the test at once; the fifth argument is ignored.
        manager.chartCrossValueSelectedListener = ChartCrossValueSelectedListener { code, interval, index, value, _ ->
            assertEquals("00700" to Interval.DAY, code to interval)
            picked.add(index to value)
        }
        val touch = ChartTouchAdapter(context, adapter, manager).apply {
            // BarSnapping puts the cross on whole bars, and DisappearOnRelease drops it on
            // ACTION_UP, which the release check below depends on.
            magnetStyle = MagnetStyle.SnappingStyle.BarSnapping()
            crossInteractionStyle = ChartTouchAdapter.CrossInteractionStyle.DisappearOnRelease
        }
        val chart = mainChart(barsShown = 20, touch = touch)
        val data = candles()
        adapter.setData(data, isResetRange = true)

        // Pixel of bar 5 on the current mapping; the finger lands there at y 300, half way down
        // the 600 px view.
        val x = manager.xMapper.toPixel(5)
        val down = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 300f, 0))
        // The long press is a delayed callback, so the main looper is run 100 ms past the timeout
        // to make it fire before the check.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS)
        // Bars of the default chart data; the listener must get the very bar at index 5 of this
        // list.
        val bars = data.defaultChartData!!.chartData!!
        assertEquals(5 to bars.getData(5), picked.last())

        // The up keeps the gesture's down time and the same point, so only the release differs
        // from the press.
        chart.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 300f, 0))
        // Without a cross the listener hears index -1 and gets the latest bar back.
        assertEquals(-1 to bars.lastData, picked.last())
    }

    @Test
    fun aTapOnTheYAxisAfterATapOnTheChartIsNotTheCharts() {
        var clicks = 0
        // Counts the clicks the touch adapter reports for the chart.
        val touch = ChartTouchAdapter(context, adapter, manager).apply { onClickListener = View.OnClickListener { clicks++ } }
        val chart = mainChart(barsShown = 20, touch = touch)
        adapter.setData(candles(), isResetRange = true)
        // Down and up 50 ms apart at one point, well inside the long-press timeout, so each is a
        // plain tap.
        fun tap(x: Float) {
            val down = SystemClock.uptimeMillis()
            chart.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 300f, 0))
            chart.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, 300f, 0))
        }

        // The plot ends where the right y axis starts, at 880 of 1000 px.
        tap(500f)
        // Worked: the tap at 500 counts, making clicks 1; the tap at 950 lands on the axis and
        // adds none, though it follows a chart tap at once.
        tap(950f)
        assertEquals(1, clicks)
    }

    @Test
    fun subChartAxisFollowsItsIndicator() {
        // This main chart is not kept; it is built on the same manager and adapter before the sub
        // chart and the data.
        mainChart(barsShown = 5)
        val rsi = RSIState(isActive = true, timePeriod = 3)
        val vol = VOLState(isActive = true, timePeriodSMA = 3)
        // States go in before the data, so the indicator lines are worked out when the candles
        // arrive.
        adapter.setTiStates(listOf(rsi, vol))
        val sub = LayerTiChartView(context).apply {
            chartLayoutManager = manager
            chartDataAdapter = adapter
        }.laidOut(height = 300)
        adapter.setData(candles(), isResetRange = true)

        // RSI keeps its 0..100 scale with the 70, 50 and 30 marks; grid lines only at the ends.
        sub.state = rsi
        // Assigning state is enough for the axis to switch; the labels are read straight after.
        assertEquals(listOf(100.0 to true, 70.0 to false, 50.0 to false, 30.0 to false, 0.0 to true),
            values(sub).map { it.value to it.isDrawGridLine })
        // Volume counts up from zero and reads in thousands.
        sub.state = vol
        // Worked: the last bar traded 100 · 12 = 1200, the top label, written 1.200K; below it
        // only 0.
        assertEquals(listOf("1.200K", "0"), values(sub).map { it.text })
    }

    @Test
    fun highlightBandsCoverTheirSessionAndPeriod() {
        // clear() zeroes seconds and milliseconds first, so 9:30 and every bar time after it fall
        // on whole quarter hours of the default chart time zone.
        val open = TimeZoneType.default.calendar.apply { clear(); set(2024, 0, 2, 9, 30) }.timeInMillis
        val quarter = 15 * 60_000L
        // Twelve bars closing 10..21; bar i starts at 9:30 plus i quarters, so bar 2 starts at
        // 10:00 and bar 6 at 11:00.
        adapter.setData(candles(DoubleArray(12) { 10.0 + it }, Interval.MIN_15, quarter, open), isResetRange = true)

        // The 10:00-11:00 session and the 10:00-10:45 period of a day of quarter-hour bars from 9:30.
        adapter.setHighlightValue(HighlightValue(
            LinkedList(listOf(SpecificPeriodValue(open + 2 * quarter, open + 5 * quarter, Color.RED))),
            LinkedList(listOf(DailyValue(Section(1000, 1100), Color.BLUE))),
            Interval.MIN_15,
        ))
        // Start and end of each band are bar positions, not times; flatten joins the bands of all
        // containers.
        val bands = adapter.chartLayerData.highlightContainers.flatten().map { Triple(it.start, it.end, it.highlightColor) }
        // Worked: the session 10:00-11:00 runs from bar 2 to bar 6, and the period from open + 2
        // quarters to open + 5 quarters runs from bar 2 to bar 5. A set is compared, so band order
        // is not checked.
        assertEquals(setOf(Triple(2f, 6f, Color.BLUE), Triple(2f, 5f, Color.RED)), bands.toSet())
    }

    @Test
    fun futurePremiumIsTheFutureAboveItsIndex() {
        val futures = FutureChartDataAdapter()
        val fiveMinutes = 5 * 60_000L
        // Four five-minute future bars closing 100, 102, 101, 105.
        val data = candles(doubleArrayOf(100.0, 102.0, 101.0, 105.0), Interval.MIN_5, fiveMinutes)
        // The index under KEY_INDEX has one bar fewer, closing 99, 100, 103.
        data.addData(ChartDataKey.KEY_INDEX, candles(doubleArrayOf(99.0, 100.0, 103.0), Interval.MIN_5, fiveMinutes).defaultChartData!!.chartData)
        // Six display slots from FIRST_BAR, two more than the future bars, which gives the two
        // trailing zeros.
        futures.setDisplayTimeList(List(6) { DisplayTime(FIRST_BAR + it * fiveMinutes) })
        futures.setPreviousClose(98.0)
        // Worked for the day session: 100 - 99 = 1, 102 - 100 = 2, 101 - 103 = -2, and 105 - 103 =
        // 2 against the last index close.
        futures.setData(data, isResetRange = true)

        // Future less index; the last index close stands in where the index has no bar; no premium
        // after the last future bar.
        assertEquals(listOf(1.0, 2.0, -2.0, 2.0, 0.0, 0.0), futures.chartLayerData.futurePremiumValues)
        // In the night session the premium is taken against the previous close.
        futures.setNightMarketChart(true)
        // Worked: 100 - 98 = 2, 102 - 98 = 4, 101 - 98 = 3, 105 - 98 = 7; the night flag alone
        // recomputes the premium, with no second setData.
        assertEquals(listOf(2.0, 4.0, 3.0, 7.0, 0.0, 0.0), futures.chartLayerData.futurePremiumValues)
    }
}
