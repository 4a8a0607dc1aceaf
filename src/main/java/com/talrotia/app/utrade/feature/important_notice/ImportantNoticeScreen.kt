/*
 * Shows the important-notice history from the view model as a pull-to-refresh list with a fixed
 * title header. Tapping a row opens a detail bottom sheet for that notice. The list's result flows
 * from `noticeHistoryApiResult` into `ImportantNoticeList` and then into each
 * `ImportantNoticeRow`. The only local state is `selectedNotice`: a row click sets it, which shows
 * the sheet, and dismissing the sheet clears it. Pulling to refresh calls `model.refresh()`, and
 * the list redraws when that flow emits a new result.
 */
package com.talrotia.app.utrade.feature.important_notice

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.ImportantNoticeData
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.format
import com.talrotia.app.shared.util.toLocalDateTime
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImportantNoticeScreen(
    onClickUrl: (String) -> Unit,
    modifier: Modifier = Modifier,
    model: ImportantNoticeViewModel = hiltViewModel(),
) {
    // Collection runs only while the lifecycle is at least STARTED, so the screen stops receiving
    // results in the background; each new result recomposes the list below.
    val noticeHistoryApiResult by model.noticeHistoryApiResult.collectAsStateWithLifecycle()
    // Holds which notice's sheet is open, with null meaning none. It uses `remember` rather than
    // `rememberSaveable`, so an open sheet is not restored after a configuration change.
    var selectedNotice by remember { mutableStateOf<ImportantNoticeData?>(null) }
    // The sheet is composed only while a notice is selected. Its dismiss callback sets the state
    // back to null, which removes it on the next recomposition.
    selectedNotice?.let { notice ->
        ImportantNoticeDetailBottomSheetDialog(
            onDismissRequest = { selectedNotice = null },
            onClickUrl = onClickUrl,
            data = notice,
        )
    }
    // The refresh lambda is suspending, so the pull-to-refresh box can await `model.refresh()`.
    // Clicking an item only stores it, and that store is what triggers the sheet above.
    ImportantNoticeList(
        onRefresh = { model.refresh() },
        onItemClick = { selectedNotice = it },
        modifier = modifier,
        result = noticeHistoryApiResult,
    )
}

/**
 * Draws the header for every result state and adds notice rows only for a Success result. `result`
 * defaults to Loading when no value is passed.
 */
@Composable
private fun ImportantNoticeList(
    onRefresh: suspend () -> Unit,
    onItemClick: (ImportantNoticeData) -> Unit,
    modifier: Modifier = Modifier,
    result: ApiResult<List<ImportantNoticeData>> = ApiResult.Loading,
) {
    // Shared by the header and every row so they keep the font padding
    val textStyle = LocalTextStyle.current
        .copy(platformStyle = PlatformTextStyle(includeFontPadding = true))
    // The surface background and full width are applied to the caller's modifier, so they wrap the
    // whole scrollable area, header included.
    UtradePullToRefreshBox(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
        onRefresh = onRefresh,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // The header is the first lazy item, so it scrolls away with the rows rather than
            // staying pinned.
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = SR.strings.important_notice_title(),
                        color = SR.colors.text_primary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = textStyle
                    )
                }
                HorizontalDivider(
                    thickness = 1.dp,
                    color = SR.colors.border_primary()
                )
            }
            when (result) {
                is ApiResult.Error -> Unit
                ApiResult.Loading -> {
                    item {

                    }
                }

                is ApiResult.Success -> {
                    // With a null key, items are identified by position, so a refresh that
                    // reorders notices reuses row state by index. All rows share one null content
                    // type.
                    items(
                        items = result.data,
                        key = null,
                        contentType = { null },
                    ) { item ->
                        ImportantNoticeRow(
                            modifier = Modifier,
                            function = { onItemClick(item) },
                            data = item,
                            style = textStyle
                        )
                        // Each row brings its own divider, so the last notice also has a line
                        // beneath it.
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = SR.colors.border_primary()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders one notice as a tappable column: the header text, capped at three lines with an
 * ellipsis, sits above a one-line start time. The `style` default rebuilds the same font-padding
 * style that the list passes in.
 */
@Composable
private fun ImportantNoticeRow(
    modifier: Modifier = Modifier,
    function: () -> Unit,
    data: ImportantNoticeData,
    style: TextStyle = LocalTextStyle.current
        .copy(platformStyle = PlatformTextStyle(includeFontPadding = true)),
) {
    // Background and clickable come before padding, so the touch target and ripple cover the
    // padded edges as well.
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .clickable(onClick = function)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = data.header,
            modifier = Modifier.fillMaxWidth(),
            color = SR.colors.text_primary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 18.sp,
            letterSpacing = (-0.4).sp,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            style = style
        )
        // A null `startTime`, or a conversion that returns null, leaves the date line as an empty
        // string instead of failing. Otherwise the time is shown in `DEFAULT_TIMEZONE` using the
        // day/month/year hour:minute pattern.
        val text = data.startTime?.let { startTime ->
            startTime.toLocalDateTime(DEFAULT_TIMEZONE)?.let { dateTime ->
                dateTime.format("dd/MM/yyyy HH:mm")
            }
        }.orEmpty()
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            maxLines = 1,
            textAlign = TextAlign.Start,
            color = SR.colors.text_secondary(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            style = style
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun _P_ImportantNoticeList() {
    UtradeTheme {

    }
}

@Preview(showBackground = true)
@Composable
private fun _P_ImportantNoticeRow() {
    UtradeTheme {

    }
}
