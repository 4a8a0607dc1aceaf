/*
 * Shows a bottom sheet for picking one EddaCurrency, where each row shows the currency's icon and
 * label. EddaCurrencyDialog passes dismissal, selection, sheet state and the coroutine scope
 * unchanged to SimpleSelectionBottomSheetDialog. It supplies only the item list, the current
 * choice, the layout sizes and the row content. A pick is reported to the caller through
 * onCurrencySelected.
 */
package com.talrotia.app.utrade.feature.fund.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialogDefaults
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialog
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope

/**
 * Sheet state and scope default to instances remembered in the caller's composition, so pass
 * shared ones when code outside this call must open or hide the sheet. A null currency passes no
 * selected item, and list defaults to every EddaCurrency entry in declaration order.
 */
@Composable
fun EddaCurrencyDialog(
    onDismissRequest: () -> Unit,
    onCurrencySelected: (EddaCurrency) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    currency: EddaCurrency? = null,
    list: List<EddaCurrency> = EddaCurrency.entries,
) {
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onItemSelected = onCurrencySelected,
        state = state,
        scope = scope,
        selectedItem = currency,
        items = list,
        values = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
            56.dp,
            6.dp,
            6.dp,
            dividerHeight = 1.dp,
        ),
    ) { item ->
        Row(
            modifier = Modifier.padding(start = 4.dp).weight(weight = 1.0f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is 24 dp, and Color.Unspecified is passed as tint, which Compose uses to
            // mean the drawable keeps its own colours.
            DefaultIcon(painter = painterResource(id = item.imageRes), modifier = Modifier.size(size = 24.dp), tint = Color.Unspecified)
            // weight(1f) lets the label fill the row width left after the icon and its 8 dp gap.
            Text(text = stringResource(id = item.stringRes), modifier = Modifier.padding(start = 8.dp).weight(weight = 1.0f), color = SR.colors.text_primary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
