/*
 * Exposes only an atomic read and an atomic add-and-return-sum over Java's AtomicInteger.
 */
package com.talrotia.app.shared.components

class AtomicInteger(value: Int) {
    private val aint = java.util.concurrent.atomic.AtomicInteger(value)

    val value: Int get() = aint.get()

    fun addAndGet(i: Int): Int = aint.addAndGet(i)
}
