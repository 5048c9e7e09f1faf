/*
 * Declares the hook a Dagger component uses to inject MainActivity.
 */
package com.ixnoro.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
