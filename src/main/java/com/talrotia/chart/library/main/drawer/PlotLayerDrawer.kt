package com.talrotia.chart.library.main.drawer

import android.content.Context

/**
 * Define the layer data model.
 *
 */
abstract class PlotLayerDrawer<T>(context: Context) : LayerDrawer(context),
    ILayerDrawerData<T>
