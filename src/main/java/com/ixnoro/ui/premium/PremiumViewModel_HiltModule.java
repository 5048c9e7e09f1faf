/*
 * Registers the premium assisted factory in the activity component's multibound map of ViewModel
 * factories, keyed by class name.
 */
package com.ixnoro.ui.premium;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.Module
public interface PremiumViewModel_HiltModule {
  /**
   * The string key must equal PremiumViewModel's fully qualified class name, because the map is
   * looked up by that name when the ViewModel is requested.
   */
  @Binds
  @IntoMap
  @StringKey("com.ixnoro.ui.premium.PremiumViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PremiumViewModel_AssistedFactory factory);
}
