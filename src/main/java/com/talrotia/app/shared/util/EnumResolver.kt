package com.talrotia.app.shared.util

/**
 * "in K" lets a resolver that accepts a broader key type stand in where a narrower one is asked
 * for, e.g. an EnumResolver<Any, E> used as EnumResolver<String, E>.
 */
fun interface EnumResolver<in K, E : Enum<E>> {
    /**
     * Null when no constant has the key.
     */
    fun fromKey(key: K): E?
}
