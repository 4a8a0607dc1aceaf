/*
 * Injects the messaging service's fields through Hilt when the service is created. Both
 * generatedComponent and inject reach the component through a single manager, which is built on
 * its first request.
 */
package com.talrotia.app.utrade.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint UtradeFirebaseMessagingService. Its ServiceC component is
 * made on first use under the application's component, and the fields are injected before
 * UtradeFirebaseMessagingService.onCreate runs.
 */
public abstract class Hilt_UtradeFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the fields are set before FirebaseMessagingService
    // does its own setup and before any message reaches the subclass.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking on a volatile field: at most one manager is created even if two
    // threads ask at once, and later calls take no lock.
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
      injected = true;
      ((UtradeFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectUtradeFirebaseMessagingService(UnsafeCasts.<UtradeFirebaseMessagingService>unsafeCast(this));
    }
  }
}
