/*
 * Holds one HotConceptUiState as a single immutable value with data-class equality and copy.
 */
package com.talrotia.app.utrade.feature.market.common.compose.hot_concept

data class _PP_HotConcept(
  val uiState: HotConceptUiState
)
