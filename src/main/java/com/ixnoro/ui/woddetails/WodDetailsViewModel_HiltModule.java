/*
 * Registers the workout-details assisted factory in the activity component's multibound map of
 * ViewModel factories, keyed by class name.
 */
package com.ixnoro.ui.woddetails;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.Module
public interface WodDetailsViewModel_HiltModule {
  /**
   * The key must equal WodDetailsViewModel's fully qualified class name. A mismatch means the
   * lookup finds no factory for that ViewModel.
   */
  @Binds
  @IntoMap
  @StringKey("com.ixnoro.ui.woddetails.WodDetailsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(WodDetailsViewModel_AssistedFactory factory);
}
