/*
 * Supplies a back-arrow header with one semibold title by implementing MainHeaderState as
 * composable lambdas for the navigation icon, the title content and the trailing actions. The
 * class is open, and actions default to drawing nothing.
 */
package com.talrotia.app.utrade.top

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.R
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

open class Level2HeaderState(
    private val title: String,
    private val onBack: () -> Unit,
    override val actions: @Composable (RowScope.() -> Unit) = {},
) : MainHeaderState {

    // A click on the arrow calls onBack directly; the class keeps no state of its own beyond the
    // values passed to its constructor.
    override val navigationIcon: @Composable (() -> Unit) = {
        IconButton(
            onClick = onBack,
            content = { DefaultIcon(painterResource(R.drawable.rr_common_left_arrow)) },
        )
    }

    // The lambda receives a Modifier but lays the Text out with a fresh Modifier, so the title's
    // size and padding come from the text alone.
    override val content: @Composable (Modifier) -> Unit = {
        Text(
            text = title,
            modifier = Modifier,
            fontWeight = FontWeight.SemiBold,
            color = SR.colors.text_primary.invoke(),
            fontSize = 18.sp,
            lineHeight = 22.sp,
        )
    }
}
