/*
 * Lets a Dagger component inject dependencies into a ChangePasswordFragment instance.
 */
package com.ixnoro.ui.main.account;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
