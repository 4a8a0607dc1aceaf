package com.talrotia.app.utrade.compose.pie_chart

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

/**
 * Placeholder canvas that fills the scope and draws only a 1dp gray, square-cornered frame.
 */
val _Canvas: @Composable BoxWithConstraintsScope.() -> Unit = {

    Box(Modifier.fillMaxSize().border(1.dp, SolidColor(Color.Gray), RoundedCornerShape(0.dp)))

}

/**
 * Placeholder label that centres the fixed text "TEST" in the scope.
 */
val _Text: @Composable BoxWithConstraintsScope.() -> Unit = {

    Text("TEST", Modifier.align(Alignment.Center))

}
