/*
 * Provides shared Compose helpers: lifecycle and layout listeners tied to composition, modifiers
 * that are added only on a condition, raw pointer down/up hooks, simple canvas shapes, keyboard
 * height tracking, a press-and-hold repeater, text selection colours and String to TextFieldValue
 * conversion. Listeners are registered inside DisposableEffect and removed in onDispose, so each
 * one lives only while its composable is composed. Lambdas and interaction sources are wrapped in
 * remember, keyed on their inputs, so they are rebuilt only when those inputs change.
 */
package com.talrotia.app.utrade.util

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.talrotia.app.utrade.shared.resource.SR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Adds an observer to the current owner's lifecycle. Because the handler is read through
 * rememberUpdatedState, each event calls the newest onEvent without registering again. The effect
 * restarts only when the owner changes, and onDispose removes the observer from the old lifecycle
 * first.
 */
@Composable
fun OnLifecycleEvent(onEvent: (Lifecycle.Event) -> Unit) {
    val eventHandler = rememberUpdatedState(newValue = onEvent)
    val lifecycleOwner by rememberUpdatedState(newValue = LocalLifecycleOwner.current)

    DisposableEffect(key1 = lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        // The handler is read from the State when each event arrives, not when the observer is
        // created.
        val observer = LifecycleEventObserver { _, event -> eventHandler.value(event) }
        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

/**
 * If condition is false, the receiver is returned unchanged. If it is true, the lambda runs with
 * this receiver and its result is appended with then.
 */
@Composable
inline fun Modifier.conditional(
    condition: Boolean,
    modifier: @Composable Modifier.() -> Modifier,
): Modifier = if (condition) then(modifier(this)) else this

/**
 * Exactly one of the two lambdas runs, and its result is appended with then.
 */
@Composable
inline fun Modifier.conditional(
    condition: Boolean,
    positive: @Composable Modifier.() -> Modifier,
    negative: @Composable Modifier.() -> Modifier,
): Modifier = then(if (condition) positive(this) else negative(this))

/**
 * A null value returns the receiver untouched, so the lambda only ever receives a non-null T.
 */
@Composable
inline fun <T> Modifier.thenIfNotNull(
    value: T?,
    modifier: @Composable Modifier.(T) -> Modifier,
): Modifier = value?.let { then(this.modifier(it)) } ?: this

/**
 * Reads events in the Initial pass, so this modifier sees them before its children do. The
 * IgnoreConsumed checks mean the callbacks fire even when another handler has consumed the change.
 * Nothing here consumes events, so other handlers still get them.
 */
@Composable
fun Modifier.overridePointerInput(onDownEvent: () -> Unit, onUpEvent: () -> Unit): Modifier {
    val eventHandler: suspend PointerInputScope.() -> Unit =
        remember(onDownEvent, onUpEvent) {
            {
                awaitPointerEventScope {
                    while (true) {
                        // Each pointer change is checked on its own, so a second finger down calls
                        // onDownEvent again.
                        awaitPointerEvent(PointerEventPass.Initial).changes.forEach { change ->
                            if (change.changedToDownIgnoreConsumed()) {
                                onDownEvent()
                            }

                            if (change.changedToUpIgnoreConsumed()) {
                                onUpEvent()
                            }
                        }
                    }
                }
            }
        }
    return pointerInput(Unit, eventHandler)
}

/**
 * The circle is filled and centred, with a radius of half the canvas's smaller side, so size is
 * its diameter.
 */
@Composable
fun Circle(
    size: Dp,
    color: Color,
    modifier: Modifier = Modifier,
) = Canvas(
    modifier = modifier.size(size),
    onDraw =
        remember(color) {
            {
                drawCircle(color = color)
            }
        },
)

/**
 * Draws along the top edge of a full-width canvas that is 2dp tall. With the default 8px dash and
 * 8px gap, a 100px-wide line gets dashes at 0–8, 16–24 and so on, ending with a partial dash at
 * 96–100.
 */
@Composable
fun DashedLine(
    color: Color = SR.colors.border_tertiary(),
    dashLength: Float = 8f,
    gapLength: Float = 8f,
) = Canvas(
    modifier = Modifier
        .fillMaxWidth()
        .height(2.dp),
    onDraw =
        remember(color, dashLength, gapLength) {
            {
                drawLine(
                    color = color,
                    start = Offset.Zero,
                    end = Offset(size.width, 0f),
                    strokeWidth = 4f,
                    pathEffect =
                        PathEffect.dashPathEffect(
                            intervals = floatArrayOf(dashLength, gapLength),
                        ),
                )
            }
        },
)

/**
 * Spans the first to the last visible index. For example, items 3 through 9 on screen give 3..9.
 * When nothing is visible, lastOrNull falls back to 0.
 */
fun LazyListState.rangeOfDisplayedItems() =
    IntRange(firstVisibleItemIndex, layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0)

/**
 * Recomputes on every global layout pass and returns a State in pixels, so readers recompose when
 * it changes.
 */
@Composable
fun rememberKeyboardHeight(): State<Int> {
    // Stays 0 until the first layout pass reports a value.
    val result = remember { mutableStateOf(0) }
    val rootView = LocalView.current

    DisposableEffect(rootView) {
        val observer = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.rootView.height

            // Calculate the max height of the view that is hidden by the keyboard
            // (including any system window at the bottom of the screen)
            val keyboardHeight = screenHeight - rect.bottom

            // An overlap of 15% or less of the root height counts as no keyboard. For example,
            // with a height of 2000, a visible bottom of 1200 gives 800, which is above 300, so
            // the result is 800. A visible bottom of 1900 gives 100, which is not above 300, so
            // the result is 0.
            result.value = (if (keyboardHeight > screenHeight * (15.0 / 100)) {
                // If the keyboard is visible
                keyboardHeight
            } else {
                // If the keyboard is hidden, set keyboard height to 0
                0
            })
        }

        rootView.viewTreeObserver.addOnGlobalLayoutListener(observer)

        onDispose {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(observer)
        }
    }

    return result
}

/**
 * Tells a tap from a hold. A release or cancel before delayBeforeRapidFiring calls onSingleFire
 * once. A longer hold calls onRapidFire every rapidFireDelay until release. With the defaults,
 * holding for 1000ms fires at 300, 380 and onward up to 940, which is 9 calls, and gives no single
 * fire.
 */
@Composable
fun rapidFireInteractionSource(
    onSingleFire: () -> Unit,
    onRapidFire: () -> Unit,
    delayBeforeRapidFiring: Long = 300,
    rapidFireDelay: Long = 80,
): MutableInteractionSource {
    // Keyed on the callbacks and timings, so changing any of them creates a new source, and the
    // effect below restarts its collection for that source.
    val interactionSource = remember(
        onSingleFire,
        onRapidFire,
        delayBeforeRapidFiring,
        rapidFireDelay,
    ) { MutableInteractionSource() }

    val rapidFireAction: suspend CoroutineScope.() -> Unit =
        remember(
            interactionSource,
            onSingleFire,
            delayBeforeRapidFiring,
            onRapidFire,
            rapidFireDelay,
        ) {
            {
                // This state is local to one collection run and starts fresh whenever the effect
                // restarts.
                var rapidFireJob: Job? = null
                var isRapidFiring = false

                interactionSource.interactions
                    .collect { interaction ->
                        when (interaction) {
                            is PressInteraction.Press -> {
                                // Launched inside the effect's scope, so leaving composition also
                                // cancels the repeat loop.
                                rapidFireJob = launch {
                                    delay(delayBeforeRapidFiring)
                                    isRapidFiring = true

                                    while (true) {
                                        onRapidFire()
                                        delay(rapidFireDelay)
                                    }
                                }
                            }

                            is PressInteraction.Release,
                            is PressInteraction.Cancel,
                            -> {
                                // A press that never reached rapid firing counts as a single fire,
                                // and so does a cancelled short press.
                                if (!isRapidFiring) {
                                    onSingleFire()
                                }

                                // Cancelling stops the loop. Resetting the flag readies the next
                                // press.
                                rapidFireJob?.cancel()
                                isRapidFiring = false
                            }
                        }
                    }
            }
        }

    // Here rapidFireAction is the effect body, and both values serve as keys.
    LaunchedEffect(interactionSource, rapidFireAction)

    return interactionSource
}

/**
 * The handle uses the colour at full strength, and the selection highlight uses the same colour at
 * alpha, which is 0.4 by default.
 */
@Composable
fun CompositionLocalTextSelectionColor(
    color: Color,
    alpha: Float = 0.4f,
    content: @Composable () -> Unit,
) = CompositionLocalProvider(
    value =
        LocalTextSelectionColors provides
            TextSelectionColors(
                handleColor = color,
                backgroundColor = color.copy(alpha = alpha),
            ),
    content = { content() },
)

/**
 * By default the caret sits at the start, with nothing selected.
 */
fun String.toTextFieldValue(
    textRange: TextRange = TextRange.Zero,
): TextFieldValue = TextFieldValue(text = this, selection = textRange)

/**
 * For "abc", CARET_AT_THE_END places a collapsed caret at 3, and SELECT_ALL selects 0 through 3.
 */
fun String.toTextFieldValue(textSelection: TextSelection) =
    TextFieldValue(
        text = this,
        selection =
            when (textSelection) {
                TextSelection.CARET_AT_THE_START -> TextRange.Zero

                TextSelection.CARET_AT_THE_END -> TextRange(length)

                TextSelection.SELECT_ALL -> TextRange(0, length)
            },
    )

@Preview
@Composable
fun _P_DashedLine() {
    // The padding comes before the background, so only the inner 80dp is painted white.
    Box(
        modifier = Modifier.size(100.dp).padding(10.dp).background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        DashedLine(
            color = SR.colors.border_tertiary(),
        )
    }
}

@Preview
@Composable
fun _P_RapidFireInteractionSource() {
    // The Button's onClick is empty, so only the interaction source callbacks write to the log.
    Button(
        onClick = {},
        modifier = Modifier.size(300.dp),
        interactionSource =
            rapidFireInteractionSource(
                onSingleFire = {
                    AndroidLogger.log("onSingleFire", "rapidFireInteractionSource")
                },
                onRapidFire = {
                    AndroidLogger.log("onRapidFire", "rapidFireInteractionSource")
                },
                delayBeforeRapidFiring = 300,
                rapidFireDelay = 80,
            ),
        content = {},
    )
}
