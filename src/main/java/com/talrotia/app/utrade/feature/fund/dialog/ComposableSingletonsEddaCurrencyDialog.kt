/*
 * Holds one shared composable lambda that draws a currency choice as a row: the currency's icon at
 * 24 dp, left untinted so its own colors show, then its name in semibold 16 sp text in the primary
 * text color. The lambda runs inside the caller's RowScope and uses it to give its own row a
 * weight of 1, so the row fills the width left in the parent row.
 */
package com.talrotia.app.utrade.feature.fund.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object `ComposableSingletons$EddaCurrencyDialogKt` {
  internal val `lambda-1`: (@Composable() (RowScope.(EddaCurrency) -> Unit)) = composableLambdaInstance(
      key = 1604260128,
      tracked = false
  ) @Composable {
      // The caller's RowScope arrives as a plain parameter, so the outer modifier is wrapped in
      // with(scope) to reach weight; the inner Text gets weight from the new Row's own scope
      // instead.
      scope: RowScope, currency: EddaCurrency
      ->
      Row(
          modifier = with(scope) { Modifier.padding(start = 4.dp).weight(weight = 1.0f) },
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
          content = {
          DefaultIcon(painter = painterResource(id = currency.imageRes), modifier = Modifier.size(size = 24.dp), tint = Color.Unspecified)
          Text(text = stringResource(id = currency.stringRes), modifier = Modifier.padding(start = 8.dp).weight(weight = 1.0f), color = SR.colors.text_primary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
      },
      )
  } as @Composable RowScope.(EddaCurrency) -> Unit
}
