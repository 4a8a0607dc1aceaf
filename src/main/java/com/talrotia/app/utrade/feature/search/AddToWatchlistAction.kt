/*
 * Adds one stock code to the watchlist through the view model and reports the outcome in a short
 * toast that names the market of the currently selected tab. On success, the favourite list is
 * refreshed before the toast is built. On failure, capacity overflow and duplicate codes get
 * market-specific messages, cancellation propagates, and other errors fall back to their localized
 * message. An instance is bound to one stock code and is invoked as a suspend function from a
 * coroutine.
 */
package com.talrotia.app.utrade.feature.search

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.shared.resource.SR
import dev.icerock.moko.resources.format
import kotlin.coroutines.cancellation.CancellationException

class AddToWatchlistAction(
    private val viewModel: SearchAutoCompleteViewModel,
    private val stockCode: String,
    private val selectedTab: MutableState<SearchAutoCompleteTab>,
    private val context: Context
) {
    suspend operator fun invoke() {
        // runCatching catches any Throwable, cancellation included, which is rethrown; anything
        // other than the two watchlist exceptions shows its own message in the else branch.
        runCatching {
            viewModel.addToWatchlist(stockCode)
        }.onSuccess {
            // The refresh sits in onSuccess, which runs outside runCatching, so an exception
            // thrown here propagates to the caller instead of reaching onFailure.
            viewModel.refreshFavoriteList()
            // The selected tab is read only after addToWatchlist returns, so a tab switch during
            // that suspension changes which market is named. For example, HK fills the add-success
            // template with the watchlist_hk string.
            val message = when (selectedTab.value) {
                SearchAutoCompleteTab.HK -> context.getString(
                    SR.strings.watchlist_add_success.resourceId,
                    SR.strings.watchlist_hk.getString(context)
                )

                SearchAutoCompleteTab.ASHARE -> context.getString(
                    SR.strings.watchlist_add_success.resourceId,
                    SR.strings.watchlist_a.getString(context)
                )

                SearchAutoCompleteTab.US -> context.getString(
                    SR.strings.watchlist_add_success.resourceId,
                    SR.strings.watchlist_us.getString(context)
                )
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }.onFailure { throwable ->
            val msg = when (throwable) {
                is WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException -> {
                    // Capacity overflow fills the watchlist_full template with the tab's market
                    // name and then resolves the formatted string against the context.
                    when (selectedTab.value) {
                        SearchAutoCompleteTab.HK -> SR.strings.watchlist_full.format(
                            SR.strings.watchlist_hk.getString(
                                context
                            )
                        ).toString(context)

                        SearchAutoCompleteTab.ASHARE -> SR.strings.watchlist_full.format(
                            SR.strings.watchlist_a.getString(context)
                        ).toString(context)

                        SearchAutoCompleteTab.US -> SR.strings.watchlist_full.format(
                            SR.strings.watchlist_us.getString(context)
                        ).toString(context)
                    }
                }

                is WatchlistDataSource.WatchlistOperationException.StockCodeExistedException -> {
                    // A duplicate code puts the market name in front of the duplicate text by
                    // plain concatenation, not through a template.
                    when (selectedTab.value) {
                        SearchAutoCompleteTab.HK -> SR.strings.watchlist_hk.getString(context) +
                                context.getString(SR.strings.watchlist_duplicate.resourceId)

                        SearchAutoCompleteTab.ASHARE -> SR.strings.watchlist_a.getString(context) +
                                context.getString(SR.strings.watchlist_duplicate.resourceId)

                        SearchAutoCompleteTab.US -> SR.strings.watchlist_us.getString(context) +
                                context.getString(SR.strings.watchlist_duplicate.resourceId)
                    }
                }

                is CancellationException -> throw throwable

                else -> throwable.localizedMessage
            }
            // Unrecognised failures without a message show no toast.
            if (msg != null) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
