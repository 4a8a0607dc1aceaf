/*
 * Exposes KeyModule.provide as a Factory of Boolean and hands out one shared factory instance.
 */
package com.talrotia.app.utrade.feature.eipo.subscription;

import dagger.internal.Factory;

public final class EipoEnquiryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide to satisfy the Boolean return type of Factory.
    return provide();
  }

  /**
   * Every call returns the same object. InstanceHolder's field is set by the JVM once, the first
   * time create touches the holder class.
   */
  public static EipoEnquiryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EipoEnquiryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EipoEnquiryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EipoEnquiryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
