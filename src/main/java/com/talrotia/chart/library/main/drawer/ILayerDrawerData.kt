package com.talrotia.chart.library.main.drawer

/**
 * Define the layer data model.
 *
 */
interface ILayerDrawerData<T> {

    /**
     * The data this drawer renders; each implementing drawer fixes its type.
     */
    val drawerData: T
}
