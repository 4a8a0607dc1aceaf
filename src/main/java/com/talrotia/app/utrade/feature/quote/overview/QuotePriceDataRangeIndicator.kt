/*
 * Renders a price range as a header row of low text, title and high text above a horizontal bar,
 * with a coloured segment and a marker image placed along the bar. QuotePriceDataRangeIndicator
 * decides what to show from PriceRangeData. When low and high are both present and differ, a
 * Mapper turns prices into x pixels across the measured width, and both DrawCandleBar and
 * InternalDrawIndicator use it. Inside the BoxWithConstraints each child stacks from the top, so
 * the candle segment paints over the base bar and the 8 dp top padding drops the marker just below
 * it. When data is missing, a Spacer of the same size takes the marker's place.
 */
package com.talrotia.app.utrade.feature.quote.overview

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.Mapper
import com.talrotia.app.utrade.util.PixelRange
import com.talrotia.app.utrade.util.ValueRange
import com.talrotia.app.utrade.util.formatNumbersByMarket
import com.talrotia.app.utrade.util.invoke
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

@Composable
fun QuotePriceDataRangeIndicator(
    code: StockCode,
    title: String,
    data: PriceRangeData,
    modifier: Modifier = Modifier,
    isPriceUpDownGreenUp: Boolean = true,
) {
    // Both labels are blanked when low equals high, which includes both being null. If only one
    // end is null, that side alone becomes an empty string. Each non-null end is formatted for the
    // stock's market.
    val (lowText, highText) = if (data.low != data.high)
        (data.low?.formatNumbersByMarket(code, true) ?: "") to (data.high?.formatNumbersByMarket(code, true) ?: "")
    else
        "" to ""
    // Read here because LocalContext is only readable during composition, and
    // InternalDrawIndicator needs it to load the marker drawable.
    val context: Context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
    ) {
        InternalHeader(title, lowText, highText)

        BoxWithConstraints(
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
        ) {
            // maxWidth comes from the constraints in Dp. Converting it with this density gives the
            // pixel width that Canvas draw coordinates use.
            val density = LocalDensity.current
            // Drawn first so the candle segment, stacked in the same Box at the same 8 dp height,
            // paints over it.
            DrawBaseBar(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(BAR_HEIGHT),
            )

            val low = data.low
            val high = data.high
            // With either end missing there is no range to place anything on, so only the spacer
            // is shown.
            if (low != null && high != null) {
                if (low == high) {
                    val value = data.value
                    if (value == null)
                        // Uses the same top padding and height as the indicator, so the component
                        // keeps its height whether or not a marker is drawn.
                        Spacer(
                            modifier = Modifier.padding(top = 8.dp).height(INDICATOR_WIDTH),
                        )
                    else {
                        // Equal ends give a price range of zero span, so the marker is centred at
                        // half the width instead of being mapped. No candle segment is drawn in
                        // this case.
                        InternalDrawIndicator(
                            context,
                            with(density) { maxWidth.toPx() } / 2,
                            modifier =
                                Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth()
                                    .height(INDICATOR_WIDTH),
                        )
                    }
                } else {
                    // Pairs the pixel span 0..width with the price span low..high. The segment and
                    // the marker share this one mapper, so both use the same scale.
                    val mapper =
                        Mapper(
                            PixelRange(0f, with(density) { maxWidth.toPx() }),
                            ValueRange(low, high),
                        )
                    DrawCandleBar(
                        low,
                        high,
                        data.side0,
                        data.side1,
                        mapper,
                        modifier = Modifier.fillMaxWidth().height(8.dp),
                        isPriceUpDownGreenUp,
                    )
                    val value = data.value
                    if (value == null)
                        Spacer(
                            modifier = Modifier.padding(top = 8.dp).height(INDICATOR_WIDTH),
                        )
                    else {
                        InternalDrawIndicator(
                            context,
                            mapper.toPixel(value),
                            modifier =
                                Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth()
                                    .height(INDICATOR_WIDTH),
                        )
                    }
                }
            } else
                Spacer(
                    modifier = Modifier.padding(top = 8.dp).height(INDICATOR_WIDTH),
                )
        }
    }
}

@Composable
private fun InternalHeader(
    title: String,
    lowText: String,
    highText: String,
    modifier: Modifier = Modifier,
) {
    // Weights of 1:2:1 give the title half the row and each price label a quarter. The labels get
    // a font size range of 1 to 16 sp in 1 sp steps, while the title is fixed at 16 sp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            AutoWidthText(
                text = lowText,
                fontSizeRange =
                    FontSizeRange(
                        min = 1.sp,
                        max = 16.sp,
                        step = 1.sp,
                    ),
                modifier = Modifier.fillMaxWidth().align (Alignment.Center),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
            )
        }
        Box(
            modifier = Modifier.weight(2f),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().align (Alignment.Center),
                color = SR.colors.text_secondary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            AutoWidthText(
                text = highText,
                fontSizeRange =
                    FontSizeRange(
                        min = 1.sp,
                        max = 16.sp,
                        step = 1.sp,
                    ),
                modifier = Modifier.fillMaxWidth().align (Alignment.Center),
                color = SR.colors.text_primary(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.End,
                lineHeight = 20.sp,
            )
        }
    }
}

