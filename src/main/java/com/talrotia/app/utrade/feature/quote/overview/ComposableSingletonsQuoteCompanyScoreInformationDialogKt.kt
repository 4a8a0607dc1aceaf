/*
 * Holds one composable lambda that lays out the body of a company score information dialog. It
 * shows a header row with an information icon and a bold title, then a divider, then the
 * explanatory text. The lambda is typed as a ColumnScope extension, so it can only be invoked
 * inside a column scope. It still wraps its content in its own padded Column.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

internal object ComposableSingletonsQuoteCompanyScoreInformationDialogKt {
    /**
     * Padding is set on start, end and bottom only. With no top padding, the content sits directly
     * under whatever the caller places above it.
     */
    @JvmField
    var lambda1: @Composable ColumnScope.() -> Unit = {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Row(
                Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title is read once and used twice: as the icon's content description and as
                // the visible heading. Screen readers and the header therefore announce the same
                // text.
                val title = SR.strings.home_portfolio_balance_information_title()
                // Color.Unspecified as the tint leaves the vector's own colors untouched instead
                // of recoloring it.
                Icon(
                    SR.images.information_line.imageVector(),
                    title,
                    Modifier.size(20.dp),
                    Color.Unspecified
                )
                // The 8 dp start padding separates the title from the 20 dp icon. The 4 dp top and
                // bottom padding, with a 20 sp line height, sets the header row's height.
                Text(
                    title,
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp, bottom = 4.dp),
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp
                )
            }
            // A 1 dp line in the primary border color, placed 8 dp below the header row.
            HorizontalDivider(
                Modifier.padding(top = 8.dp),
                1.dp,
                SR.colors.border_primary()
            )
            // Uses the same 16 sp size and 20 sp line height as the title but normal weight. It
            // sits 16 dp below the divider.
            Text(
                SR.strings.quote_overview_company_score_content.invoke(),
                modifier = Modifier.padding(top = 16.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp,
                color = SR.colors.text_primary()
            )
        }
    }
}
