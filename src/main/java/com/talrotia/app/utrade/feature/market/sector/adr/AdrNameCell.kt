package com.talrotia.app.utrade.feature.market.sector.adr

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.MarketAdrData
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName

// Name cell of an ADR row; shows "--" when the name is missing.
internal object AdrNameCell {
  /**
   * Only a null name becomes the "--" placeholder; any other value is shown unchanged.
   */
  val content: @Composable ColumnScope.(MarketAdrData) -> Unit = {
    val name = it.name
    DataCellLargeName(name ?: "--")
  }
}
