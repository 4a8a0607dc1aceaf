/*
 * Wraps content in a Material 3 pull-to-refresh box. A pull runs the suspend onRefresh in the
 * given scope while a local flag keeps the indicator spinning, and the flag is cleared after a
 * short pause. The modifier and the indicator read the same flag and the same pull state, so the
 * gesture and the spinner stay in step.
 */
package com.talrotia.app.utrade.compose.pull_to_refresh

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun UtradePullToRefreshBox(
    modifier: Modifier = Modifier,
    onRefresh: suspend () -> Unit,
    alignment: Alignment = Alignment.TopStart,
    scope: CoroutineScope = rememberCoroutineScope(),
    content: @Composable BoxWithConstraintsScope.() -> Unit
) {
    val pullToRefreshState = rememberPullToRefreshState()
    // Survives recomposition through remember but is not saved, so it starts again at false
    // whenever this composable re-enters the composition.
    var isRefreshing by remember { mutableStateOf(false) }
    // Keeps the indicator visible briefly after the refresh completes
    val refresh: () -> Unit = {
        isRefreshing = true
        scope.launch{
            onRefresh()
            delay(300)
            isRefreshing = false
        }
    }

    BoxWithConstraints(
        modifier = modifier.pullToRefresh(
            isRefreshing = isRefreshing,
            state = pullToRefreshState,
            onRefresh = refresh
        ),
        contentAlignment = alignment
    ) {
        // The content is emitted first, so the indicator that follows is drawn over it at the top
        // centre. The receiver passes the BoxWithConstraints scope on to the content, so the
        // content can read its constraints.
        content.invoke(this)
        PullToRefreshDefaults.Indicator(
            state = pullToRefreshState,
            isRefreshing = isRefreshing,
            modifier = Modifier.align(Alignment.TopCenter),
            containerColor = SR.colors.surface_primary.invoke(),
            color = SR.colors.accent_primary.invoke()
        )
    }
}
