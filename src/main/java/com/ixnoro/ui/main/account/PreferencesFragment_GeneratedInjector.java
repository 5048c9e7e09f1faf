/*
 * Lets a Dagger component inject dependencies into a PreferencesFragment instance.
 */
package com.ixnoro.ui.main.account;

public interface PreferencesFragment_GeneratedInjector {
  void injectPreferencesFragment(PreferencesFragment preferencesFragment);
}
