/*
 * Shows a modal bottom sheet that lists message topics and passes the one the user taps to a
 * callback. The shared SimpleSelectionBottomSheetDialog handles the sheet, dismissal and row
 * selection. This file supplies the items, fixed row sizing and the text drawn in each row.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.notification

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialogDefaults
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialog
import com.talrotia.app.utrade.firebase.TalroTiaMessageTopic
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope

/**
 * The default sheet state skips the partially expanded position, so the sheet opens fully
 * expanded. The default scope is tied to this composition, and the default list is every topic in
 * TalroTiaMessageTopic.availableTypes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugNotificationDialog(
    onDismissRequest: () -> Unit,
    onDebugNotificationTypeSelected: (TalroTiaMessageTopic) -> Unit,
    state: SheetState = rememberModalBottomSheetState(true),
    scope: CoroutineScope = rememberCoroutineScope(),
    list: List<TalroTiaMessageTopic> = TalroTiaMessageTopic.availableTypes,
) {
    // Copies the ambient text style so its other attributes are kept, and turns on font padding.
    // The explicit size, weight and colour given to Text below override the copied values.
    val reusableTextStyle = LocalTextStyle.current
        .copy(
            platformStyle = PlatformTextStyle(true)
        )
        // The null is passed by position as the fifth argument. Kotlin allows this only while the
        // named arguments before it stay in declaration order, so reordering them breaks
        // compilation.
        SimpleSelectionBottomSheetDialog(
            onDismissRequest = onDismissRequest,
            onItemSelected = onDebugNotificationTypeSelected,
            state = state,
            scope = scope,
            null,
            items = list,
            values = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
                contentRowHeight = 84.dp,
                contentStartPadding = 6.dp,
                contentEndPadding = 6.dp,
                contentTopPadding = 6.dp,
                contentBottomPadding = 6.dp,
                dividerHeight = 1.dp,
            ),
            rowContent = { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // For a topic with code 3 and alias "Promo", the row reads "[3] Promo".
                    // maxLines = 1 keeps long aliases from growing past the 84dp row height.
                    Text(
                        text = "[${item.code}] ${item.alias}",
                        color = SR.colors.text_primary.invoke(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = reusableTextStyle
                    )
                }
            }
        )
}
