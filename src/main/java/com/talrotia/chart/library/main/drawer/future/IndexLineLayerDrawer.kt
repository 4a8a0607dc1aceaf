/*
 * Draws the index line: the base with isIndexChart set to true.
 */
package com.talrotia.chart.library.main.drawer.future

import android.content.Context

class IndexLineLayerDrawer(context: Context) : FutureLineLayerDrawerBase(context, true)
