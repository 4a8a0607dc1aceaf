/*
 * Abstracts connectivity status as a flow of online and offline values.
 */
package com.talrotia.app.utrade.data.network

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {

    val isOnline: Flow<Boolean>

}
