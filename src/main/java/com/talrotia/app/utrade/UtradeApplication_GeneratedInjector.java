/*
 * Declares the single method for injecting dependencies into a UtradeApplication.
 */
package com.talrotia.app.utrade;

public interface UtradeApplication_GeneratedInjector {
  void injectUtradeApplication(UtradeApplication utradeApplication);
}
