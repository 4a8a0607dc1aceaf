/*
 * Reports whether the device has an internet-capable network, as a cold Flow of booleans driven by
 * ConnectivityManager callbacks. Each collection registers its own callback, sends the current
 * state, then updates as networks appear and disappear. Cancelling the collection unregisters the
 * callback, and conflation means a slow collector only receives the latest state.
 */
package com.talrotia.app.utrade.data.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

class ConnectivityManagerNetworkMonitor @Inject constructor(
    @ApplicationContext private val context: Context,
) : NetworkMonitor {

    @SuppressLint("MissingPermission")
    override val isOnline: Flow<Boolean> = callbackFlow {
      val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
      // Without the system service the flow sends false once and closes, so collectors see offline
      // and completion rather than waiting forever.
      if (connectivityManager == null) {
        trySend(false)
        close()
        return@callbackFlow
      }

      val callback = object : ConnectivityManager.NetworkCallback() {

        // Holds every network reported available, so losing one keeps reporting online while
        // another remains: with Wi-Fi and cellular both up, losing Wi-Fi leaves one network and
        // sends true.
        private val networks = mutableSetOf<Network>()
        override fun onAvailable(network: Network) {
            networks += network
            trySend(true)
        }

        override fun onLost(network: Network) {
          networks -= network
          trySend(networks.isNotEmpty())
        }
      }

      val request = NetworkRequest.Builder()
          .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
          .build()

      connectivityManager.registerNetworkCallback(request, callback)

      trySend(connectivityManager.isCurrentlyConnected())

      awaitClose {
        connectivityManager.unregisterNetworkCallback(callback)
      }
    }.conflate()

    /**
     * Only the active network is checked, and a missing network or missing capabilities counts as
     * offline.
     */
    private fun ConnectivityManager.isCurrentlyConnected(): Boolean {
      val activeNetwork = activeNetwork
      val caps = activeNetwork?.let { getNetworkCapabilities(it) }
      return caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }
}
