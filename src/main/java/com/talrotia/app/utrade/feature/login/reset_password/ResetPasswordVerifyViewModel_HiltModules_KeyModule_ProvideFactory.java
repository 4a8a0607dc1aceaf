/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so the key set entry can be supplied
 * through the Factory interface.
 */
package com.talrotia.app.utrade.feature.login.reset_password;

import dagger.internal.Factory;

public final class ResetPasswordVerifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into a Boolean.
    return provide();
  }

  public static ResetPasswordVerifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single InstanceHolder instance, which the JVM creates on first use of that
    // class. The factory holds no state, so every caller shares it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResetPasswordVerifyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ResetPasswordVerifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPasswordVerifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
