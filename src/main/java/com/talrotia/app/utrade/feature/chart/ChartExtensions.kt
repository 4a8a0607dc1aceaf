/*
 * Maps each technical-indicator state type to its matching chart indicator option. Code that holds
 * a State can use this to find the ChartTiOption it belongs to. The single extension function
 * dispatches on the runtime type of its receiver.
 */
package com.talrotia.app.utrade.feature.chart

import com.talrotia.chart.library.data.config.ti.options.BBTiOption
import com.talrotia.chart.library.data.config.ti.options.ChartTiOption
import com.talrotia.chart.library.data.config.ti.options.DMITiOption
import com.talrotia.chart.library.data.config.ti.options.EMATiOption
import com.talrotia.chart.library.data.config.ti.options.KDJTiOption
import com.talrotia.chart.library.data.config.ti.options.MACDTiOption
import com.talrotia.chart.library.data.config.ti.options.OBVTiOption
import com.talrotia.chart.library.data.config.ti.options.ROCTiOption
import com.talrotia.chart.library.data.config.ti.options.RSITiOption
import com.talrotia.chart.library.data.config.ti.options.SARTiOption
import com.talrotia.chart.library.data.config.ti.options.SMATiOption
import com.talrotia.chart.library.data.config.ti.options.STCFastTiOption
import com.talrotia.chart.library.data.config.ti.options.STCSlowTiOption
import com.talrotia.chart.library.data.config.ti.options.VOLTiOption
import com.talrotia.chart.library.data.config.ti.options.WMATiOption
import com.talrotia.chart.library.data.config.ti.options.WillPRTiOption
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

/**
 * Returns the option whose name prefix matches the receiver's type. For example, an RSIState
 * yields RSITiOption and an STCSlowState yields STCSlowTiOption. The option values are referenced
 * directly here rather than constructed, so calling this function never builds a new option.
 */
fun State.toTiOption(): ChartTiOption {
    // The when is an expression with no else branch, so Kotlin accepts it only while every subtype
    // of State is covered. Adding a new State subtype makes this line fail to compile until a
    // branch for that subtype is added, which keeps the mapping complete.
    return when (this) {
        is SMAState -> SMATiOption
        is WMAState -> WMATiOption
        is EMAState -> EMATiOption
        is BBState -> BBTiOption
        is SARState -> SARTiOption
        is DMIState -> DMITiOption
        is KDJState -> KDJTiOption
        is MACDState -> MACDTiOption
        is OBVState -> OBVTiOption
        is ROCState -> ROCTiOption
        is RSIState -> RSITiOption
        is STCFastState -> STCFastTiOption
        is STCSlowState -> STCSlowTiOption
        is VOLState -> VOLTiOption
        is WillPRState -> WillPRTiOption
    }
}
