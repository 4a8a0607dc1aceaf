/*
 * Draws a chart from four layer views (scrolling indicator, highlight, bar and TI info) and a
 * plain FrameLayout container, and registers itself as an observer of a ChartDataAdapter whose
 * chartLayerData all layers read. Touch handling checks the scrolling arrows first. Pressing an
 * arrow starts a repeating timer that moves the chart one step per tick until release, cancel, or
 * a stop signal from the move callback. Other touches go to the touch adapter or the click gesture
 * detector. Streaming refreshes keep the x range on the newest data if it was already showing the
 * end. Subclasses decide how TI layers are built and arranged.
 */
package com.talrotia.chart.library.main.layer_chart.chart_view

import android.content.Context
import android.graphics.PointF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import com.talrotia.chart.library.data.OriginalChartValues
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.main.layer_chart.ChartLayerData
import com.talrotia.chart.library.main.layer_chart.Layers
import com.talrotia.chart.library.main.layer_chart.adapter.ChartDataAdapter
import com.talrotia.chart.library.main.layer_chart.adapter.ChartTouchAdapter
import com.talrotia.chart.library.main.layer_chart.layers.HighlightLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ScrollingIndicatorLayerView
import com.talrotia.chart.library.main.layer_chart.layers.data_layer.BarLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.TiInfoLayerView
import com.talrotia.chart.library.main.style.ChartStyle

/**
 * ChartView base class with scrolling indicator, highlight, bar and TI info layers.
 *
 * Extends [LayerChartViewBase].
 */
abstract class SingleLayerChartViewBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LayerChartViewBase<ChartDataAdapter>(context, attrs, defStyleAttr), ChartTouchAdapter.ITouchObserver {

    /**
     * The setter unregisters this view from the old adapter before registering with the new one,
     * so it never stays subscribed to an adapter it no longer uses. The x-range refresh is posted
     * to the view's message queue rather than run inside the setter.
     */
    override var chartDataAdapter: ChartDataAdapter = ChartDataAdapter()
        set(chartDataAdapter) {
            field.remove(this)
            chartDataAdapter.add(this)
            field = chartDataAdapter
            post { chartLayoutManager.refreshXRange() }
        }

    /**
     * Read through the adapter on every access, so swapping the adapter swaps the data, including
     * its chartStyle, for all layers at once.
     */
    override val chartLayerData: ChartLayerData
        get() = chartDataAdapter.chartLayerData

    internal val scrollingIndicatorLayer: ScrollingIndicatorLayerView

    internal val highlightLayer: HighlightLayerView

    internal val barLayer: BarLayerView

    internal val tiLayerContainer: FrameLayout

    internal val tiInfoLayer: TiInfoLayerView

    /**
     * Non-null only while an arrow repeat-scroll is running; set back to null on release, on
     * cancel, or when a move reports it should stop.
     */
    private var timer: RepeatTimer? = null

    /**
     * Each of the four layer views gets this view as its chartLayerInfoRetriever; tiLayerContainer
     * gets none.
     */
    init {
        scrollingIndicatorLayer = ScrollingIndicatorLayerView(context).apply {
            this.chartLayerInfoRetriever = this@SingleLayerChartViewBase
        }
        highlightLayer = HighlightLayerView(context).apply {
            this.chartLayerInfoRetriever = this@SingleLayerChartViewBase
        }
        barLayer = BarLayerView(context).apply {
            this.chartLayerInfoRetriever = this@SingleLayerChartViewBase
        }
        tiLayerContainer = FrameLayout(context)
        tiInfoLayer = TiInfoLayerView(context).apply {
            this.chartLayerInfoRetriever = this@SingleLayerChartViewBase
        }
    }

    fun setDrawScrollingIndicator(isDrawScrollingIndicator: Boolean) =
        scrollingIndicatorLayer.setDrawScrollingIndicator(isDrawScrollingIndicator)

    /**
     * The style is stored on the shared layer data first, then each layer from getAllLayers
     * re-reads it.
     */
    override fun updateStyle(chartStyle: ChartStyle?) {
        this.chartLayerData.chartStyle = chartStyle
        getAllLayers().forEach { it.refreshChartStyle(chartStyle) }
    }

    /**
     * Only layers mapped to Layers.Highlight that are actual HighlightLayerView instances are
     * refreshed.
     */
    override fun refreshHighlightValue() {
        mapLayers(Layers.Highlight).filterIsInstance(HighlightLayerView::class.java)
            .forEach { it.refreshData(chartDataAdapter.chartLayerData) }
    }

