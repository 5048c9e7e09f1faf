/*
 * Binds MainViewModel_AssistedFactory into the activity component's map of view model factories,
 * keyed by MainViewModel's fully qualified class name.
 */
package com.ixnoro.ui.main;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.Module
public interface MainViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.ixnoro.ui.main.MainViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      MainViewModel_AssistedFactory factory);
}
