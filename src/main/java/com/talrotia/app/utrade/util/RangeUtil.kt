/*
 * Builds fixed-length index windows around a centre, sliding a window back inside the boundary
 * when it overruns an edge.
 */
package com.talrotia.app.utrade.util

import kotlin.ranges.IntRange

fun IntRange.center(): Int = first + (last - first) / 2

fun IntRange.expandWithinBoundary(size: Int, boundary: IntRange): IntRange =
    center().toRange(length = size, boundary = boundary)

/**
 * For odd lengths the extra slot goes on the left. With length 4 in 0..10: a centre of 5 gives
 * 3..6, 1 gives 0..3 (shifted right), and 10 gives 7..10 (shifted left).
 */
fun Int.toRange(length: Int, boundary: IntRange): IntRange {
    val right = length / 2
    val left = length - right

    val natStart = this - left
    val clampedStart = maxOf(natStart, boundary.first)

    val leftClampDelta = if (natStart < boundary.first) boundary.first - natStart else 0
    // the end is pushed right by however much the start was clamped
    val natEnd = this - 1 + right + leftClampDelta
    val adjustedEndEx = minOf(natEnd, boundary.last)

    val rightClampDelta =
        if (natEnd > boundary.last) leftClampDelta + (natEnd - boundary.last) else leftClampDelta
    val adjustedStart = maxOf(clampedStart - rightClampDelta, boundary.first)

    return adjustedStart..adjustedEndEx
}
