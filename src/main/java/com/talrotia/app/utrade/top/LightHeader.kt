/*
 * Draws a 56 dp gray bar holding a back arrow and a start-aligned title, then up to two optional
 * trailing buttons for refresh and share. The caller's lambdas go straight to the buttons as click
 * handlers, and a null lambda leaves its button out. The two previews show the share button on one
 * header of each pair.
 */
package com.talrotia.app.utrade.top

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.R
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * A non-null navigationIcon becomes the click handler of the share icon button, not of the back
 * arrow; onBackClick always drives the back arrow.
 */
@Composable
fun LightHeader(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    navigationIcon: (() -> Unit)? = null,
    titleString: String,
    onRefresh: (() -> Unit)? = null,
) {
    // The caller's modifier comes first in the chain, so anything it sets sits outside the gray
    // background, full width, 56 dp height and 16 dp horizontal padding.
    Row(
        modifier = modifier
            .background(
                color = SR.colors.accent_brand_gray.invoke(),
            )
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f makes this inner row take all space left over by the trailing buttons, which
        // pushes those buttons to the right edge even when the title is short.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button is held to 22 dp, the same size as both trailing buttons, so the
            // icons line up.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.size(22.dp),
                content = { DefaultIcon(painterResource(R.drawable.rr_common_left_arrow)) },
            )

            Text(
                text = titleString,
                modifier = Modifier.padding(start = 16.dp),
                fontWeight = FontWeight.SemiBold,
                color = SR.colors.text_primary.invoke(),
                fontSize = 18.sp,
                textAlign = TextAlign.Start,
                lineHeight = 22.sp,
            )
        }

        // onRefresh, when given, draws a refresh button at the end of the bar.
        if (onRefresh != null) {
            // Refresh is drawn before share, so when both are given share sits at the far end of
            // the bar.
            IconButton(
                onClick = onRefresh,
                modifier = Modifier.size(22.dp),
                content = { DefaultIcon(SR.images.loop_right_line.imageVector(), Modifier.fillMaxSize(), tint = SR.colors.icon_default()) },
            )
        }

        if (navigationIcon != null) {
            // The share drawable is fixed here; callers can change only what a click does, not the
            // icon.
            IconButton(
                onClick = navigationIcon,
                modifier = Modifier.size(22.dp),
                content = { DefaultIcon(painterResource(R.drawable.rr_common_share)) },
            )
        }
    }
}

/**
 * Stacks a header with a share button over one without it; neither gets a refresh button.
 */
@Composable
@AndroidUIPreview
private fun _P_LightHeader() {
    val mainTitle = "Tokyo Stock Exchnage"
    val subTitle = "7203"
    UtradeTheme {
        Column {
            LightHeader(
                onBackClick = { },
                navigationIcon = { },
                titleString = mainTitle,
            )
            LightHeader(
                onBackClick = { },
                titleString = subTitle,
            )
        }
    }
}

/**
 * Same two titles with the share button moved to the second, shorter title.
 */
@Composable
@AndroidUIPreview
private fun _P_LightHeader2() {
    val mainTitle = "Tokyo Stock Exchnage"
    val subTitle = "7203"
    UtradeTheme {
        Column {
            LightHeader(
                onBackClick = { },
                titleString = mainTitle,
            )
            LightHeader(
                onBackClick = { },
                navigationIcon = { },
                titleString = subTitle,
            )
        }
    }
}
