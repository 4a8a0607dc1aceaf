/*
 * Shows a bottom sheet that explains the company score: a centred title and a start-aligned body
 * text below a divider, with one close button. The dismiss callback, sheet state and coroutine
 * scope are handed straight to CustomBottomSheetDialog, so a caller that needs to drive the sheet
 * passes its own state and scope.
 */
package com.talrotia.app.utrade.feature.quote.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.bottom_sheet_dialog.CustomBottomSheetDialog
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope

/**
 * When no state or scope is given, each one is remembered in this composition, so every call site
 * that passes no arguments gets its own sheet state, and that state lasts across recompositions.
 */
@Composable
fun QuoteCompanyScoreInformationDialog(
    onDismissRequest: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    CustomBottomSheetDialog(
        onDismissRequest,
        state,
        scope,
        buttonTextPositive = SR.strings.popup_menu_default_button_close.invoke(),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            HorizontalDivider()

            Text(
                text = SR.strings.utrade_quote_details_company_info_company_score.invoke(),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )

            // The Column centres its children, so the body text sets align(Start) to sit at the
            // start edge within the padded full width.
            Text(
                text = SR.strings.quote_overview_score_content.invoke(),
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
                modifier = Modifier.align(Alignment.Start)
            )
        }
    }
}
