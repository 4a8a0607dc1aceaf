/*
 * Renders a sectioned stock table with a sort header, pull-to-refresh and a trailing remarks line.
 * State comes from the view model as lifecycle-aware flows: the colour preference, the content
 * result, the current sorting and the remarks. The content result picks one of three bodies
 * (Success, Error or Loading), and the header appears in every one of them. Header taps go to
 * model.updateSorting, and the sorting that comes back redraws the highlighted label and its
 * arrow. In the success body, each sector becomes a sticky header followed by its stock rows and
 * dividers, and row taps are passed out through onItemClick.
 */
package com.talrotia.app.utrade.feature.market.sector.hot_concept

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.change_up_down_text.getUpDownColor
import com.talrotia.app.utrade.compose.chip.QuoteStatusContainer
import com.talrotia.app.utrade.compose.data_table.DataTableColors
import com.talrotia.app.utrade.compose.data_table.DataTableDesignDefaults
import com.talrotia.app.utrade.compose.data_table.DataTableDesignValues
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.text.AutoWidthText
import com.talrotia.app.utrade.compose.text.FontSizeRange
import com.talrotia.app.utrade.data.domain.FormattedSectorData
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.addPercent
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatHkNumbers
import com.talrotia.app.utrade.util.formatSignedComma2Dp
import com.talrotia.app.utrade.util.formatSignedComma3Dp
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.quote.QuoteIndicatorUtil

/**
 * Opts in to ExperimentalFoundationApi because the list below uses stickyHeader. All data is read
 * from the view model, which defaults to the Hilt-provided instance. Only row taps leave this
 * function, through onItemClick with the tapped StockDataNew; sort taps stay internal and go to
 * model.updateSorting.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MarketSectorHotConceptPage(
    onItemClick: (StockDataNew) -> Unit,
    modifier: Modifier = Modifier,
    model: MarketSectorHotConceptViewModel = hiltViewModel()
) {
    // app locale & style
    val context = LocalContext.current
    // Read once per composition and passed to every section header, which uses it to choose the
    // displayed sector name.
    val appLocale = getCurrentAppLocale(context)
    // Section headers and item rows share this one style with includeFontPadding turned on, so
    // their text metrics match.
    val style = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))

    // vm states
    // preference
    val isPriceUpDownGreenUp by model.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    // data from vm
    val contentData by model.contentData.collectAsStateWithLifecycle()
    // Each header label compares itself against this value to decide its colour and arrow, so a
    // new value from updateSorting redraws the header.
    val sorting by model.sorting.collectAsStateWithLifecycle()
    // The initial value is null, so the remarks item at the end of the list stays blank until the
    // flow emits.
    val quotationAccessRightRemarks by model.quotationAccessRightRemarks.collectAsStateWithLifecycle(null)

    // A pull triggers model.refresh(), and the body below is chosen again from whatever
    // contentData the view model emits afterwards.
    UtradePullToRefreshBox(
        modifier = modifier
            .fillMaxSize()
            .background(SR.colors.surface_primary.invoke()),
        onRefresh = { model.refresh() }
    ) {
        // table settings
        val colors = DataTableDesignDefaults.colors()
        // Colours and design values are fetched once here and passed down, so header, section
        // headers, rows and dividers all use the same sizes, paddings and colours.
        val values = DataTableDesignDefaults.designValues()

        // The value is copied into a local val because a delegated state property cannot be
        // smart-cast, and data.data is only reachable in the Success branch.
        when (val data = contentData) {
            is ApiResult.Success -> {

                Column(
                    modifier = Modifier
                        .background(colors.tableBackgroundColor)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The same header is drawn in all three branches, so the sort controls stay
                    // visible and active while loading and after an error.
                    HotConceptTableHeader(onSort = {
                        model.updateSorting(it)
                    }, colors = colors, values = values, sorting = sorting)

                    // table header divider
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = values.dividerHeight,
                        color = colors.dividerColor
                    )

                    // Items are emitted in order: for each sector, one sticky header, then a row
                    // item and a divider item per stock, and finally one remarks item. For
                    // example, two sectors with 3 and 2 stocks give 2 headers, 10 row or divider
                    // items and 1 remarks item.
                    LazyColumn {
                        // Each entry destructures into the sector shown in the sticky header and
                        // its stock list. A sector with an empty list still gets its header, with
                        // no rows beneath it.
                        data.data.forEach { (sector, sdnList) ->
                            stickyHeader(key = "s" + sector.code) {
                                HotConceptSectionHeader(
                                    appLocale = appLocale,
                                    colors = colors,
                                    values = values,
                                    data = sector,
                                    style = style
                                )
                            }
                            // The keys are prefixed "s", "i" and "d" so a header, a row and a
                            // divider never clash. They include the sector code, so one stock can
                            // appear under two sectors. A stock code repeated within one sector
                            // would repeat a key, and LazyColumn rejects duplicate keys.
                            sdnList.forEach { sdn ->
                                item(key = "i" + sector.code + "-" + sdn.stockCode.string) {
                                    HotConceptItem(
                                        onClick = { onItemClick(sdn) },
                                        context = context,
                                        colors = colors,
                                        values = values,
                                        sdn = sdn,
                                        style = style,
                                        isPriceUpDownGreenUp = isPriceUpDownGreenUp
                                    )
                                }
                                // A divider follows every row, including the last row of a sector,
                                // just before the next sticky header.
                                item(key = "d" + sector.code + "-" + sdn.stockCode.string) {
                                    HorizontalDivider(
                                        modifier = Modifier.fillMaxWidth(),
                                        thickness = values.dividerHeight,
                                        color = colors.dividerColor
                                    )
                                }
                            }
                        }

                        // This item has no key and is always added, even when there are no
                        // sectors; it shows text only once the remarks flow has emitted a non-null
                        // value.
                        item {
                            quotationAccessRightRemarks?.let {
                                Text(text = it)
                            }
                        }
                    }
                }


            }

            is ApiResult.Error -> {

                // The error body fills the screen with the header followed by an EmptyDataBlock 75
                // dp tall in place of the list.
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    HotConceptTableHeader(onSort = {
                        model.updateSorting(it)
                    }, colors = colors, values = values, sorting = sorting)

                    EmptyDataBlock(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(75.dp)
                    )
                }

            }

            is ApiResult.Loading -> {
                // The loading body uses the same background as the success table and draws the
                // header and its divider above the loading block.
                Column(
                    modifier = Modifier
                        .background(colors.tableBackgroundColor)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    HotConceptTableHeader(onSort = {
                        model.updateSorting(it)
                    }, colors = colors, values = values, sorting = sorting)

                    // table header divider
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = values.dividerHeight,
                        color = colors.dividerColor
                    )

                    LoadingBlock()
                }
            }
        }

    }
}

/**
 * Lays out six labels in three stacked columns. Their weights, 5/12, 1/3 and 1/4, add up to 1 and
 * match the columns of HotConceptItem, so each label sits above its value. Every sortable label
 * sends the Descending variant of its own sort to onSort. The arrow points up only when the
 * sorting passed back in reports isSortDescending as false for the selected label.
 */
