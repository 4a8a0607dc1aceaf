/*
 * Wraps KeyModule.provide as a Factory<Boolean> so the graph can supply IpoViewModel's key-set
 * entry. Every create() call returns the same instance, which the holder class creates lazily.
 */
package com.talrotia.app.utrade.feature.ipo;

import dagger.internal.Factory;

public final class IpoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IpoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IpoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final IpoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IpoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
