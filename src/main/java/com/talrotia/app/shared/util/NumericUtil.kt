/*
 * Converts Float angles between radians and degrees, computing in Double with PI before narrowing
 * back to Float.
 */
package com.talrotia.app.shared.util

import kotlin.math.PI

inline val Float.toDegree: Float
    get() = (this * 180 / PI).toFloat()

inline val Float.toRadian: Float
    get() = (this * PI / 180).toFloat()
