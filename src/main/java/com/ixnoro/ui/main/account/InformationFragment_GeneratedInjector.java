/*
 * Lets a Dagger component inject dependencies into an InformationFragment instance.
 */
package com.ixnoro.ui.main.account;

public interface InformationFragment_GeneratedInjector {
  void injectInformationFragment(InformationFragment informationFragment);
}
