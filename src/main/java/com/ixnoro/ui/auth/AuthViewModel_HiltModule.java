/*
 * Registers AuthViewModel_AssistedFactory in the activity component's map of view model factories,
 * keyed by the view model's fully qualified class name.
 */
package com.ixnoro.ui.auth;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.Module
public interface AuthViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.ixnoro.ui.auth.AuthViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      AuthViewModel_AssistedFactory factory);
}
