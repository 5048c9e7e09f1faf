/*
 * Builds AuthViewModel from an AuthRepository supplied by Dagger and a SavedStateHandle that the
 * caller passes in when the view model is created, since Dagger cannot supply that handle itself.
 */
package com.ixnoro.ui.auth;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.ixnoro.repository.auth.AuthRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AuthViewModel_AssistedFactory implements ViewModelAssistedFactory<AuthViewModel> {
  private final Provider<AuthRepository> authRepository;

  @Inject
  AuthViewModel_AssistedFactory(Provider<AuthRepository> authRepository) {
    this.authRepository = authRepository;
  }

  @Override
  public AuthViewModel create(SavedStateHandle arg) {
    // The repository is resolved on each create() call, not when the factory is built.
    return new AuthViewModel(authRepository.get(), arg);
  }
}
