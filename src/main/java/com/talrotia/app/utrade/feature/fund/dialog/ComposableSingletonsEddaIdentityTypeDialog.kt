/*
 * Holds one shared composable lambda that shows an identity type's name as semibold 16 sp text in
 * the primary text color, indented 8 dp from the start.
 */
package com.talrotia.app.utrade.feature.fund.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.feature.fund.deposit.model.EddaIdentityType
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object `ComposableSingletons$EddaIdentityTypeDialogKt` {
  internal val `lambda-1`: (@Composable() (RowScope.(EddaIdentityType) -> Unit)) = composableLambdaInstance(
      key = 1628619442,
      tracked = false
  ) @Composable {
      // The caller's RowScope is passed in so the text can take weight 1 through with(scope),
      // filling whatever width the parent row's other children leave.
      scope: RowScope, type: EddaIdentityType
      ->
      Text(text = stringResource(id = type.stringRes), modifier = with(scope) { Modifier.padding(start = 8.dp).weight(weight = 1.0f) }, color = SR.colors.text_primary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
  } as @Composable RowScope.(EddaIdentityType) -> Unit
}
