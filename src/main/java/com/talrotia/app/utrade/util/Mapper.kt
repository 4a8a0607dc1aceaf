/*
 * Converts linearly between values and pixels, anchored so that each range's max maps to the
 * other's max.
 */
package com.talrotia.app.utrade.util

data class Mapper(val pixelRange: PixelRange, val valueRange: ValueRange) {
	private val factor = pixelRange.diff / valueRange.diff

	fun toPixel(value: Double): Float =
		(pixelRange.max - (valueRange.max - value) * factor).toFloat()

	fun toValue(pixel: Float): Double =
		valueRange.max - (pixelRange.max - pixel) / factor
}
