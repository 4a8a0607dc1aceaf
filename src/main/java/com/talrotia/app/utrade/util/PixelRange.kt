/*
 * A float range of pixel positions, whose span comes from Range's diff.
 */
package com.talrotia.app.utrade.util

data class PixelRange(val min: Float, val max: Float) : Range<Float>(min, max)
