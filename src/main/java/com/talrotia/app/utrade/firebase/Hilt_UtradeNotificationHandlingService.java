/*
 * Adds Hilt injection to the IntentService-based notification handler. The constructor passes the
 * worker thread name on to IntentService, and onCreate injects the fields through the component
 * manager, which is created lazily.
 */
package com.talrotia.app.utrade.firebase;

import android.app.IntentService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint UtradeNotificationHandlingService. Its ServiceC component
 * is made on first use under the application's component, and the fields are injected before
 * UtradeNotificationHandlingService.onCreate runs.
 */
public abstract class Hilt_UtradeNotificationHandlingService extends IntentService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_UtradeNotificationHandlingService(String name) {
    super(name);
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Fields are injected before super.onCreate starts the IntentService worker, so the work later
    // handed to onHandleIntent finds them already set.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so repeated calls to inject, including calls
      // from subclasses, inject the fields at most once.
      injected = true;
      ((UtradeNotificationHandlingService_GeneratedInjector) this.generatedComponent()).injectUtradeNotificationHandlingService(UnsafeCasts.<UtradeNotificationHandlingService>unsafeCast(this));
    }
  }
}
