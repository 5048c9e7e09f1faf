/*
 * Lets a Dagger component inject dependencies into an UpdateAccountFragment instance.
 */
package com.ixnoro.ui.main.account;

public interface UpdateAccountFragment_GeneratedInjector {
  void injectUpdateAccountFragment(UpdateAccountFragment updateAccountFragment);
}
