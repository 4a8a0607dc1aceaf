/*
 * Makes KeyModule.provide reachable as a Dagger Factory of Boolean, so the key set entry can be
 * supplied through the Factory interface.
 */
package com.talrotia.app.utrade.feature.login.reset_password;

import dagger.internal.Factory;

public final class ResetPassword2faLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into a Boolean.
    return provide();
  }

  public static ResetPassword2faLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out the one instance held in InstanceHolder, which the JVM creates on first use of
    // that class. The factory keeps no state, so a single instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResetPassword2faLoginViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ResetPassword2faLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPassword2faLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
