/*
 * Lets Dagger construct AuthViewModel_AssistedFactory. It passes the AuthRepository provider
 * through unresolved, so the repository is fetched only when a view model is created.
 */
package com.ixnoro.ui.auth;

import com.ixnoro.repository.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_AssistedFactory_Factory implements Factory<AuthViewModel_AssistedFactory> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthViewModel_AssistedFactory_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthViewModel_AssistedFactory get() {
    // Passes the provider itself rather than provider.get(), so obtaining the factory builds no
    // repository.
    return newInstance(authRepositoryProvider);
  }

  public static AuthViewModel_AssistedFactory_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthViewModel_AssistedFactory_Factory(authRepositoryProvider);
  }

  public static AuthViewModel_AssistedFactory newInstance(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthViewModel_AssistedFactory(authRepositoryProvider);
  }
}