@Composable
private fun HotConceptTableHeader(
    modifier: Modifier = Modifier,
    onSort: (QuoteseDataSorting) -> Unit,
    colors: DataTableColors,
    values: DataTableDesignValues,
    sorting: QuoteseDataSorting
) {
    Row(
        modifier = modifier
            .background(colors.headerBackgroundColor)
            .fillMaxWidth()
            .height(values.headerRowHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Name sits above code here, mirroring the item row where the stock name is above the
        // ticker line.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.41666666f)
                .padding(start = values.tableStartPadding, end = values.columnPadding / 2),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // isDescending is passed to every label, but a label only uses it when isSelected is
            // true.
            HotConceptTableHeaderItem(
                onClick = {
                    onSort(QuoteseDataSorting.ByName.Descending)
                },
                text = SR.strings.market_hk_index_constituent_name.invoke(),
                isSelected = sorting is QuoteseDataSorting.ByName,
                isDescending = sorting.isSortDescending
            )
            HotConceptTableHeaderItem(
                onClick = {
                    onSort(QuoteseDataSorting.ByCode.Descending)
                },
                text = SR.strings.market_hk_index_constituent_code.invoke(),
                isSelected = sorting is QuoteseDataSorting.ByCode,
                isDescending = sorting.isSortDescending
            )
        }
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.33333334f)
                .padding(start = values.columnPadding / 2, end = values.columnPadding / 2),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            HotConceptTableHeaderItem(
                onClick = {
                    onSort(QuoteseDataSorting.ByNominal.Descending)
                },
                text = SR.strings.market_hk_index_constituent_nominal.invoke(),
                isSelected = sorting is QuoteseDataSorting.ByNominal,
                isDescending = sorting.isSortDescending
            )
            // The low-high label has no onClick, so it cannot be tapped and gets a spacer instead
            // of an arrow.
            HotConceptTableHeaderItem(
                text = SR.strings.market_hk_index_constituent_low_high.invoke()
            )
        }
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.25f)
                .padding(start = values.columnPadding / 2, end = values.tableEndPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            HotConceptTableHeaderItem(
                onClick = {
                    onSort(QuoteseDataSorting.ByPerChange.Descending)
                },
                text = SR.strings.market_hk_index_constituent_percent_change.invoke(),
                isSelected = sorting is QuoteseDataSorting.ByPerChange,
                isDescending = sorting.isSortDescending
            )
            HotConceptTableHeaderItem(
                onClick = {
                    onSort(QuoteseDataSorting.ByChange.Descending)
                },
                text = SR.strings.market_hk_index_constituent_change.invoke(),
                isSelected = sorting is QuoteseDataSorting.ByChange,
                isDescending = sorting.isSortDescending
            )
        }
    }
}

