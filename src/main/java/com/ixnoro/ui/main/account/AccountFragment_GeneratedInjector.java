/*
 * Lets a Dagger component inject dependencies into an AccountFragment instance.
 */
package com.ixnoro.ui.main.account;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
