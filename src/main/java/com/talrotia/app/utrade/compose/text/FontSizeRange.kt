package com.talrotia.app.utrade.compose.text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The font sizes an auto-sized text may take: it starts at max and goes down by step, not below
 * min.
 */
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = 1.sp,
) {
    init {
        require(min.value <= max.value) { "min $min is larger than max $max" }
        require(step.value > 0) { "step $step must be positive" }
    }

    /** The next size down from [size], or null when [size] is already at [min]. */
    fun smaller(size: TextUnit): TextUnit? =
        if (size.value <= min.value) null else maxOf(size.value - step.value, min.value).sp
}
