/*
 * Supplies the observer that logs every core event's name, event, market and data under the
 * "CoreEvent" tag. It also defines the keys for the observer map, where clearing keeps the DEFAULT
 * entry.
 */
package com.talrotia.app.shared.dclb

import com.talrotia.app.shared.dclb.util.AndroidLogger
import com.talrotia.nsscore.events.CoreEvent

object DataCoreLibraryObserversHelper {

    val defaultCoreEventObserver: (CoreEvent) -> Unit = {coreEvent: CoreEvent ->
        AndroidLogger.log(
            """
            --- Core Event Received:
                name: ${coreEvent.name()}
                event: ${coreEvent.event()}
                market: ${coreEvent.market()}
                data: ${coreEvent.data()}
            """.trimIndent(), tag = "CoreEvent")
    }


    const val KEY_OBSERVER_DEFAULT = "DEFAULT"

    const val KEY_OBSERVER_DUPLICATED_LOGIN = "duplicated_login"



}
