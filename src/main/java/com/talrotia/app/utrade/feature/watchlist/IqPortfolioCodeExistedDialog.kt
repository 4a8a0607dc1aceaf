/*
 * Shows a dialog whose title is formatted with the given IqPortfolio's title and which offers
 * accumulate, overwrite and cancel actions. Each action only calls the matching callback, so what
 * accumulating or overwriting does is decided by the caller.
 */
package com.talrotia.app.utrade.feature.watchlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType
import dev.icerock.moko.resources.format

@Composable
fun IqPortfolioCodeExistedDialog(
    onDismissRequest: () -> Unit,
    onAccumulatePortfolio: () -> Unit,
    onOverwritePortfolio: () -> Unit,
    portfolio: UserWatchlistType.IqPortfolio,
) {
    // format fills the resource's placeholder with portfolio.getTitle(). Turning the result into a
    // String needs an Android context, which is why LocalContext.current is read inside the
    // composition.
    val title = SR.strings.stock_screener_portfolio_already_has
        .format(portfolio.getTitle())
        .toString(LocalContext.current)
    // The cancel action reuses onDismissRequest, so choosing it has the same effect as dismissing
    // the dialog.
    WatchlistOperationDialog(
        onDismissRequest = onDismissRequest,
        title = title,
        actions = listOf(
            WatchlistOperationAction(
                title = SR.strings.watchlist_portfolio_button_accumulate(),
                onClick = onAccumulatePortfolio,
            ),
            WatchlistOperationAction(
                title = SR.strings.watchlist_portfolio_button_overwrite(),
                onClick = onOverwritePortfolio,
            ),
            WatchlistOperationAction(
                title = SR.strings.action_cancel(),
                onClick = onDismissRequest,
            ),
        ),
    )
}

@Preview
@Composable
private fun _P_IqPortfolioCodeExistedDialog() {
    UtradeTheme {
        IqPortfolioCodeExistedDialog(
            onDismissRequest = { },
            onAccumulatePortfolio = { },
            onOverwritePortfolio = { },
            portfolio = UserWatchlistType.IqPortfolio.IqPortfolioHk.IqPortfolioHk1,
        )
    }
}
