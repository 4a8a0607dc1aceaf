/*
 * Single-method listener through which a CoreEvent is handed to the implementer.
 */
package com.talrotia.datacorelibrary;

import com.talrotia.nsscore.events.CoreEvent;

public interface CoreEventCallback {
    public void callback(CoreEvent event);
}
