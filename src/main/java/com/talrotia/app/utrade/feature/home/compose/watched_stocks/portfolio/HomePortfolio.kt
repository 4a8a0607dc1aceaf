/*
 * Adds the home screen's portfolio section to a lazy list. A logged-out user gets only a login
 * reminder that opens the login screen. Otherwise a sticky table header comes first. Below it the
 * API result picks a loading item, an error block or one table row per portfolio entry, and a
 * spacer closes the section. The table composer is shared state, and its data list is set before
 * any row reads from it.
 */
package com.talrotia.app.utrade.feature.home.compose.watched_stocks.portfolio

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.data_table.DataTableComposerWithReplaceableData
import com.talrotia.app.utrade.feature.home.compose.LoginRemind
import com.talrotia.app.utrade.navigation.navigateToLoginBeforeLogin
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.invoke

@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.homePortfolio(
    appState: AppState,
    isLoggedIn: Boolean,
    tradePortfolioApiResult: ApiResult<List<TradePortfolioData>>,
    tableComposer: DataTableComposerWithReplaceableData<TradePortfolioData>,
) {
    if (!isLoggedIn) {
        item {
            LoginRemind(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp),
                onClick = {
                    appState.navController.navigateToLoginBeforeLogin()
                }
            )
        }
        // Returning here means the logged-out case gets neither the header nor the closing spacer.
        return
    }

    // The header is emitted before the result is checked, so it shows while loading, on error and
    // on success.
    stickyHeader {
        tableComposer.HeaderRow()
    }

    when (tradePortfolioApiResult) {
        ApiResult.Loading -> {
            item(content = ComposableSingletonsHomePortfolioKt.lambda1)
        }

        is ApiResult.Error -> {
            item {
                // Copying the exception into a local value lets the type check below smart-cast it
                // to read its error code and message.
                val exception = tradePortfolioApiResult.exception
                EmptyDataBlock(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(75.dp),
                    text = if (exception is GatewayException.CustomGatewayException) {
                        ErrorCodeMappingUtil.getErrorMessage(
                            LocalContext.current,
                            exception.errorCode,
                            exception.errorMessage
                        )
                    }
                    else {
                        SR.strings.RTN00001()
                    }
                )
            }
        }

        is ApiResult.Success -> {
            // This must be assigned before the rows are built, because each row reads its data by
            // index; three entries give indices 0 to 2.
            tableComposer.dataList = tradePortfolioApiResult.data

            // An empty list adds no rows, but the fixed item after the loop is still added.
            items(tradePortfolioApiResult.data.size) { index ->
                tableComposer.ContentRow(index)
                tableComposer.Divider()
            }
            item(content = ComposableSingletonsHomePortfolioKt.lambda2)
        }
    }

    // This spacer is added for all three result states.
    item {
        Spacer(modifier = Modifier.height(25.dp))
    }
}
