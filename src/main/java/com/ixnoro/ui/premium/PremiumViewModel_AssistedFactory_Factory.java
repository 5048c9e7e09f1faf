/*
 * Provides PremiumViewModel_AssistedFactory to the Dagger graph. It stores three Providers and, on
 * each get, builds a new assisted factory around those same Provider objects. The dependencies are
 * therefore not resolved at this point; the assisted factory resolves them later, in its own
 * create method, when a ViewModel is requested.
 */
package com.ixnoro.ui.premium;

import androidx.datastore.DataStore;
import androidx.datastore.preferences.Preferences;

import com.ixnoro.billing.BillingClientLifecycle;
import com.ixnoro.repository.premium.PremiumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumViewModel_AssistedFactory_Factory implements Factory<PremiumViewModel_AssistedFactory> {
  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<BillingClientLifecycle> billingClientLifecycleProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PremiumViewModel_AssistedFactory_Factory(
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.billingClientLifecycleProvider = billingClientLifecycleProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PremiumViewModel_AssistedFactory get() {
    // Passes the Provider objects themselves, not their values, so no repository, billing client
    // or DataStore is created until a ViewModel is actually built.
    return newInstance(premiumRepositoryProvider, billingClientLifecycleProvider, dataStoreProvider);
  }

  /**
   * Static entry point for wiring the factory into a component. It only stores the Providers;
   * nothing is resolved until get is called.
   */
  public static PremiumViewModel_AssistedFactory_Factory create(
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PremiumViewModel_AssistedFactory_Factory(premiumRepositoryProvider, billingClientLifecycleProvider, dataStoreProvider);
  }

  /**
   * Constructs the assisted factory directly from Providers. get uses this method, and so can
   * wiring code that does not need a Factory instance.
   */
  public static PremiumViewModel_AssistedFactory newInstance(
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<BillingClientLifecycle> billingClientLifecycleProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PremiumViewModel_AssistedFactory(premiumRepositoryProvider, billingClientLifecycleProvider, dataStoreProvider);
  }
}
