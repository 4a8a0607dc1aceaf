/*
 * Builds EnumResolver objects that turn a key back into a constant of enum E, either through a
 * lazily built map or by scanning every constant on each call.
 */
package com.talrotia.app.shared.util

// TODO: Add test.

@PublishedApi
internal inline fun <K, reified E : Enum<E>> enumResolverUsingMap(
    crossinline keySelector: (E) -> K
): EnumResolver<K, E> = object : EnumResolver<K, E> {
    // The map is filled on the first fromKey call; when two constants share a key, the later one
    // wins.
    private val map: Map<K, E> by lazy {
        enumValues<E>().associateBy { keySelector(it) }
    }
    override fun fromKey(key: K): E? = map[key]
}


@PublishedApi
internal inline fun <K, reified E : Enum<E>> enumResolverUsingLinearSearch(
    crossinline keySelector: E.() -> K
): EnumResolver<K, E> = object : EnumResolver<K, E> {
    override fun fromKey(key: K): E? = enumValues<E>().find { keySelector(it) == key }
}
