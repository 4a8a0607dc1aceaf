/*
 * Draws the futures line: the base with isIndexChart set to false.
 */
package com.talrotia.chart.library.main.drawer.future

import android.content.Context

class FutureLineLayerDrawer(context: Context) : FutureLineLayerDrawerBase(context, false)
