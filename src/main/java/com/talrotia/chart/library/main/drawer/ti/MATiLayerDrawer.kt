/*
 * Works out the value range of an MA indicator layer from only the lines its state marks as shown,
 * and gives subclasses one shared line paint.
 */
package com.talrotia.chart.library.main.drawer.ti

import android.content.Context
import android.graphics.Paint

import com.talrotia.chart.library.data.config.ti.model.data.MATiData
import com.talrotia.chart.library.data.config.ti.model.key.MainTiKey
import com.talrotia.chart.library.data.config.ti.options.states.MAState
import com.talrotia.chart.library.main.tools.NumberAxisMapper
import com.talrotia.chart.library.main.tools.PaintTool
import com.talrotia.chart.library.main.tools.RangeTool
import com.talrotia.chart.library.main.tools.ValueRange

abstract class MATiLayerDrawer<STATE : MAState, KEY : MainTiKey, DATA : MATiData<KEY>>(
        context: Context,
        state: STATE
) : TiLayerDrawer<STATE, KEY, DATA>(context, state) {

    /**
     * Built once per drawer from the context and shared by subclasses for stroking lines.
     */
    protected val linePaint: Paint = PaintTool.LinePaintBuilder.build(context)

    /**
     * A hidden line becomes null and listOfNotNull drops it, so it never widens the range; with
     * all four hidden, RangeTool gets an empty list.
     */
    override fun config(xMapper: NumberAxisMapper): ValueRange {
        return RangeTool.calculateTiDataRange(
                xMapper,
                listOfNotNull(
                        if (state.isShowLine1) drawerData.line1 else null,
                        if (state.isShowLine2) drawerData.line2 else null,
                        if (state.isShowLine3) drawerData.line3 else null,
                        if (state.isShowLine4) drawerData.line4 else null
                )
        )
    }
}
