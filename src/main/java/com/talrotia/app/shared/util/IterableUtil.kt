/*
 * Extension helpers that build lists and maps from collections, skip null results, sort by an
 * optional descending flag, and interleave the two halves of a list.
 */
package com.talrotia.app.shared.util

inline fun <T, U, R> Collection<T>.cartesianProduct(
    other: Collection<U>,
    transform: (T, U) -> R,
): List<R> = buildList(size * other.size) {
    this@cartesianProduct.forEach { t ->
        other.forEach { u -> add(transform(t, u)) }
    }
}

inline fun <T, K, V : Any> Iterable<T>.associateNotNull(
    crossinline transform: (T) -> Pair<K, V>?,
): Map<K, V> = buildMap<K, V> {
    for (element in this@associateNotNull) {
        // A null pair skips the element, and a repeated key replaces the earlier value.
        this += transform(element) ?: continue
    }
}

inline fun <K, V : Any, M : MutableMap<in K, in V>> Iterable<K>.associateWithNotNullTo(
    destination: M,
    valueSelector: (K) -> V?,
): M {
    for (key in this) {
        // A key whose selector returns null leaves destination unchanged.
        destination[key] = valueSelector(key) ?: continue
    }
    return destination
}

inline fun <K, V : Any> Iterable<K>.associateWithNotNull(
    crossinline valueTransform: (K) -> V?,
): Map<K, V> = buildMap<K, V> { associateWithNotNullTo(this, valueTransform) }

inline fun <T, R : Comparable<R>> Iterable<T>.sortedBy(
    isDescending: Boolean,
    crossinline selector: (T) -> R?,
) = sortedWith(
    if (isDescending) nullsLast(compareByDescending { selector(it) }) else nullsLast(
        compareBy {
            selector(it)
        }
    )
)

/**
 * Example:
 * list = [a, b, c, d, e]
 * list.faroShuffled() => [a, c, b, d, e]
 */
fun <T> List<T>.faroShuffled(): List<T> = when (size) {
    in 0..2 -> ArrayList(this)

    else -> {
        val result = ArrayList<T>(size)
        // For [a,b,c,d,e,f], size/2 is 3, giving a,d,b,e,c,f.
        for (index in 0 until size / 2) {
            result += this[index]
            result += this[index + (size / 2)]
        }
        // With an odd size the final element has no partner, so it is appended last.
        if (size % 2 == 1) {
            result += this[size - 1]
        }

        result
    }
}
