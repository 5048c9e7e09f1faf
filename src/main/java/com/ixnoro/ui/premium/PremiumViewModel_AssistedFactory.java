/*
 * Builds PremiumViewModel instances for the androidx.hilt ViewModel factory. Dagger hands this
 * class three Providers when it is constructed. Each create call then resolves every Provider and
 * passes the results, along with the caller's SavedStateHandle, to the ViewModel constructor.
 */
package com.ixnoro.ui.premium;

import androidx.datastore.DataStore;
import androidx.datastore.preferences.Preferences;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.ixnoro.billing.BillingClientLifecycle;
import com.ixnoro.repository.premium.PremiumRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PremiumViewModel_AssistedFactory implements
    ViewModelAssistedFactory<PremiumViewModel> {
  private final Provider<PremiumRepository> premiumRepository;

  private final Provider<BillingClientLifecycle> billingClientLifecycle;

  private final Provider<DataStore<Preferences>> dataStore;

  @Inject
  PremiumViewModel_AssistedFactory(Provider<PremiumRepository> premiumRepository,
      Provider<BillingClientLifecycle> billingClientLifecycle,
      Provider<DataStore<Preferences>> dataStore) {
    this.premiumRepository = premiumRepository;
    this.billingClientLifecycle = billingClientLifecycle;
    this.dataStore = dataStore;
  }

  @Override
  public PremiumViewModel create(SavedStateHandle handle) {
    // Dependencies are resolved here rather than in the constructor, so each new ViewModel queries
    // the graph again. Whether it gets a shared or a new instance depends on each binding's scope.
    // The handle is the only argument not supplied by Dagger.
    return new PremiumViewModel(premiumRepository.get(), billingClientLifecycle.get(), dataStore.get(), handle);
  }
}
