/*
 * Sealed K and D keys, distinct objects from STCSlowKey's K and D.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface STCFastKey:SubTiKey {
    object K : STCFastKey
    object D : STCFastKey
}
