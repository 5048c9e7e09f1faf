// Replacement for androidx.hilt 1.0.0-alpha (not served): the ViewModel factory that Hilt's
// default-factory sets hand to `by viewModels()`. It looks the ViewModel's class name up in the map
// that the *_HiltModule classes fill and gives the assisted factory a SavedStateHandle.
package androidx.hilt.lifecycle;

import android.os.Bundle;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;
import java.util.Map;
import javax.inject.Provider;

public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
  private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;

  HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs,
      Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
    super(owner, defaultArgs);
    this.factories = factories;
  }

  @SuppressWarnings("unchecked")
  @Override
  protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
    Provider<ViewModelAssistedFactory<? extends ViewModel>> factory = factories.get(modelClass.getName());
    if (factory == null) {
      throw new IllegalStateException("No @ViewModelInject factory for " + modelClass.getName());
    }
    return (T) factory.get().create(handle);
  }
}
