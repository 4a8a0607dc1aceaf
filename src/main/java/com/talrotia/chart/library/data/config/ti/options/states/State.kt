package com.talrotia.chart.library.data.config.ti.options.states

sealed interface State {
    var isActive: Boolean

    fun copy(): State

    fun copyFrom(state: State)

    // Combines the active flag with the given values into one hash
    fun createHashCode(vararg params: Any?): Int {
        // For example, true hashes to 1231, and periods 18 and 5 then give 1183554.
        var hash = isActive.hashCode()
        params.forEach { value ->
            hash = 31 * hash + (value?.hashCode() ?: 0)
        }
        return hash
    }
}
