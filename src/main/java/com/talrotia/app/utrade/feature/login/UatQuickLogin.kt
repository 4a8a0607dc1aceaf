/*
 * Shows a debug-only dialog that lists UAT trade accounts and lets the user pick one or reload the
 * list. The accounts come from a Hilt-provided view model whose flow is collected with lifecycle
 * awareness, so the list recomposes whenever it emits. Tapping a row passes that account to
 * onItemClick, and the dialog itself does not close; closing is left to the caller through
 * onDismissRequest.
 */
package com.talrotia.app.utrade.feature.login

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.shared.api.extras.UatTradeAccountDataSource
import com.talrotia.app.utrade.shared.api.extras.UatTradeAccountInfo
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun UatQuickLoginDialog(onDismissRequest: () -> Unit, onItemClick: (UatTradeAccountInfo) -> Unit) {
  // The check runs before the view model is requested, so outside the debug configuration the
  // composable emits nothing and creates no view model.
  if (!DebugConfiguration.isDebugging()) return
  val vm: UatQuickLoginViewModel = hiltViewModel()
  val accounts by vm.accounts.collectAsStateWithLifecycle()
  Dialog(onDismissRequest = onDismissRequest) {
    val density = LocalDensity.current
    val screenHeight = LocalContext.current.resources.displayMetrics.heightPixels
    // Caps the card at 80% of the screen height in pixels, converted to dp; for example, 2000 px
    // at density 2.0 gives 1600 px, which is 800 dp.
    val boxMaxHeight = with(density) { (screenHeight * 0.8f).toDp() }
    Card(
      modifier = Modifier.fillMaxWidth().heightIn(max = boxMaxHeight),
      shape = RoundedCornerShape(16.dp),
      colors = CardDefaults.cardColors(containerColor = SR.colors.surface_primary()),
    ) {
      Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
      ) {
        // The list gets weight(1f) so it fills only the space left inside the capped card, which
        // keeps the divider and refresh button visible below a long list.
        if (accounts.isEmpty()) EmptyDataBlock()
        else
          LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
          ) {
            items(accounts) { ItemRow(onItemClick, it) }
          }
        HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())
        // The refresh is delegated to the view model, and new data reaches this dialog only
        // through the collected accounts state.
        RoundedTextButton(
          onClick = vm::refresh,
          text = "Click to refresh",
          style = ButtonStyle.RED,
        )
      }
    }
  }
}

@Composable
private fun ItemRow(onItemClick: (UatTradeAccountInfo) -> Unit, info: UatTradeAccountInfo, modifier: Modifier = Modifier) {
  // Modifier order matters here: clipping before background rounds the fill, and clickable before
  // padding makes the padded area tappable too.
  Column(
    modifier =
      modifier
        .clip(RoundedCornerShape(8.dp))
        .background(SR.colors.surface_primary())
        .fillMaxWidth()
        .heightIn(min = 36.dp)
        .border(1.dp, SR.colors.border_tertiary(), RoundedCornerShape(8.dp))
        .clickable { onItemClick(info) }
        .padding(horizontal = 8.dp, vertical = 2.dp),
    verticalArrangement = Arrangement.Center,
  ) {
    // The tag line appears only when the tag is non-null and non-empty.
    info.tag?.let { if (it.isNotEmpty()) Text(it) }
    // A null username or password is shown as blank rather than as the text "null".
    Text("👤 ${info.username ?: ""} ${"🔑"} ${info.password ?: ""}")
  }
}

/**
 * The preview renders the first account returned by the data source.
 */
@Composable @Preview private fun _P_ItemRow() = UtradeTheme { ItemRow(info = UatTradeAccountDataSource.getUatAccounts()!![0], onItemClick = {}) }
