/*
 * Declares the hook a Dagger component uses to inject RegisterFragment.
 */
package com.ixnoro.ui.auth;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
