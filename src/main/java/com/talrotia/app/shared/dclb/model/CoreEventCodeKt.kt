/*
 * Resolves a CoreEvent's event() integer to its enum case, or null.
 */
package com.talrotia.app.shared.dclb.model

import com.talrotia.nsscore.events.CoreEvent

fun CoreEvent.code(): CoreEventCode? = CoreEventCode.fromCode(event())
