/*
 * Declares the method used to inject dependencies into a MainActivity.
 */
package com.talrotia.app.utrade;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
