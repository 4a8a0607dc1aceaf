/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, and get boxes the constant that
 * provide returns. create returns one shared instance, held lazily by InstanceHolder, because the
 * factory has no state.
 */
package com.talrotia.app.utrade.feature.important_notice;

import dagger.internal.Factory;

public final class ImportantNoticeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImportantNoticeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImportantNoticeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ImportantNoticeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportantNoticeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
