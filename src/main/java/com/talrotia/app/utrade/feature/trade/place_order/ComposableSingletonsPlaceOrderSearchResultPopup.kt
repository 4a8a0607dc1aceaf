/*
 * Sets up two self-contained popup layouts for the place-order search results, each on a
 * full-screen themed column. In both, a fixed 160 by 44 dp box serves as the anchor, and its
 * measured size and root position are written into remembered state. That state is passed to
 * PlaceOrderSearchResultPopup. The callbacks do nothing, so clicking or dismissing has no effect.
 * The first layout supplies a Success state with one result; the second leaves state to the
 * popup's default.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.feature.search.SearchResult
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object ComposableSingletonsPlaceOrderSearchResultPopup {
  /**
   * Shows the popup in a Success state listing a single search result.
   */
  internal val lambda_1: @Composable () -> Unit =
    @Composable {
      // Both values start at zero, so the first composition places the popup for a zero-size
      // anchor at the origin. Only after layout reports the box does writing these states trigger
      // a recomposition with the real values.
      val anchorSize = remember { mutableStateOf(IntSize.Zero) }
      val anchorOffset = remember { mutableStateOf(IntOffset.Zero) }
      Column(
        modifier = Modifier.fillMaxSize().background(SR.colors.surface_primary.invoke()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
      ) {
        // Anchor box whose measured size and root position place the popup
        Box(
          modifier = Modifier
            .width(160.dp)
            .height(44.dp)
            .background(SR.colors.core_light_green.invoke())
            .onGloballyPositioned { coordinates ->
              anchorSize.value = coordinates.size
              // The position is measured against the root layout and converted to an integer
              // offset for the popup's anchorOffset parameter.
              anchorOffset.value = coordinates.positionInRoot().toIntOffset()
            },
        )
        // Reads the anchor state here, so each layout callback that changes size or position
        // recomposes the popup.
        PlaceOrderSearchResultPopup(
          onDismissRequest = {},
          onItemClick = { searchResult -> },
          anchorOffset = anchorOffset.value,
          anchorSize = anchorSize.value,
          isDismissDisabled = false,
          state = PlaceOrderSearchResultUiState.Success(
            data = listOf(
              SearchResult(
                stockName = "TENCENT",
                stockCode = "00700",
              ),
            ),
          ),
        )
      }
    }

  /**
   * Repeats the first layout with the same anchor wiring, but without a state argument.
   */
  internal val lambda_2: @Composable () -> Unit =
    @Composable {
      val anchorSize = remember { mutableStateOf(IntSize.Zero) }
      val anchorOffset = remember { mutableStateOf(IntOffset.Zero) }
      Column(
        modifier = Modifier.fillMaxSize().background(SR.colors.surface_primary.invoke()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
      ) {
        // Anchor box whose measured size and root position place the popup
        Box(
          modifier = Modifier
            .width(160.dp)
            .height(44.dp)
            .background(SR.colors.core_light_green.invoke())
            .onGloballyPositioned { coordinates ->
              anchorSize.value = coordinates.size
              anchorOffset.value = coordinates.positionInRoot().toIntOffset()
            },
        )
        // No state is passed, so the popup renders whatever its default state produces.
        PlaceOrderSearchResultPopup(
          onDismissRequest = {},
          onItemClick = { searchResult -> },
          anchorOffset = anchorOffset.value,
          anchorSize = anchorSize.value,
          isDismissDisabled = false,
        )
      }
    }
}
