/*
 * Abstract base that combines plot layer drawing with the configurable contract for data layers.
 */
package com.talrotia.chart.library.main.drawer

import android.content.Context

import com.talrotia.chart.library.main.layer_chart.interfaces.IConfigurable

abstract class DataLayerDrawer<T>(context: Context) : PlotLayerDrawer<T>(context), IConfigurable
