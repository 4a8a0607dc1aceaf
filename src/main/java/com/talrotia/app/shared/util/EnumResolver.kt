package com.talrotia.app.shared.util

/**
 * "in K" lets a resolver that accepts a broader key type stand in where a narrower one is asked
 * for, e.g. an EnumResolver<Any, E> used as EnumResolver<String, E>.
 */
interface EnumResolver<in K, out E : Enum<E>> {
    /**
     * The result is non-null, so each key must map to a constant or the implementation must throw.
     */
    fun fromKey(key: K): E
}
