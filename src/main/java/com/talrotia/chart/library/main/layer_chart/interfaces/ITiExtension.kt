/*
 * Maps each technical-indicator option state to a new default data object of the matching
 * indicator type. Implementers inherit the mapping as a default method, so no override is needed.
 */
package com.talrotia.chart.library.main.layer_chart.interfaces

import com.talrotia.chart.library.data.config.ti.model.data.BBTiData
import com.talrotia.chart.library.data.config.ti.model.data.DMITiData
import com.talrotia.chart.library.data.config.ti.model.data.EMATiData
import com.talrotia.chart.library.data.config.ti.model.data.KDJTiData
import com.talrotia.chart.library.data.config.ti.model.data.MACDTiData
import com.talrotia.chart.library.data.config.ti.model.data.OBVTiData
import com.talrotia.chart.library.data.config.ti.model.data.ROCTiData
import com.talrotia.chart.library.data.config.ti.model.data.RSITiData
import com.talrotia.chart.library.data.config.ti.model.data.SARTiData
import com.talrotia.chart.library.data.config.ti.model.data.SMATiData
import com.talrotia.chart.library.data.config.ti.model.data.STCFastTiData
import com.talrotia.chart.library.data.config.ti.model.data.STCSlowTiData
import com.talrotia.chart.library.data.config.ti.model.data.TiData
import com.talrotia.chart.library.data.config.ti.model.data.VOLTiData
import com.talrotia.chart.library.data.config.ti.model.data.WILLPRTiData
import com.talrotia.chart.library.data.config.ti.model.data.WMATiData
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

interface ITiExtension {

    /**
     * The when expression has no else branch, so it compiles only because these fifteen cases
     * cover every subtype of the sealed State. Each call constructs a new instance, so callers
     * never share one. Because T is erased, the cast checks only against TiData, and a mismatch
     * between T and the state surfaces where the caller uses the result. For example, asking for
     * RSITiData with a MACDState returns a MACDTiData that fails only when it is used as
     * RSITiData.
     */
    fun <T : TiData<*>> getDefaultTiDataNew(state: State): T? = when (state) {
        is SMAState -> SMATiData()
        is WMAState -> WMATiData()
        is EMAState -> EMATiData()
        is BBState -> BBTiData()
        is SARState -> SARTiData()
        is VOLState -> VOLTiData()
        is OBVState -> OBVTiData()
        is DMIState -> DMITiData()
        is WillPRState -> WILLPRTiData()
        is RSIState -> RSITiData()
        is ROCState -> ROCTiData()
        is MACDState -> MACDTiData()
        is STCFastState -> STCFastTiData()
        is STCSlowState -> STCSlowTiData()
        is KDJState -> KDJTiData()
    } as? T
}
