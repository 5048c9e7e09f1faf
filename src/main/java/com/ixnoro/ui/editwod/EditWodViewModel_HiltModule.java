/*
 * Adds EditWodViewModel_AssistedFactory to the activity component's map of view model factories,
 * under the view model's fully qualified class name.
 */
package com.ixnoro.ui.editwod;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.Module
public interface EditWodViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.ixnoro.ui.editwod.EditWodViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      EditWodViewModel_AssistedFactory factory);
}
