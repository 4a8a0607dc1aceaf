/*
 * Shows a modal bottom sheet that lists ranking types as fixed-height rows, with a check mark on
 * the one equal to the current selection. RankingTypeBottomSheetDialog puts a LazyColumn inside
 * CustomBottomSheetDialog and renders each entry with RankingTypeItem, followed by a thin divider.
 * Tapping a row reports the choice, animates the sheet closed and then calls the dismiss callback.
 * The preview functions render a single RankingTypeItem from sample data.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.CustomBottomSheetDialog
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared by each row and by the list height calculation, so both must stay in step.
 */
private val RANKING_TYPE_HEIGHT = 56.dp

/**
 * The type parameter makes the callback receive the same subtype that was passed in, and the
 * selected row is found by equality with selectedRankingTypes.
 */
@Composable
fun <T : RankingType> RankingTypeBottomSheetDialog(
    onDismissRequest: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    rankingTypes: List<T>,
    selectedRankingTypes: T,
    onRankingTypesSelected: (T) -> Unit,
) {
    CustomBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        state = state,
        scope = scope,
        buttonTextNegative = SR.strings.popup_menu_default_button_cancel(),
    ) {
        // The height is sized to fit every row plus its 0.5dp divider, so the list never scrolls;
        // for 4 types it is (56 + 0.5) * 4 = 226dp, and an empty list gets 0dp.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height((RANKING_TYPE_HEIGHT + 0.5.dp) * rankingTypes.size)
                .background(SR.colors.surface_primary()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Rows are built by index into rankingTypes, and each row is paired with the divider
            // below it.
            items(rankingTypes.size) { index ->
                val type = rankingTypes[index]
                RankingTypeItem(
                    text = stringResource(type.textStringRes),
                    selected = selectedRankingTypes == type,
                    onClick = {
                        scope.launch {
                            // The selection is reported before hide() suspends for the closing
                            // animation.
                            onRankingTypesSelected(type)
                            state.hide()
                        }.invokeOnCompletion {
                            // invokeOnCompletion runs when the launched job ends, including when
                            // it is cancelled, so dismissal still happens if hiding is
                            // interrupted.
                            onDismissRequest()
                        }
                    }
                )
                // This 0.5dp height is part of the per-row height used to size the LazyColumn.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(SR.colors.border_primary())
                )
            }
        }
    }
}

@Composable
fun RankingTypeItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(RANKING_TYPE_HEIGHT)
            .background(SR.colors.surface_primary())
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box keeps its fixed 24dp size even when empty, so text stays aligned whether or not
        // the check icon is shown.
        Box(modifier = Modifier.size(24.dp)) {
            if (selected)
                DefaultIcon(SR.images.check_line.imageVector(), modifier = Modifier.fillMaxSize())
        }
        // weight(1f) gives the label all the width left after the icon box.
        Text(
            text = text,
            modifier = Modifier.weight(1f).padding(8.dp),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Wraps the row in UtradeTheme so that the theme colours resolve in the preview.
 */
@Preview
@Composable
fun _P_RankingTypeItem(
    @PreviewParameter(_PPP_RankingTypeItem::class) pp: _PP_RankingTypeItem
) {
    UtradeTheme {
        RankingTypeItem(
            text = pp.text,
            selected = pp.selected,
            onClick = {},
        )
    }
}

class _PP_RankingTypeItem(val text: String, val selected: Boolean)
class _PPP_RankingTypeItem : PreviewParameterProvider<_PP_RankingTypeItem> {
    /**
     * Supplies a single unselected sample, so the preview never shows the check icon.
     */
    override val values = sequenceOf(_PP_RankingTypeItem("Turnover", false))
}