@Composable
private fun BoxWithConstraintsScope.DrawBaseBar(
    modifier: Modifier = Modifier,
) {
    val baseColor = colorResource(SR.colors.surface_subheader.resourceId)
    // Fills the whole canvas with the subheader surface colour, forming the track behind the
    // segment.
    Canvas(
        modifier, onDraw = {
            drawRect(baseColor)
        }
    )
}

@Composable
private fun BoxWithConstraintsScope.DrawCandleBar(
    low: Double,
    high: Double,
    side0: Double?,
    side1: Double?,
    mapper: Mapper,
    modifier: Modifier = Modifier,
    isPriceUpDownGreenUp: Boolean = true,
) {
    // Both sides must be non-null for anything to be drawn. Each is clamped into low..high, so
    // with low 100 and high 200 a side of 250 is drawn at 200 and the segment never leaves the
    // bar.
    side0?.coerceIn(low, high)?.let { side0 ->
        side1?.coerceIn(low, high)?.let { side1 ->
            val colorRes = if (side0 < side1) {
                // A rising pair (side0 below side1) takes text_up when the flag is set and
                // text_down otherwise. Equal or falling sides take the opposite, so equal sides
                // get text_down under the default flag.
                if (isPriceUpDownGreenUp) { SR.colors.text_up } else { SR.colors.text_down }
            } else
                if (isPriceUpDownGreenUp) { SR.colors.text_down } else { SR.colors.text_up }
            val color = colorResource(colorRes.resourceId)

            // Sorting first makes pixels.first the lower price, so the rectangle starts from it.
            // For example, sides 150 and 120 become 120 to 150; if those map to 60 and 90 px, the
            // segment starts at 60 and is 30 px wide.
            val pixels = getPixels(sort(side0 to side1), mapper)
            val left = pixels.first
            // abs keeps the width non-negative whatever order the mapper returns the two pixels
            // in.
            val width = abs(pixels.first - pixels.second)

            Canvas(
                modifier = modifier,
                onDraw = {
                    drawRect(color, topLeft = Offset(left, 0f), size = Size(width, size.height))
                },
            )
        }
    }
}

private fun <T> Pair<T, T>.asReversed() = second to first

/**
 * Returns the pair in ascending order; equal values are returned unchanged.
 */
private fun sort(pair: Pair<Double, Double>): Pair<Double, Double> = pair.let { if (it.first > it.second) it.asReversed() else it }

/**
 * Maps both ends with the same mapper and keeps their order.
 */
private fun getPixels(pair: Pair<Double, Double>, mapper: Mapper): Pair<Float, Float> = pair.let { mapper.toPixel(it.first) to mapper.toPixel(it.second) }

@Composable
private fun BoxWithConstraintsScope.InternalDrawIndicator(
    context: Context,
    centerX: Float,
    modifier: Modifier = Modifier,
) {
    // If the drawable cannot be loaded, nothing is emitted, so unlike the Spacer branches no
    // height is reserved.
    val drawable = ContextCompat.getDrawable(context, SR.images.quote_range_indicator.drawableResId)
    if (drawable != null) {
        // The bitmap is INDICATOR_WIDTH wide in pixels and as tall as the triangle height. At
        // density 2 the width is 32 px and the height is sqrt(1024 - 256) ≈ 27.7, truncated to 27.
        // Subtracting half the width from centerX centres the image on it.
        Canvas(
            modifier = modifier,
            onDraw = {
                val width = INDICATOR_WIDTH.toPx()
                // Height of an equilateral triangle whose side is the indicator width
                val height = sqrt(width.pow(2) - (width / 2).pow(2)).toInt()
                val offset = Offset(x = centerX - width / 2, y = 0f)
                drawImage(image = drawable.toBitmap(width.toInt(), height).asImageBitmap(), topLeft = offset)
            },
        )
    }
}

/**
 * Height of the base bar. The candle segment uses the same 8 dp as a literal, and the indicator's
 * 8 dp top padding equals it, which places the marker right under the bar.
 */
private val BAR_HEIGHT = 8.dp
/**
 * Used as the marker bitmap width and as the height reserved for the marker row or its Spacer.
 */
private val INDICATOR_WIDTH = 16.dp

/**
 * The previews share one US StockCode and title and differ only in the PriceRangeData values,
 * which are passed by position.
 */
@Preview
@Composable private fun _P_QuotePriceDataRangeIndicator_green() = UtradeTheme { QuotePriceDataRangeIndicator(code = StockCode("AAPL", StockMarket.US, usIbCode = "82648"), title = "Range", data = PriceRangeData(108.25, 104.94, 180.0, 99.56, 120.0)) }

@Preview
@Composable private fun _P_QuotePriceDataRangeIndicator_red() = UtradeTheme { QuotePriceDataRangeIndicator(code = StockCode("AAPL", StockMarket.US, usIbCode = "82648"), title = "Range", data = PriceRangeData(99.0, 115.0, 180.0, 99.56, 120.0)) }

@Preview
@Composable private fun _P_QuotePriceDataRangeIndicator_same() = UtradeTheme { QuotePriceDataRangeIndicator(code = StockCode("AAPL", StockMarket.US, usIbCode = "82648"), title = "Range", data = PriceRangeData(99.56, 99.56, null, null, null)) }
