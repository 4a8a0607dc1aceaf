/*
 * Describes how a chart drawing snaps to data: either free placement or one of three snapping
 * variants that carry a free-style flag and an offset. The snapping variants override equals and
 * hashCode so that two instances with the same settings compare equal, even though Kotlin arrays
 * compare by identity. Equality also requires the same concrete class, so a FullSnapping never
 * equals a BarSnapping with identical fields.
 */
package com.talrotia.chart.library.main.model

import java.util.Objects

sealed interface MagnetStyle {

    companion object {
        /**
         * Bar snapping to the close value only, with free style off and the default offset of 20.
         */
        val defaultOldMagnetStyle: SnappingStyle.BarSnapping = SnappingStyle.BarSnapping(arrayOf(SnappingStyle.SnapValue.CLOSE), false)
    }

    sealed class SnappingStyle(
        val isFreeStyle: Boolean,
        val snapOffset: Float
    ) : MagnetStyle {
        enum class SnapValue { OPEN, HIGH, LOW, CLOSE }

        class FullSnapping(
            val snapValues: Array<SnapValue> = SnapValue.values(),
            isFreeStyle: Boolean = true,
            snapOffset: Float = 20f
        ) : SnappingStyle(isFreeStyle, snapOffset) {
            override fun equals(other: Any?): Boolean {
                val otherSnapping = other as? FullSnapping ?: return false
                // contentEquals compares the arrays element by element in order, so the same
                // values in a different order count as unequal.
                return snapValues.contentEquals(otherSnapping.snapValues) &&
                        isFreeStyle == otherSnapping.isFreeStyle &&
                        snapOffset == otherSnapping.snapOffset
            }

            override fun hashCode(): Int {
                // Uses the array's content hash so the hash stays consistent with the
                // contentEquals check above.
                return Objects.hash(snapValues.contentHashCode(), isFreeStyle, snapOffset)
            }
        }

        class TISnapping(isFreeStyle: Boolean = true, snapOffset: Float = 20f) :
            SnappingStyle(isFreeStyle, snapOffset) {
            override fun equals(other: Any?): Boolean {
                val otherSnapping = other as? TISnapping ?: return false
                return isFreeStyle == otherSnapping.isFreeStyle && snapOffset == otherSnapping.snapOffset
            }

            override fun hashCode(): Int {
                return Objects.hash(isFreeStyle, snapOffset)
            }
        }

        class BarSnapping(
            val snapValues: Array<SnapValue> = SnapValue.values(),
            isFreeStyle: Boolean = true,
            snapOffset: Float = 20f
        ) : SnappingStyle(isFreeStyle, snapOffset) {
            override fun equals(other: Any?): Boolean {
                val otherSnapping = other as? BarSnapping ?: return false
                return snapValues.contentEquals(otherSnapping.snapValues) &&
                        isFreeStyle == otherSnapping.isFreeStyle &&
                        snapOffset == otherSnapping.snapOffset
            }

            override fun hashCode(): Int {
                return Objects.hash(snapValues.contentHashCode(), isFreeStyle, snapOffset)
            }
        }
    }

    object FreeStyle : MagnetStyle
}
