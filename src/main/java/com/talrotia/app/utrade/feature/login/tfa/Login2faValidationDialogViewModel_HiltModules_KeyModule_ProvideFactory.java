/*
 * Wraps KeyModule.provide() as a Boolean factory, so the key-set entry for
 * Login2faValidationDialogViewModel resolves to true.
 */
package com.talrotia.app.utrade.feature.login.tfa;

import dagger.internal.Factory;

public final class Login2faValidationDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Login2faValidationDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Login2faValidationDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization creates the instance once, on the first create() call. The factory holds
   * no state, so one instance serves all callers.
   */
  private static final class InstanceHolder {
    private static final Login2faValidationDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Login2faValidationDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
