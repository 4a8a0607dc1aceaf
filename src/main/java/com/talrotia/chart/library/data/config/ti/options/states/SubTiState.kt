/*
 * Marker subtype of State that declares no members of its own.
 */
package com.talrotia.chart.library.data.config.ti.options.states

sealed interface SubTiState : State
