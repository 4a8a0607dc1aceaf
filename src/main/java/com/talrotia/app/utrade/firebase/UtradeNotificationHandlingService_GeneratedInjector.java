/*
 * Declares the method through which Hilt injects fields into an UtradeNotificationHandlingService.
 */
package com.talrotia.app.utrade.firebase;

public interface UtradeNotificationHandlingService_GeneratedInjector {
  void injectUtradeNotificationHandlingService(
      UtradeNotificationHandlingService utradeNotificationHandlingService);
}
