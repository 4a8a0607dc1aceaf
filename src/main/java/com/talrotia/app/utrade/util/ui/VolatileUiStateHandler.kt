/*
 * Holds UI state as public mutable state flows, so any holder of this instance can read, collect
 * or replace each value; both clickable flows start as null.
 */
package com.talrotia.app.utrade.util.ui

import android.content.Context

import com.talrotia.app.shared.quotese.model.EtfClickable
import com.talrotia.app.utrade.feature.quote.warr_cbbc.filter.QuoteWarrantCbbcFilterContainer

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Data does not persist.
 */
class VolatileUiStateHandler(
    @ApplicationContext context: Context
) {
    val lastEtfClickable = MutableStateFlow<EtfClickable?>(null)
    val lastLipClickable = MutableStateFlow<EtfClickable?>(null)
    /**
     * Emits only when assigned a set unequal to the current one.
     */
    val expandedMenuItems = MutableStateFlow<Set<String>>(emptySet())
    val warrantCbbcFilterContainer = MutableStateFlow(QuoteWarrantCbbcFilterContainer())
}
