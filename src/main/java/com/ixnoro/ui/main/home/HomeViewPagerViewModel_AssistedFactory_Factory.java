/*
 * Provides HomeViewPagerViewModel_AssistedFactory objects as a Dagger Factory. It stores three
 * Providers and passes them on unresolved, so SessionManager, the repository and SharedPreferences
 * are looked up only when a view model is created. create and newInstance are static entry points
 * for wiring this factory and for building the assisted factory directly.
 */
package com.ixnoro.ui.main.home;

import android.content.SharedPreferences;

import com.ixnoro.repository.main.HomeViewPagerRepository;
import com.ixnoro.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewPagerViewModel_AssistedFactory_Factory implements Factory<HomeViewPagerViewModel_AssistedFactory> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<HomeViewPagerRepository> wodListRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public HomeViewPagerViewModel_AssistedFactory_Factory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<HomeViewPagerRepository> wodListRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.wodListRepositoryProvider = wodListRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HomeViewPagerViewModel_AssistedFactory get() {
    // Returns a new assisted factory on each call; nothing is cached.
    return newInstance(sessionManagerProvider, wodListRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Only stores the Providers; none of them is resolved here.
   */
  public static HomeViewPagerViewModel_AssistedFactory_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<HomeViewPagerRepository> wodListRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HomeViewPagerViewModel_AssistedFactory_Factory(sessionManagerProvider, wodListRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Public path to the package-private HomeViewPagerViewModel_AssistedFactory constructor; its
   * parameters follow that constructor's order.
   */
  public static HomeViewPagerViewModel_AssistedFactory newInstance(
      Provider<SessionManager> sessionManager,
      Provider<HomeViewPagerRepository> wodListRepository,
      Provider<SharedPreferences> sharedPreferences) {
    return new HomeViewPagerViewModel_AssistedFactory(sessionManager, wodListRepository, sharedPreferences);
  }
}
