/*
 * Shows an editable, reorderable list of the stocks in one IQ portfolio, fed by the view model's
 * portfolioList flow. Picking a row, or a result coming back from stock search, sets selectedItem,
 * which opens the edit dialog. Its add and modify callbacks run view model calls in the screen's
 * coroutine scope. An add rejected for a duplicate code is kept in cacheData, which opens a second
 * dialog to accumulate or overwrite. On pause the order is saved; on back, done or close, the
 * order is posted and persistent data updated before the screen is dismissed.
 */
package com.talrotia.app.utrade.feature.home

import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.LocalTextStyle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioData
import com.talrotia.app.utrade.compose.IqPortfolioStockListEditorRowData
import com.talrotia.app.utrade.compose.IqPortfolioStockRow
import com.talrotia.app.utrade.compose.StockListEditor
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.search.SearchAutoCompleteTab
import com.talrotia.app.utrade.feature.search.SearchMode
import com.talrotia.app.utrade.feature.watchlist.IqPortfolioCodeExistedDialog
import com.talrotia.app.utrade.navigation.navigateToStockSearch
import com.talrotia.app.utrade.navigation.ObserveStockSearchResult
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.OnLifecycleEvent
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import dev.icerock.moko.resources.format
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Log tag for the lifecycle events recorded below.
 */
private const val TAG = "IqPortfolioEditScreen"

