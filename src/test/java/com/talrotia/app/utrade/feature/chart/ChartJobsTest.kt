package com.talrotia.app.utrade.feature.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.delayedTicksSince
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.data.config.Interval
import com.talrotia.chart.library.main.layer_chart.chart_view.LayerChartView
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.market.MarketData
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/** The full chart (jobs.md section 5) from the app's start: log in, open a quote, tap its full-chart button. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class ChartJobsTest {
    // Composition coroutines resume on the main thread, as on a phone: under the rule's default
    // dispatcher the chart's state takes each value the moment it is emitted.
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private fun login(user: String = "demo"): AppHost {
        AppHost.stubs
        val host = AppHost(compose).launch()
        host.type(user, "Username")
        host.type("Passw0rd", "Password")
        host.tap("Log in")
        return host
    }

    private fun chart(): AppHost {
        val host = login()
        host.tap("Tencent")
        host.tap("full chart")
        // The chart locks the screen to landscape: the phone turns and the window gets the new configuration.
        RuntimeEnvironment.setQualifiers("+land")
        host.activity.window.decorView.dispatchConfigurationChanged(host.app.resources.configuration)
        host.settle()
        return host
    }

    private fun AppHost.screen() = texts().joinToString("\n")

    private fun AppHost.text(res: dev.icerock.moko.resources.StringResource) = res.getString(app)

    /** Taps the first icon (a clickable node with no text) on [text]'s row, right of it. */
    private fun AppHost.tapIconRightOf(text: String) {
        val anchor = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().last().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction())
        val found = buttons.fetchSemanticsNodes().withIndex().filter { (_, node) ->
            val b = node.boundsInRoot
            SemanticsProperties.Text !in node.config && !b.isEmpty && b.center.y in anchor.top..anchor.bottom && b.left >= anchor.right
        }.minBy { it.value.boundsInRoot.left }
        buttons[found.index].performClick()
        settle()
    }

    @Test
    fun fullChartShowsTheStubsPricesAndChangesInterval() {
        val since = MarketData.tickAt(System.currentTimeMillis())
        val host = chart()
        // Today's candle: its open is the day's first price, its high the highest so far (it rises with the minute).
        fun after(label: String) = host.texts().let { it[it.indexOf(label) + 1] }
        val price = DecimalFormat("#,##0.000")
        val days = delayedTicksSince(since).map { MarketData.get().quote("00700", it) }
        assertTrue(host.screen(), days.any { listOf(it.open, it.high).map(price::format) == listOf(after("Open:"), after("High:")) })
        host.tap(host.text(SR.strings.chart_interval_day))
        host.tap(host.text(SR.strings.chart_interval_minute_5))
        assertTrue(host.screen(), host.isShown(host.text(SR.strings.chart_interval_minute_5)))
    }

    @Test
    fun chartSettingsOfferShapesAndIndicatorsAndSaveBackToTheChart() {
        val host = chart()
        host.tapIconRightOf(host.text(SR.strings.chart_interval_day))
        assertTrue(host.screen(), host.isShown(host.text(SR.strings.chart_setting_shape)) && host.isShown(host.text(SR.strings.chart_setting_ti_sma)))
        host.tap(host.text(SR.strings.chart_setting_line_style_line))
        host.tap("Save")
        // Saving writes the settings before it goes back: on a loaded machine the screen may stand still meanwhile.
        repeat(10) { if (!host.isShown("Open:")) host.settle() }
        assertTrue(host.screen(), host.isShown("Open:"))
    }

    /**
     * Setup edits an indicator's parameters: the SMA's first period, typed and saved, is the one the chart's SMA legend
     * draws. The host measures the Setup dialog's wrap-content window at the preferred dialog width, then at full
     * width, on every layout; its period fields fill that width, so their text layouts differ between the two passes
     * and Compose never idles while it is open (fixed-width fields idle): it is driven through its semantics actions
     * with a bounded number of frames.
     */
    @Test
    fun indicatorSetupChangesThePeriodTheChartsLegendDraws() {
        val host = chart()
        // The texts the chart views draw (the legend is painted on their canvas, not a Compose text).
        fun legends(): List<String> {
            val drawn = mutableListOf<String>()
            fun draw(v: View): Unit = if (v is LayerChartView) v.draw(object : Canvas() {
                override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
            }) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { draw(g.getChildAt(it)) } } ?: Unit
            draw(host.activity.window.decorView)
            return drawn.filter { "-SMA: " in it }
        }
        assertTrue(legends().toString(), legends().any { it.startsWith("10-SMA: ") })
        host.tapIconRightOf(host.text(SR.strings.chart_interval_day))
        fun frames() = repeat(30) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); compose.mainClock.advanceTimeBy(16) }
        compose.onAllNodes(hasText(host.text(SR.strings.chart_setting_setup))).onLast().performClick()
        frames()
        // The dialog's nodes: the top window's Compose root, read without waiting for idle.
        fun dialog(): List<SemanticsNode> {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
            fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            return root(windows.last() as View)!!.semanticsOwner.unmergedRootSemanticsNode.all()
        }
        val field = dialog().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "10" }.config
        field[SemanticsActions.RequestFocus].action!!()
        frames()
        field[SemanticsActions.SetText].action!!(AnnotatedString("15"))
        frames()
        field[SemanticsActions.OnImeAction].action!!()
        frames()
        val nodes = dialog()
        val save = nodes.filter { SemanticsActions.OnClick in it.config }.first { node ->
            nodes.any { it.parent?.id == node.id && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Save" } == true }
        }
        save.config[SemanticsActions.OnClick].action!!()
        frames()
        host.tap("Save")
        // The chart draws its legend once it has loaded the candles again.
        repeat(10) { if (legends().isEmpty()) host.settle() }
        assertTrue(legends().toString(), legends().any { it.startsWith("15-SMA: ") } && legends().none { it.startsWith("10-SMA: ") })
    }

    /** The header's search (top right) hands the chosen stock back to the chart, which loads it. */
    @Test
    fun chartSearchChangesTheStock() {
        val host = chart()
        val nodes = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val b = nodes.fetchSemanticsNodes().map { it.boundsInRoot }
        nodes[b.indices.filter { b[it].top < b.minOf { r -> r.top } + 20f }.maxBy { b[it].left }].performClick()
        host.settle()
        host.type("9988", "Stock code or name")
        host.tap("Alibaba")
        assertTrue(host.screen(), host.isShown("09988") && host.isShown("Open:") && !host.isShown("00700"))
    }

    /** The chart the screen shows, and its data. */
    private fun AppHost.shownChart(): Pair<LayerChartView, ChartDataContainer?> {
        fun charts(v: View): List<LayerChartView> = (v as? LayerChartView)?.let { listOf(it) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { charts(g.getChildAt(it)) } }.orEmpty()
        return charts(activity.window.decorView).single().let { chart ->
            var data: ChartDataContainer? = null
            chart.chartDataAdapter.updateData { data = it; it to false }
            chart to data
        }
    }

    /** The code and the number of candles of the chart the screen shows. */
    private fun AppHost.candles(): Pair<String?, Int> =
        shownChart().second.let { data -> data?.code to (data?.defaultChartData?.chartData?.size ?: 0) }

    /** The interval of the shown chart's candles, and whether its x axis takes in the last candle and its y axis every candle in view. */
    private fun AppHost.lastCandleShown(): Pair<Interval?, Boolean> {
        val (chart, data) = shownChart()
        val bars = data?.defaultChartData?.chartData?.chartDataMap?.values?.toList().orEmpty()
        val x = chart.chartMapper.xMapper.valueRange
        // The y axis's range runs from its top (the highest price) down.
        val y = chart.chartMapper.yMapper.valueRange
        val inView = bars.indices.filter { it >= x.minValue.toDouble() && it <= x.maxValue.toDouble() }
        return data?.interval to (bars.lastIndex in inView && inView.all { bars[it].low >= y.maxValue.toDouble() && bars[it].high <= y.minValue.toDouble() })
    }

    /** The small charts of the quote's overview (on each interval picked) and of the order form draw the stock's candles from the stubs. */
    @Test
    fun smallChartsOfTheQuoteAndTheOrderFormHoldTheStocksCandles() {
        val host = login()
        host.tap("Tencent")
        assertTrue(host.candles().toString(), host.candles().let { (code, size) -> code == "700" && size > 20 })
        // A picked interval's chart ends at its latest candle, inside its own price range, as the day chart does.
        host.tap(host.text(SR.strings.chart_interval_day))
        host.tap(host.text(SR.strings.chart_interval_week))
        assertEquals(Interval.WEEK to true, host.lastCandleShown())
        host.tap(host.text(SR.strings.chart_interval_week))
        host.tap(host.text(SR.strings.chart_interval_month))
        assertEquals(Interval.MONTH to true, host.lastCandleShown())
        host.tap(host.text(SR.strings.chart_interval_month))
        host.tap(host.text(SR.strings.chart_interval_minute_5))
        assertEquals(Interval.MIN_5 to true, host.lastCandleShown())
        host.tap("Buy")
        host.tap(host.text(SR.strings.trade_place_order_chart_title))
        assertTrue(host.candles().toString(), host.candles().let { (code, size) -> code == "700" && size > 20 })
    }

    /** The streaming account's overview chart comes from the streaming server, which gets the code as the app asks ("700"). */
    @Test
    fun streamAccountsChartHoldsTheStreamedCandles() {
        val host = login("stream")
        host.tap("00700")
        // The streamed candles come after the page has settled once.
        repeat(10) { if (runCatching { host.candles().second }.getOrDefault(0) == 0) host.settle() }
        assertTrue(host.candles().toString(), host.candles().let { (code, size) -> code == "700" && size > 20 })
    }
}
