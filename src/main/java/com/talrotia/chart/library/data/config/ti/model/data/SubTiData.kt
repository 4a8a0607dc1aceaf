/*
 * Restricts indicator data to SubTiKey keys for the sub-indicator classes.
 */
package com.talrotia.chart.library.data.config.ti.model.data

import com.talrotia.chart.library.data.config.ti.model.key.SubTiKey

sealed class SubTiData<KEY : SubTiKey> : TiData<KEY>()
