/*
 * Shows a full-screen editor for one watchlist tab's stock codes, fed by the view model's
 * stockListEditorRows flow. Reordering and deleting rows in the list go to updateStockCodes.
 * Adding a stock means navigating to stock search and taking the picked code back through
 * ObserveStockSearchResult, which calls addUnsanitizedCode. The back press, the title bar's close
 * icon and the editor's onClose all save the rows currently collected, call onDismiss only when
 * the save succeeds, and otherwise show a toast with maxErrorMessage while the screen stays open.
 */
package com.talrotia.app.utrade.feature.home

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.talrotia.app.utrade.compose.StockListEditor
import com.talrotia.app.utrade.compose.WatchlistStockListEditorRowData
import com.talrotia.app.utrade.compose.WatchlistStockRow
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.feature.search.SearchAutoCompleteTab
import com.talrotia.app.utrade.feature.search.SearchMode
import com.talrotia.app.utrade.navigation.ObserveStockSearchResult
import com.talrotia.app.utrade.navigation.navigateToStockSearch
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import dev.icerock.moko.resources.format

@Composable
fun WatchlistEditScreen(
    tab: WatchlistTabs,
    maxCount: Int,
    title: String,
    maxErrorMessage: String,
    viewModel: WatchlistEditViewModel,
    navController: NavController,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Copies the ambient text style with includeFontPadding turned on and passes it to every
    // WatchlistStockRow.
    val textStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    // The rows are collected only while the lifecycle is active, and each save below passes the
    // snapshot held at the last recomposition.
    val stockCodeList by viewModel.stockListEditorRows.collectAsStateWithLifecycle()
    // Back presses are taken over so that leaving always goes through a save. A failed save keeps
    // the user here instead of popping the screen.
    BackHandler {
        viewModel.saveStockListEditorRows(stockCodeList) { isSaveSuccess ->
            if (isSaveSuccess) {
                onDismiss()
            } else {
                // The same maxErrorMessage is shown whatever the reason for a false result, since
                // the callback only reports a boolean.
                Toast.makeText(context, maxErrorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(SR.colors.surface_primary()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close icon runs the same save-then-dismiss logic as the back handler, so changes to
        // one path should be mirrored in the other two.
        TitleBar(title) {
            viewModel.saveStockListEditorRows(stockCodeList) { isSaveSuccess ->
                if (isSaveSuccess) {
                    onDismiss()
                } else {
                    Toast.makeText(context, maxErrorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
        HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())
        // Runs each time the search screen returns a picked code. The add is wrapped in
        // runCatching so its exceptions become toasts instead of propagating.
        ObserveStockSearchResult(navController) {
            val result = runCatching { viewModel.addUnsanitizedCode(it) }
            if (result.isSuccess) {
                // The success message names the tab by resolving its title resource, for example
                // the tab's own title inside the watchlist_add_success text.
                Toast.makeText(
                    context,
                    context.getString(
                        SR.strings.watchlist_add_success.resourceId,
                        context.getString(tab.titleTextId),
                    ),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            // Exceptions are matched against the two WatchlistOperationException cases by
            // equality. Any other exception matches no branch and shows nothing.
            result.exceptionOrNull()?.let { error ->
                when (error) {
                    WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException -> Toast
                        .makeText(
                            context,
                            SR.strings.watchlist_full.format(context.getString(tab.titleTextId))
                                .toString(context),
                            Toast.LENGTH_SHORT,
                        )
                        .show()
                    WatchlistDataSource.WatchlistOperationException.StockCodeExistedException -> Toast
                        .makeText(
                            context,
                            SR.strings.watchlist_duplicate.format(
                                context.getString(tab.titleTextId),
                            ).toString(context),
                            Toast.LENGTH_SHORT,
                        )
                        .show()
                }
            }
        }
        // The editor owns drag and delete interactions and reports each new order as a full row
        // list, which is reduced to stock codes for updateStockCodes. The key lambda is remembered
        // so it keeps the same identity across recompositions, and rows are keyed by
        // stringInFullFormat.
        StockListEditor(
            rows = stockCodeList,
            onRowsChanged = { newList -> viewModel.updateStockCodes(newList.map { it.stockCode }) },
            onLaunchSearchScreen = {
                val searchTab = when (tab) {
                    // Each watchlist tab maps to the matching search tab, so a search started from
                    // the A tab opens the ASHARE tab.
                    WatchlistTabs.HK -> SearchAutoCompleteTab.HK
                    WatchlistTabs.US -> SearchAutoCompleteTab.US
                    WatchlistTabs.A -> SearchAutoCompleteTab.ASHARE
                }
                navController.navigateToStockSearch(
                    false,
                    searchTab,
                    SearchMode.SIMPLE,
                )
            },
            onClose = {
                viewModel.saveStockListEditorRows(stockCodeList) { isSaveSuccess ->
                    if (isSaveSuccess) {
                        // Third exit path, used when the editor itself asks to close; it has the
                        // same success and failure handling as the back handler.
                        onDismiss()
                    } else {
                        Toast.makeText(context, maxErrorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            },
            modifier = Modifier.weight(1f),
            maxCount = maxCount,
            getKey = remember { { row: WatchlistStockListEditorRowData -> row.stockCode.stringInFullFormat } },
        ) { interactionSource, baseList, item, onDeleteClick ->
            WatchlistStockRow(
                data = item,
                modifier = Modifier.padding(bottom = 1.dp),
                reorderButtonModifier = Modifier.draggableHandle(
                    interactionSource = interactionSource,
                ),
                onDeleteClick = {
                    onDeleteClick(baseList.filter { it.stockCode != item.stockCode })
                },
                style = textStyle,
            )
        }
    }
}

/**
 * Draws the title on the left and a close icon on the right with SpaceBetween, and calls onDismiss
 * when the icon is tapped. The caller passes the save logic as onDismiss, so tapping the icon does
 * not by itself close the screen.
 */
@Composable
private fun TitleBar(
    title: String,
    onDismiss: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = title,
            color = SR.colors.text_primary(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
        IconButton(
            modifier = Modifier.size(24.dp),
            onClick = onDismiss,
        ) {
            // The close icon has a null contentDescription, so accessibility services announce it
            // without a label.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = SR.colors.text_primary(),
            )
        }
    }
}
