/*
 * Sealed parent of MAState and SARState; its createHashCode override only forwards to State's
 * version.
 */
package com.talrotia.chart.library.data.config.ti.options.states

sealed interface MainTiState: State {
    override fun createHashCode(vararg params: Any?): Int {
        return super.createHashCode(*params)
    }
}
