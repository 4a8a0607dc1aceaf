package com.talrotia.app.utrade.feature.chart

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.talrotia.app.utrade.AppHost
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.chart.library.data.ChartDataContainer
import com.talrotia.chart.library.main.layer_chart.chart_view.LayerChartView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The full chart (jobs.md section 5) from the app's start: log in, open a quote, tap its full-chart button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class ChartJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun login(): AppHost {
        AppHost.stubs
        val host = AppHost(compose).launch()
        host.type("demo", "Username")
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
        val host = chart()
        assertTrue(host.screen(), host.isShown("Open:") && host.isShown("387.000") && host.isShown("388.600"))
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
        assertTrue(host.screen(), host.isShown("Open:"))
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

    /** The small charts of the quote's overview and of the order form draw the stock's candles from the stubs. */
    @Test
    fun smallChartsOfTheQuoteAndTheOrderFormHoldTheStocksCandles() {
        val host = login()
        host.tap("Tencent")
        fun charts(v: View): List<LayerChartView> = (v as? LayerChartView)?.let { listOf(it) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { charts(g.getChildAt(it)) } }.orEmpty()
        fun candles() = charts(host.activity.window.decorView).single().let { chart ->
            var data: ChartDataContainer? = null
            chart.chartDataAdapter.updateData { data = it; it to false }
            data?.code to (data?.defaultChartData?.chartData?.size ?: 0)
        }
        assertTrue(candles().toString(), candles().let { (code, size) -> code == "700" && size > 20 })
        host.tap("Buy")
        host.tap(host.text(SR.strings.trade_place_order_chart_title))
        assertTrue(candles().toString(), candles().let { (code, size) -> code == "700" && size > 20 })
    }
}
