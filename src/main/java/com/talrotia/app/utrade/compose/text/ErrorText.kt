package com.talrotia.app.utrade.compose.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/** The red message shown under a form field whose input is refused. */
@Composable
fun ErrorText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = SR.colors.core_red(),
        fontSize = 12.sp,
        lineHeight = 16.sp,
    )
}
