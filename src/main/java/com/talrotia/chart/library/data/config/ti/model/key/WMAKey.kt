/*
 * Four sealed WMA line keys, WMA1 to WMA4, which WMATiData uses to index its lines.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface WMAKey:MainTiKey {
    object WMA1 : WMAKey
    object WMA2 : WMAKey
    object WMA3 : WMAKey
    object WMA4 : WMAKey
}
