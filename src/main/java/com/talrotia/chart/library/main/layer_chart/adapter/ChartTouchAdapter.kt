/*
 * Turns raw touch events on a chart into visible-range changes and crosshair updates.
 * doOnTouchEvent is the entry point. It ignores fresh presses outside the plot strip, sends
 * two-finger events to a zoom built from the values first found under each finger, and passes
 * single-finger events to a GestureDetector whose callbacks pan, fling or start a crosshair. A
 * shared TouchState goes to DOWN on each press, then to CROSS on a long press or to ZOOM on a
 * second finger, and returns to IDLE through revokeTouchEvent or on release. Panning and flinging
 * both go through measureRange, which keeps the index range between about -1 and the item count
 * before handing it to the layout manager.
 */
package com.talrotia.chart.library.main.layer_chart.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller

import com.talrotia.chart.library.main.LogUtil
import com.talrotia.chart.library.main.model.ChartLayoutModel
import com.talrotia.chart.library.main.model.MagnetStyle
import com.talrotia.chart.library.main.tools.HorizontalMapper

import java.util.concurrent.atomic.AtomicReference

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Observers get every crosshair update along with the current magnetStyle. When revokeTouchEvent
 * runs without an event, they receive null.
 */
class ChartTouchAdapter(
    context: Context,
    private val dataAdapter: ChartDataAdapterBase<*>,
    private val layoutManager: ChartLayoutManager
) : IObservable<ChartTouchAdapter.ITouchObserver>() {
    /**
     * Set by every event that passes the strip check, and handed to onClickListener on a single
     * tap.
     */
    internal var lastTouchedView: View? = null
    private val logBuilder = LogUtil.Builder(this)

    override val observers = arrayListOf<ITouchObserver>()

    var onClickListener: View.OnClickListener? = null

    private enum class TouchState {
        IDLE,

        /**
         * 以上處於DOWN狀態
         */
        DOWN,

        /**
         * 以上處於CROSS狀態
         */
        CROSS,

        /**
         * 正在處於ZOOM狀態
         */
        ZOOM
    }

    /**
     * An atomic reference is used so that compareAndSet in onLongPress can turn only a press that
     * is still DOWN into a crosshair.
     */
    private val currentState = AtomicReference(TouchState.IDLE)

    private val scroller = OverScroller(context)

    var magnetStyle: MagnetStyle = MagnetStyle.FreeStyle
    private var zoomMapper: HorizontalMapper? = null

    var isTouchable = true
    private var _isZoomable = true
    /**
     * Reads false whenever touch is off, even if zoom was enabled. The setter stores only the zoom
     * flag.
     */
    var isZoomable: Boolean
        get() = _isZoomable && isTouchable
        set(value) {
            _isZoomable = value
        }

    sealed interface CrossInteractionStyle {
        /**
         * The crosshair stays after release and is removed by the next press, through the
         * revokeTouchEvent call in onDown.
         */
        object DisappearOnTouch : CrossInteractionStyle
        //放开后触发
        object DisappearOnRelease : CrossInteractionStyle

        //放开后若等了delayTime内都没有进行touch操作,则消失
        class DisappearOnDelay(val delayTimeInMillis: Long) : CrossInteractionStyle
    }

    /**
     * One instance exists per crosshair. It is created on a long press with a callback that
     * removes the crosshair, started on release, and cancelled by revokeTouchEvent.
     */
    private class CrossInteractionStyleObject(
        private val crossInteractionStyle: CrossInteractionStyle,
        private val callback: (() -> Unit)? = null,
    ) {
        /**
         * Whichever of timer finish or cancel comes first sets this flag, so the other one does
         * nothing.
         */
        var isCancelledOrFinished = false

        private class TouchReleaseDelayCountDownTimer(
            millisInFuture: Long, private val onFinished: (() -> Unit)? = null
        ) : CountDownTimer(millisInFuture, 100) {
            override fun onFinish() {
                onFinished?.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }

        /**
         * Built only for DisappearOnDelay. It is set to null after firing, so its callback runs at
         * most once.
         */
        private var countDownTimer: TouchReleaseDelayCountDownTimer? =
            if (crossInteractionStyle is CrossInteractionStyle.DisappearOnDelay) {
                TouchReleaseDelayCountDownTimer(crossInteractionStyle.delayTimeInMillis) {
                    if (isCancelledOrFinished) return@TouchReleaseDelayCountDownTimer

                    isCancelledOrFinished = true
                    if (countDownTimer != null) {
                        callback?.invoke()
                        countDownTimer = null
                    }
                }
            } else null

        /**
         * DisappearOnDelay starts the countdown and DisappearOnRelease removes the crosshair at
         * once. For DisappearOnTouch this does nothing.
         */
        fun start() {
            if (crossInteractionStyle is CrossInteractionStyle.DisappearOnDelay) {
                countDownTimer?.start()
            } else if (crossInteractionStyle == CrossInteractionStyle.DisappearOnRelease) {
                callback?.invoke()
            }
        }

        /**
         * For the delay style, this stops a pending timer and still runs the callback. The flag is
         * set first, so the revokeTouchEvent that the callback triggers returns at once from its
         * own cancel call. For the other styles, only the flag changes.
         */
        fun cancel() {
            if (isCancelledOrFinished) return
            isCancelledOrFinished = true

            if (crossInteractionStyle is CrossInteractionStyle.DisappearOnDelay) {
                countDownTimer?.let {
                    it.cancel()
                    callback?.invoke()
                    countDownTimer = null
                }
            }
        }
    }

    /**
     * A delay of zero or less falls back to DisappearOnTouch, so DisappearOnDelay(0) is stored as
     * DisappearOnTouch. A new value affects only the next long press, because an existing
     * crosshair object keeps its own style.
     */
    var crossInteractionStyle: CrossInteractionStyle = CrossInteractionStyle.DisappearOnTouch
        set(value) {
            field =
                if (value is CrossInteractionStyle.DisappearOnDelay && value.delayTimeInMillis <= 0L) {
                    CrossInteractionStyle.DisappearOnTouch
                } else {
                    value
                }
        }
    private var crossInteractionStyleObject: CrossInteractionStyleObject? = null

    private val gestureDetector = GestureDetector(context,
        object : MySimpleOnGestureListener() {
            private val gestureLogBuilder = logBuilder.tag("GestureDetector")

            override fun onDown(e: MotionEvent): Boolean {
                // Clears any crosshair left from the previous gesture before this press begins.
                revokeTouchEvent()

                gestureLogBuilder.d("onDown ${currentState.get()}")
                stopFling()
                // Records the data value under the finger, which the pan callbacks measure
                // against.
                registerTouchPivot(e)

                currentState.set(TouchState.DOWN)

                return true
            }

            override fun onLongPress(e: MotionEvent) {
                // Only a press still in DOWN becomes a crosshair, so a press that has switched to
                // ZOOM cannot start one.
                if (currentState.compareAndSet(TouchState.DOWN, TouchState.CROSS)) {
                    crossInteractionStyleObject =
                        CrossInteractionStyleObject(crossInteractionStyle) {
                            revokeTouchEvent()
                        }
                    // Keeps the parent from taking the drag while the crosshair follows the
                    // finger.
                    layoutManager.requestDisallowInterceptTouchEvent(true)
                    gestureLogBuilder.d("onLongPress ${currentState.get()}")
                    handlePressEvent(e)
                }
            }

            override fun onScroll(
                e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
            ): Boolean {
                if (e1 == null) return false
                gestureLogBuilder.d("onScroll ${currentState.get()} ${e1} + ${e2}");

                handleScrollEvent(e2)
                return true
            }

            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
            ): Boolean {
                if (e1 == null) return false
                gestureLogBuilder.d("onFling ${velocityX} ${e1} + ${e2}");

                handleFlingEvent(e2, velocityX)
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Clicks fire only when no crosshair exists and the state is still DOWN. Releasing
                // a long press therefore does not also click.
                if (crossInteractionStyleObject == null && currentState.get() == TouchState.DOWN) {
                    internalOnSingleTap(gestureLogBuilder, lastTouchedView)
                }
                return true
            }
        })


    /**
     * Returns null when touch is off. Returns false for a null event or for an idle press outside
     * the plot strip. Otherwise it returns whether the event was consumed, and every multi-finger
     * event counts as consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun doOnTouchEvent(
        view: View, chartLayoutModel: ChartLayoutModel, event: MotionEvent?
    ): Boolean? {
        if (!isTouchable) return null
        if (event == null) return false

        // The strip lies between the y-axis and the opposite content edge. With a left axis it
        // runs from the axis end to the content right; otherwise it runs from the content left to
        // the axis start.
        val (yAxisStart, yAxisEnd) = if (chartLayoutModel.chartLayoutConfig.isUseLeftYAxis) {
            Pair(
                chartLayoutModel.yAxisEnd, chartLayoutModel.chartContentModel.right
            )
        } else {
            Pair(
                chartLayoutModel.chartContentModel.left, chartLayoutModel.yAxisStart
            )
        }

        val chartViewStartX = yAxisStart.toFloat()
        val chartViewEndX = yAxisEnd.toFloat()
        // The strip is checked only at the start of a gesture, so a finger that began inside keeps
        // control after leaving it.
        if (currentState.get() == TouchState.IDLE) {
            if (event.x < chartViewStartX || event.x > chartViewEndX) {
                return false
            }
        }

        lastTouchedView = view

        if (event.pointerCount > 1) {
            when (event.actionMasked) {
                MotionEvent.ACTION_POINTER_UP -> {
                    // Lifting one of several fingers removes any crosshair.
                    revokeTouchEvent(event)
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    revokeTouchEvent(event)
                    if (isZoomable) {
                        layoutManager.requestDisallowInterceptTouchEvent(true)
                        //多指的话开启缩放Mapper
                        val startX = event.getX(0)
                        val endX = event.getX(1)
                        val mapper = HorizontalMapper()
                        mapper.setValueRange(
                            layoutManager.xMapper.toValue(min(startX, endX)).toDouble(),
                            layoutManager.xMapper.toValue(max(startX, endX)).toDouble()
                        )
                        zoomMapper = mapper

                        currentState.set(TouchState.ZOOM)
                    }
                }
                else -> {
                    val dataListSize =
                        dataAdapter.chartLayerData.chartData?.defaultChartData?.filteredChartData?.size
                    // Zooming needs more than 10 items; smaller data sets keep their range.
                    if (currentState.get() == TouchState.ZOOM && (dataListSize
                            ?: 0) > 10
                    ) {
                        val startX = event.getX(0)
                        val endX = event.getX(1)
                        // Equal x positions would give the mapper an empty pixel range.
                        if (startX == endX) return true
                        zoomMapper?.let {
                            it.setPixelRange(min(startX, endX), max(startX, endX))

                            // The new lower index is never below -1.
                            val minIndex =
                                it.toValue(chartLayoutModel.chartContentModel.left).toDouble()
                                    .coerceAtLeast(-1.0)
                            // The new upper index is at least 10 and at most the item count. For
                            // example, 62 with 50 items becomes 50.
                            val maxIndex =
                                it.toValue(chartLayoutModel.chartContentModel.right).toDouble()
                                    .coerceAtLeast(10.0).let { maxIndex ->
                                        if (dataListSize != null) {
                                            dataListSize.toDouble().coerceIn(10.0, maxIndex)
                                        } else {
                                            maxIndex
                                        }
                                    }

                            // A span under 10 is widened downward from the upper end, so 45 to 50
                            // becomes 40 to 50.
                            setXRange(
                                if ((maxIndex - minIndex) < 10) maxIndex - 10 else minIndex, maxIndex
                            )
                        }
                    }
                }
            }
            return true
        } else {
            return when (event.action) {
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // Runs before the detector sees the release. With DisappearOnRelease the
                    // crosshair is already gone by then, so the state below returns to IDLE.
                    crossInteractionStyleObject?.start()
                    val handled = gestureDetector.onTouchEvent(event)
                    // Without a crosshair the gesture is over, so the next press starts from idle.
                    if (crossInteractionStyleObject == null) currentState.set(TouchState.IDLE)
                    handled
                }
                MotionEvent.ACTION_MOVE -> {
                    // While a crosshair exists, each move sends the finger position to the
                    // observers.
                    if (currentState.get() == TouchState.CROSS) {
                        handlePressEvent(event)

                        logBuilder.e("motion move")
                    }
                    gestureDetector.onTouchEvent(event)
                }
                else -> gestureDetector.onTouchEvent(event)
            }
        }
    }

    /**
     * Does nothing unless a crosshair exists. When one does, it drops the crosshair, clears the
     * pan pivot, sends the event (or null) to the observers, ends any zoom, returns to IDLE and
     * lets the parent intercept again.
     */
    fun revokeTouchEvent(event: MotionEvent? = null) {
        logBuilder.e("revokeTouchEvent $event")
        crossInteractionStyleObject?.let {
            it.cancel()
            crossInteractionStyleObject = null

            resetTouchPivot()
            handlePressEvent(event)

            zoomMapper = null

            currentState.set(TouchState.IDLE)
            layoutManager.requestDisallowInterceptTouchEvent(false)
        }
    }

    internal fun internalOnSingleTap(logBuilder: LogUtil.Builder, view: View?) {
        logBuilder.d("onSingleTapUp ${LogUtil.createTag(view)}")
        onClickListener?.onClick(view)
    }

    interface ITouchObserver : IObserver {
        fun handleTouchEvent(e: MotionEvent?, magnetStyle: MagnetStyle)
    }

    /**
     * Data value under the finger at press time. NaN means there is no pivot, which blocks
     * panning.
     */
    private var lastScrollVX = Double.NaN
    /**
     * Only single-finger events set a pivot.
     */
    private fun registerTouchPivot(e: MotionEvent?) {
        e?.takeIf { it.pointerCount == 1 }?.let {
            lastScrollVX = layoutManager.xMapper.toValue(it.x).toDouble()
        }
    }

    private fun resetTouchPivot() {
        lastScrollVX = Double.NaN
    }

    private fun handlePressEvent(e: MotionEvent?) {
        logBuilder.e("handlePressEvent $e")
        observers.forEach { it.handleTouchEvent(e, magnetStyle) }
    }

    private var lastFlingX: Double = Double.NaN
    private var lastStart: Double = Double.NaN
    private var lastEnd: Double = Double.NaN
    /**
     * The pivot is not moved during a drag. Each move compares the finger's current value with the
     * value at press, and measureRange shifts the range by the difference.
     */
    private fun handleScrollEvent(e: MotionEvent?): Boolean {
        e?.takeIf {
            !lastScrollVX.isNaN() && it.pointerCount == 1
        }?.let {
            layoutManager.requestDisallowInterceptTouchEvent(true)
            measureRange(it.x, lastScrollVX) { start, end ->
                setXRange(start, end)
            }
        }

        return true
    }

    /**
     * Flings only when there are more than 10 items. The scroller runs in pixels within -10000 to
     * 10000, and each step is converted back to data values.
     */
    private fun handleFlingEvent(e: MotionEvent?, xVelocity: Float) {
        if (e == null) return
        val dataListSize =
            dataAdapter.chartLayerData.chartData?.defaultChartData?.filteredChartData?.size?.takeIf { it > 10 }
                ?: return

        stopFling()
        lastFlingX = layoutManager.xMapper.toValue(e.x).toDouble()

        internalFling(
            scroller, e.x, xVelocity, -10000, 10000
        )
        fling()
    }

    /**
     * Each step launches a new main-thread coroutine that calls internalFling, which launches the
     * next. The chain runs until the scroller finishes or stopFling ends it.
     */
    private fun fling() = CoroutineScope(Dispatchers.Main).launch {
        internalFling()
    }

    private fun internalFling() {
        if (scroller.computeScrollOffset()) {
            val maxValue = layoutManager.xMapper.valueRange.maxValue.toDouble()

            // Stops once the visible range reaches the end of the data while moving toward it.
            if (scroller.currX > scroller.finalX && maxValue >= dataAdapter.chartLayerData.chartData?.defaultChartData?.filteredChartData?.size?.toDouble() ?: 0.0) {
                stopFling()
                return
            }

            // Shifts by the distance between the scroller position and the value recorded at the
            // previous step. The range is set only when both ends differ from the last ones.
            measureRange(scroller.currX.toFloat(), lastFlingX) { start, end ->
                if (lastStart != start && lastEnd != end) {
                    logBuilder.tag("fling").d("${start} - $end (${lastStart} - $lastEnd)")
                    setXRange(start, end)
                }
                lastStart = start
                lastEnd = end
            }
            // Read again after the range update, so the next step measures against the new
            // mapping.
            lastFlingX = layoutManager.xMapper.toValue(scroller.currX).toDouble()

            fling()
        }
    }

    /**
     * forceFinished makes the next computeScrollOffset return false, which ends the fling chain.
     */
    internal fun stopFling() {
        logBuilder.tag("stopFling").d("stop")
        scroller.forceFinished(true)
    }

    /**
     * The item count comes from displayTimeList when it is non-empty, otherwise from the filtered
     * data. Nothing moves with 10 items or fewer.
     */
    private fun measureRange(x: Float, lastX: Double, callback: (Double, Double) -> Unit) {
        val range = layoutManager.xMapper.valueRange
        val dataListSize = dataAdapter.chartLayerData.let {
            if (it.displayTimeList.isEmpty()) it.chartData?.defaultChartData?.filteredChartData?.size
                ?: 0
            else it.displayTimeList.size
        }

        if (dataListSize > 10) {
            var offset = (layoutManager.xMapper.toValue(x).toDouble() - lastX)
            // Keeps the shifted range inside -1 and the item count. With range 0 to 20, 100 items
            // and an offset of 3, the new start would be -3. The offset is then cut to 1, which
            // gives -1 to 19.
            offset = if ((range.minValue.toDouble() - offset) < -1) {
                range.minValue.toDouble() + 1
            } else if ((range.maxValue.toDouble() - offset) > dataListSize) {
                (range.maxValue.toDouble() - dataListSize)
            } else {
                offset
            }
            callback(range.minValue.toDouble() - offset, range.maxValue.toDouble() - offset)
        }
    }

    /**
     * Vertical motion is fixed at 0, with no overscroll.
     */
    private fun internalFling(
        overScroller: OverScroller, startX: Float, velocityX: Float, minX: Int, maxX: Int
    ) {
        overScroller.fling(
            startX.toInt(), 0, velocityX.toInt(), 0, minX, maxX, 0, 0, 0, 0
        )
    }

    /**
     * Forwards the range to the layout manager, which both pan and zoom rely on.
     */
    private fun setXRange(start: Double, end: Double) {
        layoutManager.setXRange(start, end)
    }
}
