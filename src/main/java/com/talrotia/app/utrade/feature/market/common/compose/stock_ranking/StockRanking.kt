/*
 * Builds the stock ranking section of a lazy list, plus a compact picker for the ranking type.
 * stockRanking adds three items in order: a title header with a timestamp slot, a header for the
 * chosen market with flag, type and more slots, and the ranking table from stockRankingList. The
 * ApiResult passed in feeds both the timestamp slot and the table. ContentSwitchingBottomSheet
 * draws a chip that opens the ranking type dialog and writes the chosen type straight into a
 * MutableState the caller owns.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.HeightCachedBox
import com.talrotia.app.utrade.compose.SectionHeader
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestamp
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestampData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/**
 * Renders a quotation timestamp whose chip style comes from the HK quotation right held in
 * ConfigurationUtils when it composes. The date and time zone pass through as given, nulls
 * included.
 */
private val stockRankingLambda1: @Composable RowScope.(LocalDateTime?, TimeZone?) -> Unit = { dateTime, timeZone ->
    QuotationTimestamp(
        data = QuotationTimestampData(
            style = QuotationStatusChipStyle.fromQuotationRightHk(
                right = ConfigurationUtils.currentQuotationRight.hkRight
            ),
            localDateTime = dateTime,
            timeZone = timeZone
        ),
        modifier = Modifier
            .align(Alignment.CenterVertically),
        horizontal = Alignment.CenterHorizontally
    )
}

/**
 * Defaults are the HK market, a Loading result and isPriceUpDownGreenUp true. Each header slot
 * calls a helper that returns a lambda and applies it at once to the slot's own scope.
 */
fun <T : RankingType> LazyListScope.stockRanking(
    onMoreClick: (type: T) -> Unit,
    onItemClick: (stockData: StockDataNew) -> Unit,
    rankingTypes: List<T>,
    rankingTypeState: MutableState<T>,
    marketOption: MarketOption = MarketOption.HK,
    timestamp: @Composable RowScope.(formatted: LocalDateTime?, timeZone: TimeZone?) -> Unit,
    stockRankingDataResult: ApiResult<List<StockDataNew>> = ApiResult.Loading,
    isPriceUpDownGreenUp: Boolean = true
) {
    // This header's title is always the HK stock ranking string, whatever marketOption is. Its
    // trailing slot gets the timestamp lambda together with the current result.
    item {
        SectionHeader(
            title = SR.strings.market_hk_stock_ranking(),
            modifier = Modifier.background(SR.colors.surface_primary()),
            trailing = { StockRankingTimestampSection(timestamp, stockRankingDataResult)(this) }
        )
    }
    item {
        SectionHeader(
            title = stringResource(marketOption.headerTitleRes),
            modifier = Modifier.background(SR.colors.surface_primary()),
            leading = { StockRankingMarketFlag(marketOption)(this) },
            trailing = { StockRankingBottomSheet(rankingTypes, rankingTypeState)(this) },
            actions = { StockRankingMoreButton(onMoreClick, rankingTypeState)(this) }
        )
    }
    // Both predicates read the captured result. Success matches the saving predicate and Loading
    // the loading one, and any other result matches neither.
    item {
        HeightCachedBox(
            heightSavingPredicate = { stockRankingDataResult is ApiResult.Success },
            heightLoadingPredicate = { stockRankingDataResult is ApiResult.Loading }
        ) { stockRankingList(stockRankingDataResult, onItemClick, isPriceUpDownGreenUp) }
    }
}

/**
 * Unlike the overload in RankingType.kt, this one draws its own trigger chip and runs the whole
 * flow itself. Tapping the chip toggles isSheetVisible, and a pick in the dialog is written into
 * selectedType.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun <T : RankingType> ContentSwitchingBottomSheet(
    modifier: Modifier = Modifier,
    rankingTypes: List<T>,
    selectedType: MutableState<T>,
    isSheetVisible: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    // Uses the default sheet state, so unlike the other overload this sheet can rest partially
    // expanded.
    val sheetState = rememberModalBottomSheetState()
    // The dialog hands the choice back under a type that is cast to T here. Because of erasure the
    // cast is unchecked, hence the suppression, so a value of another type would only fail later
    // where it is read as T.
    if (isSheetVisible.value) {
        RankingTypeBottomSheetDialog(
            onDismissRequest = { isSheetVisible.value = false },
            state = sheetState,
            rankingTypes = rankingTypes,
            selectedRankingTypes = selectedType.value,
            onRankingTypesSelected = { selectedType.value = it as T },
        )
    }
    // Clip comes before clickable so the ripple keeps the 4 dp corners. The padding after
    // clickable lies inside the tap area.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(4.dp))
                .padding()
                .clickable { isSheetVisible.value = !isSheetVisible.value }
                .padding(start = 6.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.4).sp,
            color = SR.colors.text_primary(),
            text = stringResource(selectedType.value.textStringRes),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
        )
        DefaultIcon(
            imageVector = SR.images.arrow_down_s_line.imageVector(),
            modifier = Modifier.Companion.size(13.dp),
            tint = SR.colors.icon_default(),
        )
    }
}

/**
 * Previews the whole section in a LazyColumn under UtradeTheme, once for each value the parameter
 * provider supplies. It uses the HKRankingType entries with TOP_GAINERS_PERCENT preselected, no-op
 * callbacks and an empty timestamp slot.
 */
@Preview
@Composable
internal fun _P_StockRanking(
    @PreviewParameter(_PPP_StockRanking::class) pp: _PP_StockRanking,
) = UtradeTheme {
    var selectedType = remember { mutableStateOf(HKRankingType.TOP_GAINERS_PERCENT) }
    LazyColumn {
        stockRanking(
            onMoreClick = { },
            onItemClick = { },
            rankingTypes = HKRankingType.entries,
            rankingTypeState = selectedType,
            stockRankingDataResult = pp.stockRankingDataResult,
            timestamp = { formatted, timeZone -> }
        )
    }
}
