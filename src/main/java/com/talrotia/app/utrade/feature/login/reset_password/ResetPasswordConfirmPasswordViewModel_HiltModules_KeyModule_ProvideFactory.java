/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean so that the key set entry can be obtained
 * through the Factory interface.
 */
package com.talrotia.app.utrade.feature.login.reset_password;

import dagger.internal.Factory;

public final class ResetPasswordConfirmPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns the true from provide, boxed as a Boolean.
    return provide();
  }

  public static ResetPasswordConfirmPasswordViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Gives back the shared instance in InstanceHolder, which the JVM builds on first access of
    // that nested class. With no state in the factory, that one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResetPasswordConfirmPasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ResetPasswordConfirmPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPasswordConfirmPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