/**
 * Draws a label followed by a 16 dp slot. The slot holds an arrow when onClick is set; otherwise
 * it holds an empty spacer of the same size, so the labels in a column keep the same width.
 */
@Composable
private fun HotConceptTableHeaderItem(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    text: String,
    isSelected: Boolean = false,
    isDescending: Boolean = true
) {
    // clickable is disabled when onClick is null, so a label without a sort neither reacts to taps
    // nor shows a ripple.
    Row(
        modifier = modifier.clickable(
            enabled = onClick != null,
            onClick = {
                onClick?.invoke()
            }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The selected label is drawn in uob_red and every other label in text_primary.
        Text(
            text = text,
            color = (if (isSelected) SR.colors.uob_red else SR.colors.text_primary).invoke(),
            fontSize = 13.sp,
            lineHeight = 16.sp
        )
        if (onClick != null) {
            // The selected label shows a down arrow when descending and an up arrow when
            // ascending. Every unselected label shows the down arrow, so the arrow direction only
            // carries meaning for the active sort.
            val sortIconVector = if (isSelected) {
                if (isDescending) {
                    SR.images.arrow_down_s_fill
                } else {
                    SR.images.arrow_up_s_fill
                }
            } else SR.images.arrow_down_s_fill
            // The icon gets uob_red when its label is selected; otherwise Color.Unspecified is
            // passed as the fourth argument.
            DefaultIcon(
                sortIconVector.imageVector(),
                Modifier.size(16.dp),
                null,
                if (isSelected) SR.colors.uob_red.invoke() else Color.Unspecified
            )
        } else {
            Spacer(
                Modifier.size(16.dp)
            )
        }
    }
}

/**
 * Draws a sector title bar and a divider beneath it, and is used as the content of each sticky
 * header. The Box has no fixed height, so the bar is as tall as its text.
 */
@Composable
internal fun HotConceptSectionHeader(
    modifier: Modifier = Modifier,
    appLocale: AppLocale,
    colors: DataTableColors,
    values: DataTableDesignValues,
    data: FormattedSectorData,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
) {
    Box(
        modifier = modifier
            .background(SR.colors.surface_tertiary_1.invoke())
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The title comes from appLocale.getString given tcName, scName and engName. A null result
        // shows as empty text, and a long name is cut to one line with an ellipsis.
        Text(
            appLocale.getString(data.tcName, data.scName, data.engName) ?: "",
            modifier = Modifier
                .padding(start = values.tableStartPadding)
                .align(Alignment.CenterStart),
            style = style,
            color = SR.colors.text_primary.invoke(),
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = values.dividerHeight,
        color = colors.dividerColor
    )
}

/**
 * Builds one stock row. Every display string is computed first, with "--" standing in for missing
 * values, and then laid out in the same three weighted columns as the header. context is only
 * forwarded to the quote reminder builder.
 */
@Composable
internal fun HotConceptItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    context: Context,
    colors: DataTableColors,
    values: DataTableDesignValues,
    sdn: StockDataNew,
    style: TextStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
    isPriceUpDownGreenUp: Boolean = true
) {
    // single list data
    val nominalText = (sdn.nominal?.takeIf { !it.isNaN() } ?: sdn.close)?.let {
        // Nominal is used unless it is null or NaN, in which case close is used instead. For
        // example, a NaN nominal with a close of 12.5 formats 12.5, and both missing gives "--". A
        // NaN close is not filtered out.
        it.formatHkNumbers()
    } ?: "--"
    // Each bound is formatted on its own so that one missing side still shows the other. A present
    // low with a null high gives the low's text followed by " - --", and both null gives a single
    // "--".
    val rangeText = run {
        val low = sdn.low
        val high = sdn.high
        val formatedLow = low?.let { it.formatComma2Dp() }
        val formatedHigh = high?.let { it.formatComma2Dp() }
        when {
            formatedLow == null && formatedHigh == null -> "--"
            formatedLow != null && formatedHigh == null -> "$formatedLow - --"
            formatedLow == null && formatedHigh != null -> "-- - $formatedHigh"
            else -> "$formatedLow - $formatedHigh"
        }
    }
    val percentChange = sdn.percentChange
    // A null percentChange shows "--"; otherwise the value is passed through formatSignedComma2Dp
    // and then addPercent.
    val percentChangeText = percentChange?.let { it.formatSignedComma2Dp().addPercent() } ?: "--"
    // getUpDownColor receives the raw percentChange, which may be null, together with the green-up
    // preference.
    val percentChangeColor = getUpDownColor(percentChange, isPriceUpDownGreenUp)
    // Change uses the three-decimal signed formatter and falls back to "--" when null.
    val changeText = sdn.change?.let { it.formatSignedComma3Dp() } ?: "--"
    val changeColor = getUpDownColor(percentChange, isPriceUpDownGreenUp)

    // clickable comes before padding, so the whole fixed-height row, including its top and bottom
    // padding, responds to taps and calls onClick.
    Row(
        modifier = modifier
            .background(colors.contentBackgroundColor)
            .fillMaxWidth()
            .height(values.contentRowHeight)
            .clickable(
                onClick = onClick
            )
            .padding(top = values.contentTopPadding, bottom = values.contentBottomPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This column has the same weight and paddings as the first header column, which keeps the
        // name and ticker under their labels.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.41666666f)
                .padding(start = values.tableStartPadding, end = values.columnPadding / 2),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = sdn.name ?: "",
                color = SR.colors.text_primary.invoke(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.4).sp,
                lineHeight = 20.sp,
                style = style,
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = sdn.stockCode.stringInDisplayFormat(),
                    color = SR.colors.text_ticker.invoke(),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-0.4).sp,
                    style = style,
                    lineHeight = 16.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // weight(1f) gives the status chips all the width left after the ticker text in
                // this inner row.
                QuoteStatusContainer(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .weight(1f),
                    list = with(sdn) {
                        // The nullable Boolean flags are compared with == true, so null counts as
                        // false. high, low and their w52 and mth counterparts are passed on as
                        // they are, along with eventStatus and the colour preference.
                        QuoteIndicatorUtil.createQuoteAndEventReminders(
                            context = context,
                            isListedToday = isListedToday == true,
                            isSuspended = isSuspended == true,
                            isVcmStatusOn = isVcmStatusOn == true,
                            isFinStatusOn = isFinStatus == true,
                            high = high,
                            w52High = w52High,
                            mthHigh = mthHigh,
                            low = low,
                            w52Low = w52Low,
                            mthLow = mthLow,
                            eventStatus = eventStatus,
                            isGreenUp = isPriceUpDownGreenUp,
                        )
                    }
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.33333334f)
                .padding(start = values.columnPadding / 2, end = values.columnPadding / 2),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // AutoWidthText receives FontSizeRange(1.sp, 16.sp, 1.sp) for the bold nominal line,
            // and the range line below gets 13 sp as its middle argument instead. Both lines are
            // limited to one line.
            AutoWidthText(
                nominalText,
                FontSizeRange(
                    1.sp,
                    16.sp,
                    1.sp
                ),
                color = SR.colors.text_primary.invoke(),
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.4).sp,
                lineHeight = 20.sp,
                style = style,
                textAlign = TextAlign.End,
                maxLines = 1
            )
            AutoWidthText(
                rangeText,

                FontSizeRange(
                    1.sp,
                    13.sp,
                    1.sp
                ),
                color = SR.colors.text_primary.invoke(),
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.End,
                lineHeight = 16.sp,
                style = style,
                maxLines = 1
            )

        }

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.25f)
                .padding(start = values.columnPadding / 2, end = values.tableEndPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // The percent change on top and the change beneath use the colours computed before the
            // Row, and follow the same 16 sp and 13 sp pattern as the middle column.
            AutoWidthText(
                percentChangeText,
                FontSizeRange(
                    1.sp,
                    16.sp,
                    1.sp
                ),
                color = percentChangeColor,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.End,
                lineHeight = 20.sp,
                style = style,
                maxLines = 1
            )
            AutoWidthText(
                changeText,
                FontSizeRange(
                    1.sp,
                    13.sp,
                    1.sp
                ),
                color = changeColor,
                letterSpacing = (-0.4).sp,
                textAlign = TextAlign.End,
                lineHeight = 16.sp,
                style = style,
                maxLines = 1
            )
        }

    }
}
