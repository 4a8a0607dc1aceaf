/*
 * Dagger factory for TalroTiaFirebaseBundleHandler. The handler needs no dependencies, so one
 * factory is shared by all callers, while each get() builds a new handler through newInstance().
 */
package com.talrotia.app.utrade.firebase;

import dagger.internal.Factory;

public final class TalroTiaFirebaseBundleHandler_Factory implements Factory<TalroTiaFirebaseBundleHandler> {
  @Override
  public TalroTiaFirebaseBundleHandler get() {
    return newInstance();
  }

  public static TalroTiaFirebaseBundleHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TalroTiaFirebaseBundleHandler newInstance() {
    return new TalroTiaFirebaseBundleHandler();
  }

  /**
   * Created once, when the holder class is first used by create().
   */
  private static final class InstanceHolder {
    private static final TalroTiaFirebaseBundleHandler_Factory INSTANCE = new TalroTiaFirebaseBundleHandler_Factory();
  }
}