/**
 * The default scope is remembered, so jobs launched from callbacks belong to this composition;
 * maxCount is only passed through to StockListEditor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IqPortfolioEditScreen(
    onDismiss: () -> Unit,
    navController: NavController,
    iqPortfolio: UserWatchlistType.IqPortfolio,
    maxCount: Int,
    viewModel: IqPortfolioEditViewModel,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    // Every lifecycle event is logged, but only ON_PAUSE triggers work.
    OnLifecycleEvent { event ->
        AndroidLogger.log(event.toString(), TAG)
        when (event) {
            // Save the current order when the screen goes to the background
            Lifecycle.Event.ON_PAUSE -> {
                scope.launch {
                    // runCatching drops any failure, so a failed background save cannot crash the
                    // app, and the empty callback means nothing else happens afterwards.
                    runCatching {
                        viewModel.postUpdatePortfolioOrder {
                        }
                    }
                }
            }

            else -> {}
        }
    }

    val context = LocalContext.current
    // PlatformTextStyle(true) turns on font padding for the row text.
    val textStyle = LocalTextStyle.current.copy(platformStyle = PlatformTextStyle(true))

    // Captured once per composition and reused in every success toast.
    val editTitle = iqPortfolio.getTitle()

    val listState = viewModel.portfolioList.collectAsStateWithLifecycle()
    // Each nullable state drives one dialog. Both can be set at once: after a duplicate-code
    // rejection the edit dialog stays open under the merge dialog until accumulate or overwrite
    // clears both.
    var selectedItem by remember { mutableStateOf<IqPortfolioStockListEditorRowData?>(null) }
    var cacheData by remember { mutableStateOf<IqPortfolioData?>(null) }

    selectedItem?.let { item ->
        IqPortfolioEditDialog(
            onDismissRequest = { selectedItem = null },
            onAddPortfolio = { code, quantity, avgPrice, fee, date ->
                scope.launch {
                    // The dialog edits the quantity as a whole number, since holdingShares is
                    // passed in through toInt. A holding of 12.7 therefore shows as 12 and is
                    // saved back as 12.0.
                    val data = IqPortfolioData(code, quantity?.toDouble(), avgPrice, fee, date)
                    val success =
                        runCatching {
                            // The row is only closed when the callback reports true, but the
                            // success toast fires whenever the call returns without throwing,
                            // whatever that flag was.
                            viewModel.postAddPortfolio({ if (it) selectedItem = null }, data)
                        }
                            .onSuccess { toastSuccessMessage(context, editTitle) }
                    // Failures are matched by equality against the two known
                    // IqPortfolioEditException values; any other exception is ignored without
                    // feedback.
                    success.exceptionOrNull()?.let { e ->
                        if (e == IqPortfolioEditException.MaximumReached) {
                            // The limit in the message is the shared IQ portfolio limit, not read
                            // from the view model.
                            Toast.makeText(
                                context,
                                SR.strings.stock_screener_portfolio_max.format(
                                    iqPortfolio.index,
                                    WatchlistHandler.IQ_PORTFOLIO_MAX_LIMIT,
                                ).toString(context),
                                Toast.LENGTH_SHORT,
                            ).show()
                        } else if (e == IqPortfolioEditException.StockCodeExisted) {
                            // Ask the user how to merge with the existing entry
                            cacheData = data
                        }
                    }
                }
            },
            onModifyPortfolio = { code, quantity, avgPrice, fee, date ->
                scope.launch {
                    // Modify has no duplicate-code branch; any failure is simply dropped.
                    val data = IqPortfolioData(code, quantity?.toDouble(), avgPrice, fee, date)
                    runCatching {
                        viewModel.postUpdatePortfolioDetail({ if (it) selectedItem = null }, data)
                    }
                        .onSuccess { toastSuccessMessage(context, editTitle) }
                }
            },
            iqPortfolio = iqPortfolio,
            stockCode = item.portfolioData.stockCode,
            selectedDate = item.portfolioData.date,
            stockOnHand = item.portfolioData.holdingShares?.toInt(),
            averagePrice = item.portfolioData.avgPrice,
            handlingFee = item.portfolioData.handlingFee,
            isModify = !item.isNew,
        )
    }

    // cache is the exact data from the rejected add, so either choice resubmits what the user
    // entered.
    cacheData?.let { cache ->
        IqPortfolioCodeExistedDialog(
            onDismissRequest = { cacheData = null },
            onAccumulatePortfolio = {
                scope.launch {
                    runCatching {
                        // The completion callback closes both dialogs together.
                        viewModel.postAccumulatePortfolio({
                            cacheData = null
                            selectedItem = null
                        }, cache)
                    }.onSuccess { toastSuccessMessage(context, editTitle) }
                }
            },
            onOverwritePortfolio = {
                scope.launch {
                    runCatching {
                        // Overwrite reuses the detail-update call with the cached entry, replacing
                        // the stored one for that code.
                        viewModel.postUpdatePortfolioDetail({
                            cacheData = null
                            selectedItem = null
                        }, cache)
                    }.onSuccess { toastSuccessMessage(context, editTitle) }
                }
            },
            portfolio = iqPortfolio,
        )
    }

    // Saves the order, persists the data, then closes the screen
    fun onComplete() {
        // The steps are nested so persistence only starts after the order post calls back.
        // onDismiss runs only when the persistent update reports true; otherwise a toast appears
        // and the screen stays open.
        scope.launch {
            runCatching {
                viewModel.postUpdatePortfolioOrder {
                    viewModel.updatePersistentPortfolioData {
                        if (it) {
                            onDismiss()
                        } else {
                            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    // System back goes through the same save path instead of leaving the screen directly.
    BackHandler { onComplete() }

    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(SR.colors.surface_primary()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The done icon in the title bar also routes through onComplete.
        IqPortfolioTitleBar(title = iqPortfolio.getTitle(), onBackClick = { onComplete() })

        HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())

        // A returning search key is turned into row data and stored in selectedItem, which opens
        // the edit dialog for that stock.
        ObserveStockSearchResult(navController) { key ->
            selectedItem = viewModel.createIqPortfolioStockListEditorRowData(key)
        }

        // Dragging rows writes the new order back to the view model as plain portfolio data. Rows
        // are keyed by the full-format stock code. The search tab follows the portfolio's market:
        // an HK portfolio opens the HK tab and a US portfolio opens the US tab.
        StockListEditor(
            rows = listState.value,
            onRowsChanged = { list -> viewModel.updateActivePortfolioData(list.map { it.portfolioData }, false) },
            onLaunchSearchScreen = {
                navController.navigateToStockSearch(
                    isLandToQuote = false,
                    specificTab =
                        when (iqPortfolio) {
                            is UserWatchlistType.IqPortfolio.IqPortfolioHk -> SearchAutoCompleteTab.HK
                            is UserWatchlistType.IqPortfolio.IqPortfolioUs -> SearchAutoCompleteTab.US
                        },
                    searchMode = SearchMode.SIMPLE,
                )
            },
            onClose = { onComplete() },
            modifier = Modifier.weight(1f),
            maxCount = maxCount,
            getKey = { item -> item.portfolioData.stockCode.stringInFullFormat },
        ) { interactionSource, _, item, _ ->
            IqPortfolioStockRow(
                modifier = Modifier.padding(bottom = 1.dp),
                data = item,
                onClick = { selectedItem = item.copy(false) },
                onDeleteClick = {
                    scope.launch { viewModel.postDeletePortfolio({}, item.portfolioData.stockCode) }
                },
                reorderButtonModifier = Modifier.draggableHandle(interactionSource = interactionSource),
                style = textStyle,
            )
        }
    }
}

/**
 * Puts the title at the start and the done icon at the end of a padded full-width row.
 */
@Composable
private fun IqPortfolioTitleBar(
    title: String,
    onBackClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = title,
            color = SR.colors.text_primary(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
        // The icon button is sized to 24dp so it matches the icon itself.
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.size(24.dp),
        ) {
            Icon(imageVector = Icons.Filled.Done, contentDescription = null)
        }
    }
}

@Preview
@Composable
private fun _P_IqPortfolioEditScreen() {
    UtradeTheme {}
}

/**
 * Shared by the add, modify, accumulate and overwrite paths; the portfolio title is inserted into
 * the localized success message.
 */
internal fun toastSuccessMessage(context: Context, portfolioEditTitle: String) {
    Toast.makeText(
        context,
        SR.strings.watchlist_add_success.format(portfolioEditTitle).toString(context),
        Toast.LENGTH_SHORT,
    ).show()
}
