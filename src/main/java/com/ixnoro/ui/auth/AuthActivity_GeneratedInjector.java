/*
 * Declares the hook a Dagger component uses to inject AuthActivity.
 */
package com.ixnoro.ui.auth;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
