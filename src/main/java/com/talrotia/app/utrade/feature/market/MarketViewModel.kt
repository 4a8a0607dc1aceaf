package com.talrotia.app.utrade.feature.market

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class MarketViewModel @Inject constructor(

): ViewModel() {


}
