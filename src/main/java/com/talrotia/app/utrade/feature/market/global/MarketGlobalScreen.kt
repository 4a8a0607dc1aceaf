/*
 * Shows a market tab as a pull-to-refresh list: a link row that opens an external index page after
 * a confirmation dialog, forex and commodities content, and a quotation access-right remark bar.
 * Three flows from the view model are collected with the lifecycle, so the list recomposes
 * whenever one of them emits. A pull gesture calls the model's refresh. A single boolean state is
 * shared by the link row, which sets it, and the dialog, which is drawn only while it is true and
 * clears it.
 */
package com.talrotia.app.utrade.feature.market.global

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.lazyDivider
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun MarketGlobalScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    model: MarketGlobalViewModel = hiltViewModel(),
) {

    val context = LocalContext.current
    // remember keeps the flag only across recompositions, so a configuration change resets it to
    // false and closes any open dialog.
    val isShowOpenExternalDialog = remember { mutableStateOf(false) }

    val forexApiResult by model.forexApiResult.collectAsStateWithLifecycle()
    val commoditiesApiResult by model.commoditiesApiResult.collectAsStateWithLifecycle()
    // This source needs an explicit initial value, so the remark bar receives null until the first
    // emission arrives.
    val quotationAccessRightRemarks by model.quotationAccessRightRemarks.collectAsStateWithLifecycle(initialValue = null)

    if(isShowOpenExternalDialog.value) {
        // Both dismiss and confirm clear the flag. Confirm then fires an ACTION_VIEW intent for
        // the URL string resource. runCatching swallows a failed start, such as no app able to
        // handle the link, so the tap only closes the dialog.
        UtradeMessageDialog(
            onDismissRequest = { isShowOpenExternalDialog.value = false },
            message = SR.strings.market_global_index_open_external_message.invoke(),
            buttonLeft = DialogButton(
                text = SR.strings.action_cancel.invoke()
            ),
            buttonRight = DialogButton(
                text = SR.strings.action_confirm.invoke(),
                onClick = {
                    isShowOpenExternalDialog.value = false
                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(SR.strings.market_global_index_url.resourceId)))) }
                }
            )
        )
    }

    // The refresh gesture is passed to model.refresh, which should update the collected flows
    // above.
    UtradePullToRefreshBox(
        modifier = modifier.fillMaxSize(),
        onRefresh = { model.refresh() },
    ) {
        LazyColumn(
            modifier = Modifier
                .background(SR.colors.surface_tertiary_1.invoke())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Item order fixes the on-screen order: link, divider, forex, divider, commodities,
            // then the remark bar with no divider before it.
            item {
                openExternalItem(isShowOpenExternalDialog)
            }
            lazyDivider()
            marketForex(forexApiResult)
            lazyDivider()
            marketCommodities(commoditiesApiResult)
            item {
                QuotationAccessRightRemarkBar(quotationAccessRightRemarks)
            }
        }
    }

}

/**
 * The link row to the global index page outside the app; tapping it asks for confirmation first.
 */
@Composable
private fun openExternalItem(isShowOpenExternalDialog: MutableState<Boolean>) {
    // clickable comes before padding, so the whole padded row, including its 16dp by 12dp margins,
    // is the tap target.
    Text(
        text = SR.strings.market_global_index_open_external(),
        modifier = Modifier
            .fillMaxWidth()
            .background(SR.colors.surface_primary())
            .clickable { isShowOpenExternalDialog.value = true }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = SR.colors.text_primary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Preview
@Composable
fun _P_MarketGlobalScreen() {
    // The preview builds the screen inside UtradeTheme with a throwaway nav controller, and the
    // model comes from the default hiltViewModel() argument.
    UtradeTheme {
        MarketGlobalScreen(
            navController = rememberNavController(),
        )
    }
}
