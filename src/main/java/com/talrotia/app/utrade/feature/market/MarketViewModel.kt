/*
 * Hilt-provided view model with no dependencies and no state yet.
 */
package com.talrotia.app.utrade.feature.market

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MarketViewModel @Inject constructor(

): ViewModel() {


}
