/*
 * Registers the AccountViewModel assisted factory in a string-keyed map of view model factories
 * for the activity component.
 */
package com.ixnoro.ui.main.account;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.Module
public interface AccountViewModel_HiltModule {
  /**
   * The map key is the view model's fully qualified class name, so lookups must use exactly that
   * string.
   */
  @Binds
  @IntoMap
  @StringKey("com.ixnoro.ui.main.account.AccountViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AccountViewModel_AssistedFactory factory);
}
