/*
 * Sealed K and D keys, separate from STCFastKey's objects of the same names.
 */
package com.talrotia.chart.library.data.config.ti.model.key

sealed interface STCSlowKey:SubTiKey {
    object K : STCSlowKey
    object D : STCSlowKey
}
