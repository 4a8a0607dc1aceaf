/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean so that the key set entry can be reached
 * through the Factory interface.
 */
package com.talrotia.app.utrade.feature.login.force_change_password;

import dagger.internal.Factory;

public final class ForceChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into a Boolean.
    return provide();
  }

  public static ForceChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance held in InstanceHolder, which the JVM builds the first time that
    // nested class is used. Because the factory keeps no state, one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForceChangePasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ForceChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForceChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
