package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
@Suppress("FunctionName")
private fun InternalFilterItem(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    // Background comes before clickable, so the press indication draws over the fill. The fixed
    // 24dp height also bounds the tap area.
    Box(
        modifier = modifier
            .background(color = Color(("#${if (selected) "DEE6EB" else "F9F9F9"}").toColorInt()))
            .height(24.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // One line with ellipsis keeps long labels from growing the 24dp box.
        Text(
            text = text,
            color = if (selected) {
                Color("#142647".toColorInt())
            } else {
                SR.colors.text_primary()
            },
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style
        )
    }
}

@Composable
@Suppress("FunctionName")
private fun InternalFilterInputRow(
    onFocusChange: (Boolean) -> Unit,
    onFirstChange: (Double) -> Unit,
    onSecondChange: (Double) -> Unit,
    first: Double?,
    second: Double?,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both fields report to the same onFocusChange, so the caller cannot tell which one gained
        // or lost focus.
        InternalInputField(
            onFocusChange,
            onFirstChange,
            first,
            focusManager,
            modifier = Modifier.weight(.3f)
        )

        Text(
            "-",
            color = SR.colors.text_primary(),
            lineHeight = 22.sp,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = style
        )

        InternalInputField(
            onFocusChange,
            onSecondChange,
            second,
            focusManager,
            modifier = Modifier.weight(.3f),
        )

        // The fields and this spacer all have weight .3f, so each gets an equal third of the width
        // left after the dash and the three 8dp gaps. In a 300dp row with a 10dp dash, each gets
        // (300 - 24 - 10) / 3 ≈ 88.7dp.
        Spacer(
            modifier = Modifier.weight(.3f)
        )
    }
}
