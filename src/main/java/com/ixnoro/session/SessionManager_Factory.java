/*
 * Creates SessionManager objects from a Context and an AccountPropertiesDao supplied through
 * Dagger providers. create() stores both providers, and get() resolves them and hands the values
 * to newInstance(), which calls the constructor.
 */
package com.ixnoro.session;

import android.content.Context;

import com.ixnoro.persistance.AccountPropertiesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountPropertiesDao> accountPropertiesDaoProvider;

  public SessionManager_Factory(Provider<Context> contextProvider,
      Provider<AccountPropertiesDao> accountPropertiesDaoProvider) {
    this.contextProvider = contextProvider;
    this.accountPropertiesDaoProvider = accountPropertiesDaoProvider;
  }

  @Override
  public SessionManager get() {
    // The factory keeps no SessionManager of its own, so repeated get() calls each build a new one
    // unless the graph scopes this binding elsewhere.
    return newInstance(contextProvider.get(), accountPropertiesDaoProvider.get());
  }

  public static SessionManager_Factory create(Provider<Context> contextProvider,
      Provider<AccountPropertiesDao> accountPropertiesDaoProvider) {
    return new SessionManager_Factory(contextProvider, accountPropertiesDaoProvider);
  }

  public static SessionManager newInstance(Context context, AccountPropertiesDao accountPropertiesDao) {
    return new SessionManager(context, accountPropertiesDao);
  }
}
