@file:JvmName("IndexBarViewModelKt")

package com.talrotia.app.utrade.feature.index_bar

import com.talrotia.app.utrade.feature.global_index.GlobalIndexCode

/**
 * Iteration order here is the order in which the bar cycles indices.
 */
internal val INDEX_CODES = GlobalIndexCode.indexBarCodes

// How long each index stays focused in the bar
internal const val INDEX_DATA_POSITION_CHANGE_FREQUENCY = 3000L

// Interval between data refreshes
internal const val INDEX_DATA_REFRESH_FREQUENCY = 15_000L // milliseconds