    /**
     * Refresh chart data, realtime data always at the latest position.
     */
    override fun refreshChartData(isStreamingUpdate: Boolean, isStopFling: Boolean) {
        super.refreshChartData(isStreamingUpdate, isStopFling)
        if (isStreamingUpdate) {
            chartLayerData.chartData?.defaultChartData?.filteredChartData?.let { data ->
                if (data.size > 0) {
                    if (chartLayerData.displayTimeList.isEmpty()) {
                        val len = data.size.toDouble()
                        // Follows new data only when the visible window already ends at the last
                        // point. For example, with 100 points and a maxValue of 99.5, the check
                        // gives 99 - 99.5 = -0.5, which is inside the range. With diff 30 the
                        // window becomes 70 to 100, keeping its width.
                        if ((len - 1) - xMapper.valueRange.maxValue.toDouble() in (-1.0..0.0))
                            setXRange(len - xMapper.valueRange.diff, len)
                    }
                }
            }
        }
    }


    override fun onCrossValueChanged(pos: Int, xPos: Long?, value: OriginalChartValues?) {
        // The TI info layer gets the new index before the base class handles the change.
        tiInfoLayer.setIndex(pos)
        super.onCrossValueChanged(pos, xPos, value)
    }

    /**
     * Callback of touch event.
     *
     * @return true if a scrolling arrow is touched, otherwise the return value of [ChartTouchAdapter.doOnTouchEvent]
     * if it is not null, or else [GestureDetector.onTouchEvent].
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean = internalTouchEvent(event)

    /**
     * Only ACTION_DOWN produces a point to test against the arrows, so arrow hits are checked only
     * at the start of a gesture. ACTION_UP and ACTION_CANCEL stop any running repeat.
     */
    protected fun internalTouchEvent(event: MotionEvent?): Boolean {
        val log = logBuilder.tag("onTouchEvent")
        val down = when (event?.action) {
            MotionEvent.ACTION_DOWN -> PointF(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                timer?.cancel()
                timer = null
                log.d("RepeatTimer cancelled")
                null
            }
            else -> null
        }
        val leftTouched =
            down?.let { scrollingIndicatorLayer.isInsideLeftArrow(chartLayoutModel, chartMapper, it) }
                ?: false
        val rightTouched =
            down?.let { scrollingIndicatorLayer.isInsideRightArrow(chartLayoutModel, chartMapper, it) }
                ?: false
        // A null event also returns true and starts a timer with neither arrow flag set. Any
        // earlier timer is cancelled first, so at most one repeat runs at a time.
        return if (leftTouched || rightTouched || event == null) {
            timer?.cancel()
            timer = object : RepeatTimer() {
                override fun onTick(millisUntilFinished: Long) {
                    fun callback(
                        oldValue: Double,
                        newValue: Double,
                        shouldContinue: Boolean
                    ) {
                        // When a move reports that it should not continue, the repeat stops and
                        // the timer reference is cleared.
                        if (shouldContinue) {
                            log.d("scrollingIndicatorClicked: ${if (leftTouched) "left"
                            else if (rightTouched) "right"
                            else "null"}, $oldValue to $newValue")
                        } else {
                            timer?.cancel()
                            timer = null
                        }
                    }
                    // Each tick clears any cross event before moving the chart one step in the
                    // direction of the touched arrow.
                    cancelCrossEvent()
                    if (leftTouched) moveChartBackward(1, ::callback)
                    else if (rightTouched) moveChartForward(1, ::callback)
                }

                override fun onFinish() {
                    // super.onFinish() restarts the countdown, so this override must keep calling
                    // it for the repeat to continue.
                    super.onFinish()
                    log.d("RepeatTimer finished and restarted")
                }
            }.apply { start() }
            true
        } else {
            // Uses the touch adapter's result. If there is no adapter or it returns null, the
            // click gesture detector decides.
            chartTouchAdapter?.doOnTouchEvent(this, chartLayoutModel, event)
                ?: onClickGestureDetector.onTouchEvent(event)
        }
    }

    override fun removeAdapters() {
        // Unregisters from the data adapter before the base class removes its own adapters.
        chartDataAdapter.remove(this)
        super.removeAdapters()
    }

    protected abstract fun arrangeTiLayers()

    protected abstract fun getTiStates(): List<State>?

    protected abstract fun generateTiLayers(states: List<State>)

    /**
     * Counts down 5000 ms with a tick every 100 ms. Because onFinish calls start again, the ticks
     * keep coming until cancel is called.
     */
    private abstract class RepeatTimer : CountDownTimer(5000L, 100L) {
        override fun onFinish() {
            start()
        }
    }
}
