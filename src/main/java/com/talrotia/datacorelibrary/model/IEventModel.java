/*
 * Same two callbacks as IDataModel, but data arrives as CoreEvent objects.
 */
package com.talrotia.datacorelibrary.model;

import com.talrotia.nsscore.events.CoreEvent;

public interface IEventModel {
    void onDestroy();
    void onReceivedData(CoreEvent coreEvent);
}
