/*
 * Shows an IPO's four key dates as a row of labelled columns, with a progress line drawn behind
 * them. IpoTimeLine lays out four equal-width TimeLineLabel columns and passes the current
 * IpoStage to drawTimeLine through drawBehind, which paints the line at the row's vertical middle.
 * Each column takes a quarter of the width, so its centre lines up with one of the four stage
 * markers. The Spacer in each column leaves a gap where the line runs between the label and the
 * date.
 */
package com.talrotia.app.utrade.feature.ipo

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.feature.ipo.IpoListingEntry.IpoStage
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun IpoTimeLine(
    applicationStart: String,
    applicationEnd: String,
    resultAnnouncement: String,
    listingDate: String,
    ipoStage: IpoStage,
    modifier: Modifier = Modifier
) {
    // drawBehind paints before the children, so the text stays on top of the line, and each redraw
    // uses the ipoStage captured here.
    Row(
        modifier
            .background(SR.colors.surface_primary())
            .drawBehind { drawTimeLine(this, ipoStage) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The order matters, because each column has to sit under the marker drawn at the matching
        // eighth of the width.
        TimeLineLabel(SR.strings.ipo_subStart(), applicationStart, Modifier.weight(1f))
        TimeLineLabel(SR.strings.ipo_subEnd(), applicationEnd, Modifier.weight(1f))
        TimeLineLabel(
            SR.strings.ipo_result_ann(), resultAnnouncement,
            Modifier.weight(1f)
        )
        TimeLineLabel(SR.strings.ipo_listing(), listingDate, Modifier.weight(1f))
    }
}

@Composable
private fun TimeLineLabel(label: String, value: String, modifier: Modifier = Modifier) {
    Column(
        modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both texts share one style and are limited to a single line with an ellipsis, so the
        // column height stays the same and the line's middle y falls inside the 10dp spacer.
        Text(
            text = label,
            modifier = Modifier.padding(5.dp),
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Spacer(Modifier.height(10.dp))

        Text(
            text = value,
            modifier = Modifier.padding(5.dp),
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            letterSpacing = (-0.4).sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

// Draws the progress line across the row; stage markers sit at 1/8, 3/8, 5/8 and 7/8 of the width.
private fun drawTimeLine(
    scope: DrawScope,
    ipoStage: IpoStage,
    activeColorBrush: Brush = SolidColor(Color(AndroidColor.parseColor("#62889E"))),
    inactiveColorBrush: Brush = SolidColor(Color(AndroidColor.parseColor("#E7E7E7")))
) {
    // One eighth is half a column, so the marker centres fall at the odd multiples 1, 3, 5 and 7
    // of lineX.
    val lineX = scope.size.width / 8
    val y = scope.size.height / 2

    // ON_ stages put the cursor on their own marker, and BEFORE_ stages put it halfway between two
    // markers. For example, a width of 800 gives lineX 100, so BEFORE_RESULT_ANNOUNCEMENT ends the
    // active segment at 400, between the markers at 300 and 500. This when has no else branch, so
    // any new IpoStage value needs a branch here.
    val cursorX = when (ipoStage) {
        // Both start stages stop at the first marker, which leaves the active segment with zero
        // length.
        IpoStage.BEFORE_APPLICATION_START, IpoStage.ON_APPLICATION_START -> 1 * lineX
        IpoStage.BEFORE_APPLICATION_END -> 2 * lineX
        IpoStage.ON_APPLICATION_END -> 3 * lineX
        IpoStage.BEFORE_RESULT_ANNOUNCEMENT -> 4 * lineX
        IpoStage.ON_RESULT_ANNOUNCEMENT -> 5 * lineX
        IpoStage.BEFORE_LISTING -> 6 * lineX
        IpoStage.ON_LISTING -> 7 * lineX
    }
    val endX = 7 * lineX

    // active line
    scope.drawLine(
        activeColorBrush,
        Offset(x = lineX, y = y),
        Offset(x = cursorX, y = y),
        strokeWidth = 4.0f,
    )
    // inactive line
    scope.drawLine(
        inactiveColorBrush,
        Offset(x = cursorX, y = y),
        Offset(x = endX, y = y),
        strokeWidth = 4.0f,
    )

    // The circles are drawn after the lines so they cover the segment ends. Each marker uses the
    // active brush when isOnOrBefore returns true for its stage against ipoStage. The radius and
    // stroke width are raw pixels, not dp.
    scope.drawCircle(
        if (IpoStage.ON_APPLICATION_START.isOnOrBefore(ipoStage)) activeColorBrush else inactiveColorBrush,
        radius = 16f,
        center = Offset(x = lineX, y = y)
    )
    scope.drawCircle(
        if (IpoStage.ON_APPLICATION_END.isOnOrBefore(ipoStage)) activeColorBrush else inactiveColorBrush,
        radius = 16f,
        center = Offset(x = 3 * lineX, y = y)
    )
    scope.drawCircle(
        if (IpoStage.ON_RESULT_ANNOUNCEMENT.isOnOrBefore(ipoStage)) activeColorBrush else inactiveColorBrush,
        radius = 16f,
        center = Offset(x = 5 * lineX, y = y)
    )
    scope.drawCircle(
        if (IpoStage.ON_LISTING.isOnOrBefore(ipoStage)) activeColorBrush else inactiveColorBrush,
        radius = 16f,
        center = Offset(x = endX, y = y)
    )
}
