/*
 * Fills the sessionManager field of an AuthActivity that already exists, because the system
 * creates activities rather than Dagger. injectMembers() resolves the provider and passes the
 * value to the static setter.
 */
package com.ixnoro.ui.auth;

import com.ixnoro.session.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public AuthActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new AuthActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(AuthActivity instance, SessionManager sessionManager) {
    // Assigns the field directly, so AuthActivity must keep it non-private and visible within this
    // package.
    instance.sessionManager = sessionManager;
  }
}
