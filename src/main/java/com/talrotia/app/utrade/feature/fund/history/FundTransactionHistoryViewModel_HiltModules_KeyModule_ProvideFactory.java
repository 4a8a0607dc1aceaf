/*
 * A Dagger Factory that yields the constant true from KeyModule.provide, so the key-set entry
 * needs no dependencies. create returns one shared instance.
 */
package com.talrotia.app.utrade.feature.fund.history;

import dagger.internal.Factory;

public final class FundTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FundTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundTransactionHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class puts off building the singleton until create first touches it, and JVM
     * class initialization builds it only once.
     */
    private static final FundTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
