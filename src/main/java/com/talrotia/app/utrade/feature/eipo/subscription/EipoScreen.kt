/*
 * Builds the EIPO screen as a tab row stacked above a horizontal pager, with both driven by one
 * PagerState, so tapping a tab scrolls the pager and a page change moves the tab selection. Each
 * page is picked from the tabs list by its position. The subscription page opens prospectus links
 * in an outside app and passes item clicks to navigation. The history page receives only the
 * session-expired callback.
 */
package com.talrotia.app.utrade.feature.eipo.subscription

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.feature.eipo.history.EipoHistoryScreen
import com.talrotia.app.utrade.navigation.navigateToEipoSubscriptionDisclaimer
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("LongParameterList", "ViewModelForwarding", "LongMethod")
@Composable
fun EipoScreen(
    modifier: Modifier = Modifier,
    onSessionExpired: () -> Unit,
    navController: NavController,
    tabs: List<EipoTab> = EipoTab.tabs,
    state: PagerState = rememberPagerState { tabs.size },
    style: PrimaryTabStyle = PrimaryTabStyle.LIGHT,
    scope: CoroutineScope = rememberCoroutineScope()
) {
    val context = LocalContext.current
    // Reading currentPage here makes the composable recompose on every page change, which keeps
    // the tab row's selected index in step with the pager.
    val currentPage = state.currentPage

    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrimaryTabRow(selectedTabIndex = currentPage, tabStyle = style) {
            // Tab indices match pager pages because the row and the pager both use this tabs list,
            // and by default the page count is tabs.size.
            tabs.forEachIndexed { index, tab ->
                PrimaryTabText(
                    text = stringResource(tab.titleTextId),
                    selected = state.currentPage == index,
                    tabStyle = style,
                    onClick = {
                        scope.launch {
                            // scrollToPage is a suspend call, so it must run in the coroutine
                            // scope. It jumps straight to the page without animating.
                            state.scrollToPage(index)
                        }
                    }
                )
            }
        }

        // Swiping is turned off while page 0 shows, so the user leaves the first page only through
        // the tab row. From any later page they can still swipe.
        HorizontalPager(
            modifier = Modifier.weight(1f),
            state = state,
            userScrollEnabled = state.currentPage != 0
        ) { position ->
            when (tabs[position]) {
                EipoTab.SUBSCRIPTION -> EipoEnquiryScreen(
                    onSessionExpired = onSessionExpired,
                    onProspectusesClick = { pdfUrl ->
                        runCatching {
                            // ACTION_VIEW lets the system choose a viewer for the URL. runCatching
                            // also catches the case where no app can handle the intent.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl))
                            context.startActivity(intent)
                        }.onFailure {
                            // On any failure the user sees this short generic toast instead of a
                            // crash.
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT)
                                .show()
                        }
                    },
                    onItemClick = navController::navigateToEipoSubscriptionDisclaimer,
                )

                EipoTab.HISTORY -> EipoHistoryScreen(
                    onSessionExpired = onSessionExpired,
                )
            }
        }
    }
}
