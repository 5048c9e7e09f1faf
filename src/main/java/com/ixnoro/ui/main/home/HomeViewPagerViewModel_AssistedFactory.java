/*
 * Creates HomeViewPagerViewModel instances from Providers of SessionManager,
 * HomeViewPagerRepository and SharedPreferences. create resolves each Provider only when it runs
 * and adds the caller's SavedStateHandle.
 */
package com.ixnoro.ui.main.home;

import android.content.SharedPreferences;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.ixnoro.repository.main.HomeViewPagerRepository;
import com.ixnoro.session.SessionManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HomeViewPagerViewModel_AssistedFactory implements ViewModelAssistedFactory<HomeViewPagerViewModel> {
  private final Provider<SessionManager> sessionManager;

  private final Provider<HomeViewPagerRepository> wodListRepository;

  private final Provider<SharedPreferences> sharedPreferences;

  @Inject
  HomeViewPagerViewModel_AssistedFactory(Provider<SessionManager> sessionManager,
      Provider<HomeViewPagerRepository> wodListRepository,
      Provider<SharedPreferences> sharedPreferences) {
    this.sessionManager = sessionManager;
    this.wodListRepository = wodListRepository;
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public HomeViewPagerViewModel create(SavedStateHandle handle) {
    // Argument order must match the HomeViewPagerViewModel constructor. The repository Provider,
    // stored as wodListRepository, is the second argument, and handle comes last.
    return new HomeViewPagerViewModel(sessionManager.get(), wodListRepository.get(), sharedPreferences.get(), handle);
  }
}
