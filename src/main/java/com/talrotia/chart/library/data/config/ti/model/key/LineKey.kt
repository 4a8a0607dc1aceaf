/*
 * Sealed root that MainTiKey and SubTiKey both extend; it declares no members.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface LineKey {
}
