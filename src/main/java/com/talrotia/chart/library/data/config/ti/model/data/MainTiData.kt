package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.MainTiKey

/**
 * 主图指标数据
 */
sealed class MainTiData<KEY : MainTiKey> : TiData<KEY>() {
}
