/*
 * Implements MainHeaderState with a back button, a centred column of two single-line texts and an
 * empty action slot that subclasses such as FullChartHeaderState override. Each slot is a
 * composable lambda stored once per instance, so the header draws the same content for as long as
 * the state object lives.
 */
package com.talrotia.app.utrade.top

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * A back arrow and two centred lines: a title (a stock or IPO name) over a subtitle (its code).
 * Open so headers can add actions.
 */
open class Level2DoubleLinedHeaderState(
    private val titleString: String,
    private val subtitleString: String,
    private val onBackClick: () -> Unit,
) : MainHeaderState {

    override val navigationIcon: @Composable (() -> Unit) = {
        IconButton(onClick = onBackClick) {
            DefaultIcon(SR.images.arrow_left_s_line.imageVector())
        }
    }

    /**
     * The caller's modifier positions and sizes the column; the column itself only centres its
     * children horizontally.
     */
    override val content: @Composable (Modifier) -> Unit = { modifier ->
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = titleString,
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The subtitle sets no overflow, so unlike the title it is clipped rather than
            // ellipsised when it is too long.
            Text(
                text = subtitleString,
                color = SR.colors.text_secondary(),
                fontSize = 12.sp,
                lineHeight = 16.sp,
                maxLines = 1,
            )
        }
    }

    override val actions: @Composable (RowScope.() -> Unit) = {}
}
