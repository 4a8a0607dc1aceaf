/*
 * A Dagger Factory that yields the constant true from KeyModule.provide for the dialog view
 * model's key-set entry. create returns one shared instance.
 */
package com.talrotia.app.utrade.feature.home;

import dagger.internal.Factory;

public final class IqPortfolioEditDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IqPortfolioEditDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IqPortfolioEditDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class puts off building the singleton until first use, and JVM class
     * initialization builds it only once.
     */
    private static final IqPortfolioEditDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IqPortfolioEditDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
