/*
 * Holds the stock list editor's composable lambdas as fields of one object, so each lambda is
 * built once and reused on every composition instead of being recreated. Fields 2 to 5 draw the
 * close or reorder icon filling its bounds, and fields 6 to 9 render the add button and the editor
 * rows with fixed sample data and empty callbacks. No field reads or writes shared state, so they
 * can be invoked in any order.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.IqPortfolioData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * Composable lambdas of the stock list editor that capture nothing, kept as single shared instances.
 */
@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsStockListEditorKt {
    /**
     * Runs in the reorderable item scope and receives a Boolean, but the body ignores it and emits
     * nothing.
     */
    val `lambda-1`: @Composable (ReorderableCollectionItemScope.(Boolean) -> Unit) =
        { _: Boolean ->
        }

    /**
     * Draws the close icon stretched to fill whatever size the caller gives it.
     */
    val `lambda-2`: @Composable () -> Unit =
        { DefaultIcon(SR.images.close_line.imageVector(), modifier = Modifier.fillMaxSize()) }

    val `lambda-3`: @Composable () -> Unit =
        { DefaultIcon(SR.images.reorder_24px.imageVector(), modifier = Modifier.fillMaxSize()) }

    /**
     * Draws the same close icon as lambda-2, as a separate instance.
     */
    val `lambda-4`: @Composable () -> Unit =
        { DefaultIcon(SR.images.close_line.imageVector(), modifier = Modifier.fillMaxSize()) }

    /**
     * Draws the same reorder icon as lambda-3, as a separate instance.
     */
    val `lambda-5`: @Composable () -> Unit =
        { DefaultIcon(SR.images.reorder_24px.imageVector(), modifier = Modifier.fillMaxSize()) }

    /**
     * Shows the add button with 10 of 50 slots used, and its trailing click handler does nothing.
     */
    val `lambda-6`: @Composable () -> Unit =
        { AddNewStockButton(currentCount = 10, maxCount = 50) {}
        }

    /**
     * Watchlist row for code 00700 on the HK market, where deleting has no effect.
     */
    val `lambda-7`: @Composable () -> Unit =
        {
            WatchlistStockRow(
                stockRowData =
                    WatchlistStockListEditorRowData(
                        stockCode =
                            StockCode(
                                code = "00700",
                                market = StockMarket.HK,
                            ),
                        shortName = "Tencent",
                    ),
                modifier = Modifier,
                onDelete = {},
            )
        }

    /**
     * Portfolio row for the same stock with quantity 100000.0 and average cost 2.0.
     */
    val `lambda-8`: @Composable () -> Unit =
        {
            IqPortfolioStockRow(
                stockRowData =
                    IqPortfolioStockListEditorRowData(
                        stockData =
                            IqPortfolioData(
                                stockCode =
                                    StockCode(
                                        code = "00700",
                                        market = StockMarket.HK,
                                    ),
                                quantity = 100000.0,
                                averageCost = 2.0,
                            ),
                        shortName = "Tencent",
                    ),
                modifier = Modifier,
                onDelete = {},
                onQuantityEdit = {},
            )
        }

    /**
     * Same row as lambda-8, but it omits quantity and averageCost, so IqPortfolioData's own
     * defaults apply.
     */
    val `lambda-9`: @Composable () -> Unit =
        {
            IqPortfolioStockRow(
                stockRowData =
                    IqPortfolioStockListEditorRowData(
                        stockData =
                            IqPortfolioData(
                                stockCode =
                                    StockCode(
                                        code = "00700",
                                        market = StockMarket.HK,
                                    ),
                            ),
                        shortName = "Tencent",
                    ),
                modifier = Modifier,
                onDelete = {},
                onQuantityEdit = {},
            )
        }
}
