/*
 * Shows an information bottom sheet for the portfolio balance with a fixed header and a
 * caller-supplied title and message. The caller passes text already resolved as plain strings. The
 * content is handed to CustomBottomSheetDialog along with the dismiss callback, sheet state,
 * coroutine scope and a close label for the negative button. Inside it, an icon-and-heading row, a
 * divider and the title sit above a scrollable column that holds only the message.
 */
package com.talrotia.app.utrade.feature.home.compose.portfolio_balance

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.bottom_sheet_dialog.CustomBottomSheetDialog
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope

/**
 * The state defaults to skipPartiallyExpanded = true, so the sheet has no half-open stop. Title
 * and message have no defaults yet follow defaulted parameters, so callers pass them by name or
 * supply every argument in order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PortfolioBalanceInformationDialog(
    onDismissRequest: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    scope: CoroutineScope = rememberCoroutineScope(),
    title: String,
    message: String,
) {
    // The negative button label is the shared close text, resolved through the imported invoke
    // helper.
    CustomBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        state = state,
        scope = scope,
        buttonTextNegative = SR.strings.popup_menu_default_button_close(),
    ) {
        // There is no top padding here. The 16.dp inset on the start, end and bottom frames the
        // whole body inside the sheet.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The heading string is read once and used both as the visible heading and as the
                // icon's content description.
                val informationTitle = SR.strings.home_portfolio_balance_information_title()

                // Color.Unspecified applies no tint, so the vector keeps its own colours at 20.dp.
                Icon(
                    imageVector = SR.images.information_line.imageVector(),
                    contentDescription = informationTitle,
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified
                )

                Text(
                    text = informationTitle,
                    modifier = Modifier.padding(
                        start = 8.dp,
                        top = 4.dp,
                        bottom = 4.dp
                    ),
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                )
            }

            // The divider separates the fixed header from the caller's content, with 8.dp above
            // it.
            HorizontalDivider(
                modifier = Modifier.padding(top = 8.dp),
                color = SR.colors.border_primary(),
                thickness = 1.dp,
            )

            // The title stays outside the scrolling column, so it remains visible while a long
            // message scrolls.
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = title,
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp,
            )

            // Only this column scrolls. Its scroll position is remembered across recompositions of
            // this composable.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
            ) {
                // The message uses the same size and line height as the title, and only its normal
                // weight sets it apart.
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = message,
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                )
            }
        }
    }
}
