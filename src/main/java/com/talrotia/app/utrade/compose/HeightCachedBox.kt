/*
 * Wraps content in a Box that can pin itself to a height measured on an earlier layout. After each
 * global positioning, the height is saved to remembered state whenever the saving predicate holds.
 * On a later composition where the loading predicate holds and a height exists, a fixed height
 * modifier is appended.
 */
package com.talrotia.app.utrade.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * @param heightSavingPredicate Conditions for saving the height.
 * @param heightLoadingPredicate Conditions for forcing a height that was previously cached
 */
@Composable
fun HeightCachedBox(
    heightSavingPredicate: () -> Boolean,
    heightLoadingPredicate: () -> Boolean,
    modifier: Modifier = Modifier,
    density: Density = LocalDensity.current,
    content: @Composable () -> Unit
) {
    // Null until the first saved measurement, and remembered across recompositions so the cached
    // value outlives predicate changes.
    val height = remember { mutableStateOf<Dp?>(null) }
    val onPositioned = remember(heightSavingPredicate, density) {
        { coordinates: LayoutCoordinates ->
            if (heightSavingPredicate())
                // Converts pixels to Dp with the given density, e.g. 300 px at density 2 gives 150
                // dp.
                height.value = with(density) { coordinates.size.height.toDp() }
            Unit
        }
    }
    var finalModifier = modifier
        .onGloballyPositioned(onPositioned)
    if (heightLoadingPredicate()) {
        finalModifier = finalModifier.then(
            height.value?.let { Modifier.height(it) } ?: Modifier
        )
    }

    Box(
        modifier = finalModifier,
        contentAlignment = Alignment.TopStart,
        content = { content() },
    )
}
