/*
 * Declares the hook a Dagger component uses to inject ForgotPasswordFragment.
 */
package com.ixnoro.ui.auth;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
