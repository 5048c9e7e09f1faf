/*
 * Declares the hook a Dagger component uses to inject LoginFragment.
 */
package com.ixnoro.ui.auth;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
