/*
 * Builds the TiLayerView that matches a State. createTiLayers tests the state's runtime type,
 * constructs the paired view class with the given Context, assigns the same State to its state
 * property and returns it. This when expression has no else branch, so the compiler needs it to
 * cover every State subtype, and adding a subtype breaks the build until a branch is added here.
 */
package com.talrotia.chart.library.main.tools

import android.content.Context
import com.talrotia.chart.library.data.config.ti.options.states.BBState
import com.talrotia.chart.library.data.config.ti.options.states.DMIState
import com.talrotia.chart.library.data.config.ti.options.states.EMAState
import com.talrotia.chart.library.data.config.ti.options.states.KDJState
import com.talrotia.chart.library.data.config.ti.options.states.MACDState
import com.talrotia.chart.library.data.config.ti.options.states.OBVState
import com.talrotia.chart.library.data.config.ti.options.states.ROCState
import com.talrotia.chart.library.data.config.ti.options.states.RSIState
import com.talrotia.chart.library.data.config.ti.options.states.SARState
import com.talrotia.chart.library.data.config.ti.options.states.SMAState
import com.talrotia.chart.library.data.config.ti.options.states.STCFastState
import com.talrotia.chart.library.data.config.ti.options.states.STCSlowState
import com.talrotia.chart.library.data.config.ti.options.states.State
import com.talrotia.chart.library.data.config.ti.options.states.VOLState
import com.talrotia.chart.library.data.config.ti.options.states.WMAState
import com.talrotia.chart.library.data.config.ti.options.states.WillPRState
import com.talrotia.chart.library.main.layer_chart.layers.ti.BBTiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.DMITiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.EMATiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.KDJTiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.MACDTiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.OBVTiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.ROCTiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.RSITiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.SARTiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.SMATiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.STCFastTiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.STCSlowTiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.TiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.VOLTiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.WILLPRTiLayerView
import com.talrotia.chart.library.main.layer_chart.layers.ti.WMATiLayerView

/**
 * Holds no state of its own; internal keeps it to this module.
 */
internal object ViewTool {
    /**
     * Each call builds a new view, so two calls with one State give two distinct views. Branches
     * are tried top to bottom and the first match wins, which matters only if one State subtype
     * extends another.
     */
    fun createTiLayers(
        context: Context,
        state: State
    ): TiLayerView<*, *, *, *> = when (state) {
        is SMAState -> SMATiLayerView(context).apply {
            // Here state names the function parameter, which outranks the view's own property
            // inside apply, and the branch has smart-cast it to SMAState.
            this.state = state
        }
        is WMAState -> WMATiLayerView(context).apply {
            this.state = state
        }
        is EMAState -> EMATiLayerView(context).apply {
            this.state = state
        }
        is BBState -> BBTiLayerView(context).apply {
            this.state = state
        }
        is SARState -> SARTiLayerView(context).apply {
            this.state = state
        }
        is DMIState -> DMITiLayerView(context).apply {
            this.state = state
        }
        is KDJState -> KDJTiLayerView(context).apply {
            this.state = state
        }
        is MACDState -> MACDTiLayerView(context).apply {
            // The state is set inside apply, so callers never receive a view without its state.
            this.state = state
        }
        is OBVState -> OBVTiLayerView(context).apply {
            this.state = state
        }
        is ROCState -> ROCTiLayerView(context).apply {
            this.state = state
        }
        is RSIState -> RSITiLayerView(context).apply {
            this.state = state
        }
        is STCFastState -> STCFastTiLayerView(context).apply {
            // The fast and slow STC states each have their own layer class.
            this.state = state
        }
        is STCSlowState -> STCSlowTiLayerView(context).apply {
            this.state = state
        }
        is VOLState -> VOLTiLayerView(context).apply {
            this.state = state
        }
        is WillPRState -> WILLPRTiLayerView(context).apply {
            // The state type is spelled WillPR while its view is WILLPRTiLayerView.
            this.state = state
        }
    }
}
