/*
 * Declares the method through which Hilt injects fields into an UtradeFirebaseMessagingService.
 */
package com.talrotia.app.utrade.firebase;

public interface UtradeFirebaseMessagingService_GeneratedInjector {
  void injectUtradeFirebaseMessagingService(UtradeFirebaseMessagingService utradeFirebaseMessagingService);
}
