/*
 * Declares the method through which Hilt injects fields into a NotificationTrampolineActivity.
 */
package com.talrotia.app.utrade.firebase;

public interface NotificationTrampolineActivity_GeneratedInjector {
  void injectNotificationTrampolineActivity(
      NotificationTrampolineActivity notificationTrampolineActivity);
}
