/*
 * Defines what a ranking category supplies, which is a sorting and a label string resource, plus
 * two composables driven by the currently selected category. RankingTypeSwitch shows that
 * category's label in a clickable box and reports taps through onClick.
 * ContentSwitchingBottomSheet shows the picker dialog while its Boolean state is true. Both only
 * read the selection from a State the caller owns, and a new choice reaches the caller through
 * onRankingTypesSelected.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

interface RankingType {
    val sorting: QuoteseDataSorting
    @get:StringRes val textStringRes: Int
}

@Composable
internal fun <T : RankingType> RankingTypeSwitch(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    rankingTypeState: State<T>
) {
    // Clip comes before clickable so the ripple keeps the rounded corners, and padding comes last
    // so the padded area is part of the tap target. The label is centred across the full width and
    // the arrow is pinned to the end.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = SR.colors.surface_primary.invoke())
            .clip(RoundedCornerShape(8.dp))
            .border(width = 1.dp, color = SR.colors.border_primary.invoke(), shape = RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(8.dp)
    ) {
        Text(
            text = stringResource(rankingTypeState.value.textStringRes),
            modifier = Modifier.align(alignment = Alignment.Center),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
        DefaultIcon(
            painter = SR.images.arrow_down_s_line.painter(),
            modifier = Modifier
                .size(16.dp)
                .align(alignment = Alignment.CenterEnd),
            tint = SR.colors.icon_default.invoke()
        )
    }
}

@Composable
internal fun <T : RankingType> ContentSwitchingBottomSheet(
    onRankingTypesSelected: (T) -> Unit,
    rankingTypes: List<T>,
    rankingTypeState: State<T>,
    state: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    // The sheet state is remembered outside the if, so it survives across openings.
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Nothing here sets state to true, so to open the sheet a caller must pass its own state and
    // set it. Dismissing sets the state back to false, but a selection only invokes the callback.
    if (state.value) {
        RankingTypeBottomSheetDialog(
            onDismissRequest = { state.value = false },
            state = sheetState,
            rankingTypes = rankingTypes,
            selectedRankingTypes = rankingTypeState.value,
            onRankingTypesSelected = onRankingTypesSelected
        )
    }
}
