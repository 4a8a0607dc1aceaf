/*
 * Callback contract: receives DataEvent data, and onDestroy handles teardown.
 */
package com.talrotia.datacorelibrary.model;

import com.talrotia.nsscore.events.DataEvent;

public interface IDataModel {
    void onDestroy();
    void onReceivedData(DataEvent dataEvent);
}
