/*
 * Links each indicator state type to the chart option that stands for the same indicator, as an
 * extension that can be called on any State.
 */
package com.talrotia.chart.library.data.config.ti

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
 * A stateless holder whose members Java can reach statically.
 */
object TiUtil {

    @JvmStatic
    fun State.mapState(): ChartTiOption {
        // The when has no else branch, so the compiler requires its branches to cover every
        // subtype of State. A new State subtype will not compile until a branch is added here.
        // Each branch returns an existing option object rather than building a new one, so the
        // same indicator type always maps to the same instance.
        return when (this) {
            is BBState -> BBTiOption
            is DMIState -> DMITiOption
            is EMAState -> EMATiOption
            is KDJState -> KDJTiOption
            is MACDState -> MACDTiOption
            is OBVState -> OBVTiOption
            is ROCState -> ROCTiOption
            is RSIState -> RSITiOption
            is SMAState -> SMATiOption
            is STCFastState -> STCFastTiOption
            is STCSlowState -> STCSlowTiOption
            is WillPRState -> WillPRTiOption
            is WMAState -> WMATiOption
            is VOLState -> VOLTiOption
            is SARState -> SARTiOption
        }
    }
}
