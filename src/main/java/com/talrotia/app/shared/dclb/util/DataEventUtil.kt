/*
 * Extension functions that turn a DataEvent whose data() is a Map into a list by passing each
 * usable entry to a caller's transform. Each map variant returns null when the event is null or
 * its data isn't a map. Otherwise it walks the entries in the map's own iteration order and skips
 * any entry whose value is null, whose key isn't a String, or whose value fails that variant's
 * type cast. The NotNull variants also drop null transform results, while extractSortData instead
 * casts the whole payload to SortDataModel.
 */
package com.talrotia.app.shared.dclb.util

import com.talrotia.nsscore.context.model.SortDataModel
import com.talrotia.nsscore.events.DataEvent

/**
 *
 * Transform the DataEvent to a List of given type with content
 *
 */
inline fun <reified T, R> DataEvent?.extractData(
    transform: (key: String, value: T) -> R
): List<R>? {
    // Null comes back only when there is no event or its payload isn't a Map; a map with no usable
    // entries still yields an empty list.
    val map = this?.data() as? Map<*, *> ?: return null
    return buildList {
        for ((key, value) in map) {
            value ?: continue
            val stringKey = key as? String ?: continue
            // Because T is reified, this cast checks the value's runtime type: for T = Int,
            // entries "a" to 1, 2 to 3, "b" to null and "c" to "x" yield only transform("a", 1).
            val typedValue = value as? T ?: continue
            add(transform(stringKey, typedValue))
        }
    }
}

/**
 * Same filtering as extractData, but a null from transform drops that entry instead of adding it,
 * so the result never holds nulls.
 */
inline fun <reified T, R> DataEvent?.extractDataNotNull(
    transform: (key: String, value: T) -> R?
): List<R>? {
    val map = this?.data() as? Map<*, *> ?: return null
    return buildList {
        for ((key, value) in map) {
            value ?: continue
            val stringKey = key as? String ?: continue
            val typedValue = value as? T ?: continue
            transform(stringKey, typedValue)?.let { add(it) }
        }
    }
}

/**
 * String-only form of extractData, with the value type fixed to String instead of a type argument.
 */
inline fun <R> DataEvent?.extractStringData(
    transform: (key: String, value: String) -> R
): List<R>? {
    val map = this?.data() as? Map<*, *> ?: return null
    return buildList {
        for ((key, value) in map) {
            value ?: continue
            val stringKey = key as? String ?: continue
            // Values that aren't Strings, such as numbers, are skipped rather than converted to
            // text.
            val stringValue = value as? String ?: continue
            add(transform(stringKey, stringValue))
        }
    }
}

inline fun <R> DataEvent?.extractStringDataNotNull(
    transform: (key: String, value: String) -> R?
): List<R>? {
    val map = this?.data() as? Map<*, *> ?: return null
    return buildList {
        for ((key, value) in map) {
            value ?: continue
            val stringKey = key as? String ?: continue
            val stringValue = value as? String ?: continue
            transform(stringKey, stringValue)?.let { add(it) }
        }
    }
}

inline fun <R> DataEvent?.extractListData(
    transform: (key: String, value: List<String>) -> R
): List<R>? {
    val map = this?.data() as? Map<*, *> ?: return null
    return buildList {
        for ((key, value) in map) {
            value ?: continue
            val stringKey = key as? String ?: continue
            val listValue = value as? List<String> ?: continue
            add(transform(stringKey, listValue))
        }
    }
}

inline fun <R> DataEvent?.extractListDataNotNull(
    transform: (key: String, value: List<String>) -> R?
): List<R>? {
    val map = this?.data() as? Map<*, *> ?: return null
    return buildList {
        for ((key, value) in map) {
            value ?: continue
            val stringKey = key as? String ?: continue
            val listValue = value as? List<String> ?: continue
            transform(stringKey, listValue)?.let { add(it) }
        }
    }
}

inline fun <R> DataEvent?.extractMapData(
    transform: (key: String, value: Map<String, Any?>) -> R
): List<R>? {
    val map = this?.data() as? Map<*, *> ?: return null
    return buildList {
        for ((key, value) in map) {
            value ?: continue
            val stringKey = key as? String ?: continue
            val mapValue = value as? Map<String, Any?> ?: continue
            add(transform(stringKey, mapValue))
        }
    }
}

inline fun <R> DataEvent?.extractMapDataNotNull(
    transform: (key: String, value: Map<String, Any?>) -> R?
): List<R>? {
    val map = this?.data() as? Map<*, *> ?: return null
    return buildList {
        for ((key, value) in map) {
            value ?: continue
            val stringKey = key as? String ?: continue
            val mapValue = value as? Map<String, Any?> ?: continue
            transform(stringKey, mapValue)?.let { add(it) }
        }
    }
}

/**
 *
 * Transform the DataEvent to a SortDataModel for deriving the sort metadata.
 *
 */
fun DataEvent?.extractSortData(): SortDataModel? = this?.data() as? SortDataModel
