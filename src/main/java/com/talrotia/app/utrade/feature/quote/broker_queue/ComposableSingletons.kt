/*
 * Holds a composable lambda that draws the internal broker queue screen at full size with
 * streaming quote rights and a spread function that returns the given price unchanged.
 */
package com.talrotia.app.utrade.feature.quote.broker_queue

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.talrotia.app.utrade.util.login.ConfigurationUtils

object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        InternalQuoteTabBrokerQueueScreen(
            modifier = Modifier.fillMaxSize(),
            getSpread = remember {
                { _: String?, price: Double ->
                    price
                }
            },
            quotationRight = ConfigurationUtils.HK.HKQuoteType.Streaming
        )
    }
}
